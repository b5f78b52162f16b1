// Stands in for protobuf-lite's GeneratedMessageLite as shaded inside Mobile Vision
// (play-services-vision-common, not usable here): the base of the generated vision-logging
// messages. Each message answers dynamicMethod(n), where n is a MethodToInvoke ordinal plus one.
package proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.GeneratedBuilder<M, B>>
        implements MessageLite {

    /** The kinds of request dynamicMethod answers, in the order its index counts them. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER;

        public static final MethodToInvoke[] VALUES = values();
    }

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    private Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method.ordinal() + 1);
    }

    @Override
    public boolean isInitialized() {
        // Reads only the memoized byte, so anything but 1 gives false; the library checks the
        // fields when nothing is memoized and stores that answer.
        return ((Byte) dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED)).byteValue() == 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public M getDefaultInstanceForType() {
        return (M) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE);
    }

    /** Builds a message of type M, starting from its default instance. */
    public static class GeneratedBuilder<M extends GeneratedMessageLite<M, B>, B extends GeneratedBuilder<M, B>>
            implements MessageLite {
        public final M defaultInstance;

        public GeneratedBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public boolean isInitialized() {
            // Checks the default instance, since this builder keeps no message of its own; the
            // library builder checks the message it is building.
            return defaultInstance.isInitialized();
        }

        @Override
        public M getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /** The parser each message hands out; it is built from nothing but the message type. */
    public static class DefaultInstanceParser<T> implements Parser<T> {
        /**
         * Takes no default instance and parses nothing, unlike the library parser.
         */
        public DefaultInstanceParser() {
        }
    }
}
