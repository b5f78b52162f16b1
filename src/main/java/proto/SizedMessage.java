/*
 * Message type with two int fields, driven through dynamicMethod: a default instance is built and
 * registered when the class loads, builders start from it, and one parser is created on first
 * request and reused. MethodSwitchMap turns the method number into the case label used here.
 */
package proto;

public final class SizedMessage extends GeneratedMessageLite<SizedMessage, SizedMessage.Builder> implements MessageLite {
    private static final SizedMessage DEFAULT_INSTANCE;
    private static volatile Parser<SizedMessage> PARSER;
    private int bitField0;
    private int height;
    private int width;

    public static final class Builder extends GeneratedMessageLite.GeneratedBuilder<SizedMessage, Builder> implements MessageLite {
        public Builder() {
            super(SizedMessage.getDefaultInstance());
        }
    }

    static {
        // Runs once at class loading; DEFAULT_INSTANCE must be set before any Builder is made,
        // since Builder's constructor reads it.
        SizedMessage sizedMessage = new SizedMessage();
        DEFAULT_INSTANCE = sizedMessage;
        GeneratedMessageLite.registerDefaultInstance(SizedMessage.class, sizedMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // For example, method 6 reads CASES[5], which is 4, and returns DEFAULT_INSTANCE; method 0
        // throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.CASES[method - 1]) {
            case 1: // new mutable instance
                return new SizedMessage();
            case 2: // new builder
                return new Builder();
            case 3: // message info
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4: // default instance
                return DEFAULT_INSTANCE;
            case 5: { // parser, created lazily
                // Double-checked creation: the volatile read into a local, then a recheck under
                // the class lock, ensure one parser is stored and returned to every caller.
                Parser<SizedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SizedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: // memoized initialization state
                return Byte.valueOf((byte) 1);
            // Reached by method 2, since CASES[1] is 7.
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SizedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
