/*
 * Message type with a configurable field, driven through dynamicMethod: a single default instance
 * is built and registered at class loading, builders start from it, and one parser is made lazily
 * and shared. newBuilder and the operations below all go through MethodSwitchMap, so the numbers
 * passed in are method numbers, not case labels.
 */
package proto;

public final class OptionsMessage extends GeneratedMessageLite<OptionsMessage, OptionsMessage.Builder> implements MessageLite {
    private static final OptionsMessage DEFAULT_INSTANCE;
    private static volatile Parser<OptionsMessage> PARSER;
    private int bitField0;
    private BodyInfo body;
    private int count;
    private boolean enabled;
    private ConfigInfo config;
    private HeaderInfo header;

    public static final class Builder extends GeneratedMessageLite.GeneratedBuilder<OptionsMessage, Builder> implements MessageLite {
        public Builder() {
            super(OptionsMessage.getDefaultInstance());
        }
    }

    static {
        // Runs once at class loading; Builder's constructor and getDefaultInstance both read
        // DEFAULT_INSTANCE, so it is set before either can run.
        OptionsMessage optionsMessage = new OptionsMessage();
        DEFAULT_INSTANCE = optionsMessage;
        GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, optionsMessage);
    }

    /**
     * dynamicMethod(5) reads CASES[4], which is 2, so each call returns a fresh Builder started
     * from DEFAULT_INSTANCE.
     */
    public static Builder newBuilder() {
        // 5 selects the new-builder case of dynamicMethod
        return (Builder) ((GeneratedMessageLite.GeneratedBuilder) DEFAULT_INSTANCE.dynamicMethod(5));
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 0 throws ArrayIndexOutOfBoundsException, and any method whose slot holds 0 throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.CASES[method - 1]) {
            case 1: // new mutable instance
                return new OptionsMessage();
            case 2: // new builder
                return new Builder();
            case 3: // message info
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4: // default instance
                return DEFAULT_INSTANCE;
            case 5: { // parser, created lazily
                // The volatile field is read once into a local and rechecked under the class lock,
                // so racing threads still store only one parser.
                Parser<OptionsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (OptionsMessage.class) {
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

    /**
     * Assigns the value directly on the given instance and ORs the bit of value 4 into bitField0;
     * other bits stay as they were, so repeated calls leave the same mask.
     */
    public static void setConfig(OptionsMessage optionsMessage, ConfigInfo configInfo) {
        optionsMessage.config = configInfo;
        optionsMessage.bitField0 |= 4;
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
