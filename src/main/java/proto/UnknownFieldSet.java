/*
 * Growable list of unknown protobuf fields in two parallel arrays, where tags[i] packs the field
 * number shifted left by three with the wire type in the low three bits and values[i] holds the
 * matching payload. storeField appends while the set is mutable, writeTo writes the entries out,
 * and getSerializedSize sizes them, caching the result in memoizedSize. Equality and hashing look
 * only at the first size entries.
 */
package proto;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set with zero-length arrays and mutable false, so storeField on it throws; any
     * other set of size 0 compares equal to it.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /** The number of elements in the set. */
    public int size;
    /**
     * Parallel to values; slots from size up to the array length are spare capacity and hold no
     * entries.
     */
    public int[] tags;
    public Object[] values;
    /** Whether the arrays are mutable. */
    public boolean mutable;

    /**
     * -1 marks the size as not yet computed;
     * UnknownFieldSetLiteSchema.getSerializedSizeAsMessageSet also reads and writes this field.
     */
    public int memoizedSize = -1;

    public final void writeTo(CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException {
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            int tag = tags[i];
            Object value = values[i];
            // Example: tag 26 gives field number 3 and wire type 2, so the value is written as a
            // ByteString.
            int fieldNumber = tag >>> 3;
            // the low three bits of a tag hold the wire type
            switch (tag & 7) {
                case 0:
                    writer.writeInt64(fieldNumber, (Long) value);
                    break;
                case 1:
                    writer.writeFixed64(fieldNumber, (Long) value);
                    break;
                case 2:
                    writer.writeBytes(fieldNumber, (ByteString) value);
                    break;
                case 3:
                    // Wire type 3 opens a group; the nested set is written between this start tag
                    // and an end tag of wire type 4 for the same field number.
                    writer.output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(writer);
                    writer.output.writeTag(fieldNumber, 4);
                    break;
                case 5:
                    writer.writeFixed32(fieldNumber, (Integer) value);
                    break;
                default:
                    // Wire types 4, 6 and 7 have no case and end the write with this exception.
                    throw new RuntimeException(new InvalidWireTypeException());
            }
        }
    }

    public final int getSerializedSize() {
        // A cached value other than -1 is returned without recounting.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.size; i++) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    size += CodedOutputStream.computeUInt64Size(fieldNumber, (Long) values[i]);
                    break;
                case 1:
                    ((Long) values[i]).longValue();
                    size += CodedOutputStream.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) values[i]);
                    break;
                case 3:
                    // A group costs its field tag twice, once for start and once for end, plus the
                    // nested set's own size.
                    size +=
                            (CodedOutputStream.computeTagSize(fieldNumber) << 1) + ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                case 5:
                    ((Integer) values[i]).intValue();
                    size += CodedOutputStream.computeFixed32Size(fieldNumber);
                    break;
                default:
                    throw new IllegalStateException(new InvalidWireTypeException());
            }
        }
        memoizedSize = size;
        return size;
    }

    /** Create a new, empty and mutable {@link UnknownFieldSet} instance. */
    public UnknownFieldSet() {
        // Starts with room for 8 entries, so the first 8 stores need no growth.
        this(0, new int[8], new Object[8], true);
    }

    /** Constructs an instance with the specified field information and mutability. */
    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.size = count;
        this.tags = tags;
        this.values = objects;
        this.mutable = mutable;
    }
    /**
     * store {@code tag, value} into {@code UnknownFieldSet}.
     */
    public final void storeField(int tag, Object value) {
        // Sets built frozen, or frozen later through makeImmutable, reject new entries.
        if (!mutable) {
            throw new UnsupportedOperationException();
        }

        if (size == tags.length) { // Grow the arrays.
            // Small arrays grow by 8, larger ones by half: capacity 0 becomes 8, 8 becomes 12, 12
            // becomes 18.
            int newSize = size + (size < 4 ? 8 : size >> 1);
            tags = Arrays.copyOf(tags, newSize);
            values = Arrays.copyOf(values, newSize);
        }

        tags[size] = tag;
        values[size] = value;
        size++;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }

        // mutable and memoizedSize are not compared, and array capacity beyond size is ignored.
        UnknownFieldSet thumb = (UnknownFieldSet) o;

        // Compare each field.
        if (size == thumb.size) {
            boolean same = true;
            int[] tags = this.tags;
            int[] thatTags = thumb.tags;
            for (int i = 0, size = this.size; i < size; ++i) {
                if (tags[i] != thatTags[i]) {
                    same = false;
                    break;
                }
            }
            if (same) {
                Object[] objects = this.values;
                Object[] thatObjects = thumb.values;
                for (int i = 0, size = this.size; i < size; ++i) {
                    // Values are compared with equals, so every value within size must be
                    // non-null.
                    if (!objects[i].equals(thatObjects[i])) {
                        same = false;
                        break;
                    }
                }
            }
            if (same) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes size, then the first size tags, then those values' hash codes, the same data
        // equals compares, so equal sets hash alike.
        int hashCode = 17;
        int size = this.size;
        hashCode = (hashCode * 31) + size;
        {
            int[] tags = this.tags;
            int result = 17;
            for (int i = 0; i < size; ++i) {
                result = (31 * result) + tags[i];
            }
            hashCode = (hashCode * 31) + result;
        }
        {
            Object[] objects = this.values;
            int result = 17;
            for (int i = 0, n = this.size; i < n; ++i) {
                result = (31 * result) + objects[i].hashCode();
            }
            hashCode = (hashCode * 31) + result;
        }
        return hashCode;
    }
}
