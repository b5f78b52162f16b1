package androidx.activity.result;

/** Starts a shared text with the given text. */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
