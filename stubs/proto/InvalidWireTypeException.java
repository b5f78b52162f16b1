// Stands in for protobuf-lite's InvalidWireTypeException (shaded inside Mobile Vision): a field tag
// with an unknown wire type.
package proto;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had an invalid wire type.");
    }
}
