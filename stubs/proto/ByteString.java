// Stands in for protobuf-lite's ByteString (shaded inside Mobile Vision): an immutable run of
// bytes.
package proto;

import bytes.ByteSequence;

public abstract class ByteString implements ByteSequence {
    @Override
    public abstract int size();

    @Override
    public abstract byte byteAt(int index);

    /** Checks that start..end lies inside 0..size and returns its length. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") is outside 0.." + size);
        }
        return length;
    }
}
