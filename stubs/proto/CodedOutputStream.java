// Stands in for protobuf-lite's CodedOutputStream (shaded inside Mobile Vision): writes the
// protobuf wire format into a byte array and computes encoded sizes.
package proto;

import java.io.IOException;

public final class CodedOutputStream {
    private final byte[] buffer;
    private int position;

    /**
     * Public here; in the library the class is abstract and array writers come from newInstance.
     */
    public CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Thrown when the array has no room left for what is written. */
    public static final class OutOfSpaceException extends IOException {
        public OutOfSpaceException() {
            super("CodedOutputStream was writing past the end of its array.");
        }
    }

    public int getPosition() {
        return position;
    }

    public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeUInt64NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt64NoTag(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    public void writeFixed32NoTag(int value) throws OutOfSpaceException {
        for (int i = 0; i < 4; i++) {
            writeByte((byte) (value >> (8 * i)));
        }
    }

    public void writeFixed64NoTag(long value) throws OutOfSpaceException {
        for (int i = 0; i < 8; i++) {
            writeByte((byte) (value >> (8 * i)));
        }
    }

    public void writeBytesNoTag(ByteString value) throws OutOfSpaceException {
        writeUInt64NoTag(value.size());
        for (int i = 0; i < value.size(); i++) {
            writeByte(value.byteAt(i));
        }
    }

    private void writeByte(byte value) throws OutOfSpaceException {
        if (position >= buffer.length) {
            throw new OutOfSpaceException();
        }
        buffer[position++] = value;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    /**
     * Private here; the library exposes this size as a public method.
     */
    private static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.size()) + value.size();
    }
}
