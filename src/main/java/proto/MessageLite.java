/*
 * Minimal message contract: an initialization check and access to the type's default instance.
 */
package proto;

public interface MessageLite {

    boolean isInitialized();

    GeneratedMessageLite getDefaultInstanceForType();
}
