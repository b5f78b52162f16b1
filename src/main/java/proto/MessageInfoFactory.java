package proto;

/**
 * Provides {@link SchemaInfo}s for message classes.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);

    SchemaInfo messageInfoFor(Class<?> messageType);
}
