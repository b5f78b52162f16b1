// Stands in for protobuf-lite's LiteralByteString (shaded inside Mobile Vision): a ByteString over
// a whole byte array.
package proto;

public class LiteralByteString extends ByteString {
    protected final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int getOffsetIntoBytes() {
        return 0;
    }
}
