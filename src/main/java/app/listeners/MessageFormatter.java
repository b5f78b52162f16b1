package app.listeners;

public final class MessageFormatter extends f3.c_2 {
    @Override
    public final void c(f3.j_2 error) {
        String format = decoder.StringDecoder.decode(-21233136704864L);
        // Error fields go to the format in the order m, k, l.
        Object[] args = new Object[]{
                error.m,
                error.k,
                error.l
        };
        String.format(format, args);
    }
}
