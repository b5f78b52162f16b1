/*
 * Message type whose behaviour is reached through dynamicMethod: one default instance is built and
 * registered when the class loads, builders start from it, and a parser is created lazily once and
 * shared. The number passed in goes through MethodSwitchMap before the switch sees it.
 */
package proto;

public final class NestedMessage extends GeneratedMessageLite<NestedMessage, NestedMessage.Builder> implements MessageLite {
    private static final NestedMessage DEFAULT_INSTANCE;
    private static volatile Parser<NestedMessage> PARSER;
    private int bitField0;
    private SizeInfo first;
    private int second;
    private ScopeInfo third;
    private ExtraInfo fourth;

    public static final class Builder extends GeneratedMessageLite.GeneratedBuilder<NestedMessage, Builder> implements MessageLite {
        public Builder() {
            super(NestedMessage.getDefaultInstance());
        }
    }

    static {
        // Runs once at class loading; Builder's constructor reads DEFAULT_INSTANCE, so every
        // builder starts from this instance.
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        GeneratedMessageLite.registerDefaultInstance(NestedMessage.class, nestedMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 0 makes the index -1 and throws ArrayIndexOutOfBoundsException; method 7 reads
        // CASES[6], which is 5, the parser case.
        switch (MethodSwitchMap.CASES[method - 1]) {
            case 1: // new mutable instance
                return new NestedMessage();
            case 2: // new builder
                return new Builder();
            case 3: // message info
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4: // default instance
                return DEFAULT_INSTANCE;
            case 5: { // parser, created lazily
                // PARSER is volatile; it is read once into a local, then rechecked under the class
                // lock so only one parser is ever stored even if threads race.
                Parser<NestedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NestedMessage.class) {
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

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
