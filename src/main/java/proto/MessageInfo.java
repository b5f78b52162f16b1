/*
 * Extends MessageLite with builder creation, writing to a CodedOutputStream, serialized size and
 * conversion to a LiteralByteString.
 */
package proto;

public interface MessageInfo extends MessageLite {
  GeneratedMessageLite.GeneratedBuilder newBuilder();

  GeneratedMessageLite.GeneratedBuilder newBuilderForType();

  void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException;

  int getSerializedSize();

  LiteralByteString toByteString();
}
