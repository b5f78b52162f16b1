// Stands in for protobuf-lite's CodedOutputStreamWriter (shaded inside Mobile Vision): writes whole
// fields, tag and value, to its CodedOutputStream.
package proto;

public final class CodedOutputStreamWriter {
    public final CodedOutputStream output;

    public CodedOutputStreamWriter(CodedOutputStream output) {
        this.output = output;
    }

    public void writeInt64(int fieldNumber, long value) throws CodedOutputStream.OutOfSpaceException {
        output.writeTag(fieldNumber, 0);
        output.writeUInt64NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws CodedOutputStream.OutOfSpaceException {
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws CodedOutputStream.OutOfSpaceException {
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }

    /** A message-set item: a group (field 1) holding the type id (field 2) and the message bytes (field 3). */
    public void writeMessageSetItem(int fieldNumber, Object value) throws CodedOutputStream.OutOfSpaceException {
        // Only ByteString values work here: any other value fails the cast below, while the
        // library writer also encodes a message object.
        output.writeTag(1, 3);
        output.writeTag(2, 0);
        output.writeUInt64NoTag(fieldNumber & 0xFFFFFFFFL);
        writeBytes(3, (ByteString) value);
        output.writeTag(1, 4);
    }
}
