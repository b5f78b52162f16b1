/*
 * Abstract contract for handling a message's unknown fields: creating and merging sets, attaching
 * them to or reading them from a message, freezing them, adding varints, and writing or sizing
 * them either as plain fields or in message-set form.
 */
package proto;

public abstract class UnknownFieldSchema<T, B> {
  public abstract UnknownFieldSet merge(Object source, Object dest);

  public abstract void makeImmutable(Object message);

  public abstract void setToMessage(Object message, T fields);

  public abstract UnknownFieldSet getFromMessage(Object message);

  public abstract void writeTo(Object message, CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException;

  public abstract void writeAsMessageSetTo(Object message, CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException;

  public abstract void addVarint(int fieldNumber, long value, Object fields);

  public abstract int getSerializedSize(T message);

  public abstract int getSerializedSizeAsMessageSet(T message);

  public abstract UnknownFieldSet newUnknownFields();
}
