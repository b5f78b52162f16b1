/*
 * Joins MessageLite with Cloneable and declares no methods of its own.
 */
package proto;

public interface MutableMessageLite extends MessageLite, Cloneable {
}
