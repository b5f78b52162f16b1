package proto;

import common.StringFormatter;

/**
 * Implementation of a {@link LiteralByteString} that operates on a fixed length
 * segment of a byte array.
 */
public final class ByteArraySlice extends LiteralByteString {
  /**
   * Offset into the byte array.
   */
  public final int offset;

  /**
   * Length of this slice.
   */
  public final int length;

  /**
   * Constructor - create a new slice using these bytes.
   *
   * @param bytes   The underlying byte array to wrap
   * @param offset  The offset in the byte array to start. The first byte in this
   *                segment will be array[offset].
   * @param len     The number of bytes to contain, including bytes[offset]. I.e.
   *                the last byte will be array[offset + len - 1].
   */
  public ByteArraySlice(byte[] bytes, int offset, int len) {
    super(bytes);
    ByteString.checkRange(offset, offset + len, bytes.length);
    this.offset = offset;
    this.length = len;
  }

  /**
   * Get the number of bytes underlying this object.
   *
   * @return The number of bytes.
   */
  @Override
  public final int size() {
    return length;
  }

  /**
   * Get the byte at a given index.
   *
   * @param index The index of the byte in the sequence (zero indexed).
   * @return The byte at the specified index in the binary representation.
   */
  @Override
  public final byte byteAt(int index) {
    if ((index | (length - (index + 1))) < 0) {
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
      }
      throw new ArrayIndexOutOfBoundsException(StringFormatter.concat(40, "Index > length: ", index, ", ", length));
    }
    return bytes[offset + index];
  }

  /**
   * Get the byte at a given index without a range check.
   *
   * @param index The index of the byte in the sequence (zero indexed).
   * @return The byte at the specified index in the binary representation.
   */
  @Override
  public final byte internalByteAt(int index) {
    return bytes[offset + index];
  }

  /**
   * Returns the byte offset within the underlying byte array where the data represented
   * by this slice begins.
   *
   * @return Byte offset within the underlying byte array where the data starts.
   */
  @Override
  public final int getOffsetIntoBytes() {
    return offset;
  }
}
