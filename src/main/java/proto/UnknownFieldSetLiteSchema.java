/*
 * Binds the unknown-field schema operations to UnknownFieldSet, reading and replacing the
 * unknownFields reference on GeneratedMessageLite instances. Several methods cast their Object
 * arguments and forward to the set; merging and message-set sizing and writing loop over entries
 * here.
 */
package proto;

import java.util.Arrays;

/** Implements {@link UnknownFieldSchema} for {@link UnknownFieldSet}. */
public final class UnknownFieldSetLiteSchema extends UnknownFieldSchema {
    @Override
    public final int getSerializedSizeAsMessageSet(Object fieldSetLite) {
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fieldSetLite;
        // Shares memoizedSize with UnknownFieldSet.getSerializedSize, so whichever size is
        // computed first is what later calls of either return.
        int size = unknownFieldSet.memoizedSize;
        if (size == -1) {
            size = 0;
            // each item: start and end group tags, the type id and the message bytes
            for (int i = 0; i < unknownFieldSet.size; i++) {
                int fieldNumber = unknownFieldSet.tags[i] >>> 3;
                ByteString message = (ByteString) unknownFieldSet.values[i];
                // A varint of 8 fits in one byte, so this counts 2, one for each group tag.
                int groupTagsSize = CodedOutputStream.computeUInt32SizeNoTag(8) << 1;
                int typeIdSize = CodedOutputStream.computeUInt32Size(2, fieldNumber) + groupTagsSize;
                // Example: field 5 with a 10-byte message gives 1 + 1 for the type id, 2 for the
                // group tags and 1 + 1 + 10 for the bytes, 16 in all; each value must be a
                // ByteString or the cast throws.
                size += CodedOutputStream.computeBytesSize(3, message) + typeIdSize;
            }
            unknownFieldSet.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final UnknownFieldSet newUnknownFields() {
        // Each call returns a new mutable set with room for 8 entries.
        return new UnknownFieldSet();
    }

    /**
     * Stores the value boxed as a Long under fieldNumber shifted left by three, which is wire type
     * 0; field 3 gives tag 24. Throws if the set is immutable.
     */
    @Override
    public final void addVarint(int fieldNumber, long value, Object fieldSetLite) {
        ((UnknownFieldSet) fieldSetLite).storeField(fieldNumber << 3, value);
    }

    @Override
    public final void writeTo(Object fieldSetLite, CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException {
        ((UnknownFieldSet) fieldSetLite).writeTo(writer);
    }

    @Override
    public final void setToMessage(Object message, Object fields) {
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fields;
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        // Replaces the message's reference; the set is attached as is, not copied.
        generatedMessageLite.unknownFields = unknownFieldSet;
    }

    @Override
    public final UnknownFieldSet getFromMessage(Object fieldSetLite) {
        // Returns the message's own set, so stores into it change that message.
        return ((GeneratedMessageLite) fieldSetLite).unknownFields;
    }

    @Override
    public final void writeAsMessageSetTo(Object fieldSetLite, CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException {
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fieldSetLite;
        for (int i = 0; i < unknownFieldSet.size; i++) {
            // Each entry's field number becomes the type id; the value goes to writeMessageSetItem
            // unchanged.
            writer.writeMessageSetItem(unknownFieldSet.tags[i] >>> 3, unknownFieldSet.values[i]);
        }
    }

    @Override
    public final UnknownFieldSet merge(Object fieldSetLite1, Object fieldSetLite2) {
        UnknownFieldSet fieldSetLite11 = (UnknownFieldSet) fieldSetLite1;
        UnknownFieldSet fieldSetLite21 = (UnknownFieldSet) fieldSetLite2;
        // equals compares only size and entries, so any empty second set matches EMPTY and the
        // first set itself is returned rather than a copy.
        if (fieldSetLite21.equals(UnknownFieldSet.EMPTY)) {
            return fieldSetLite11;
        }
        // Example: sizes 2 and 3 give 5 slots, with the second set's entries starting at index 2;
        // the arrays are new but the value objects are shared with both inputs, and the result is
        // mutable.
        int size = fieldSetLite11.size + fieldSetLite21.size;
        int[] tags = Arrays.copyOf(fieldSetLite11.tags, size);
        System.arraycopy(fieldSetLite21.tags, 0, tags, fieldSetLite11.size, fieldSetLite21.size);
        Object[] values = Arrays.copyOf(fieldSetLite11.values, size);
        System.arraycopy(fieldSetLite21.values, 0, values, fieldSetLite11.size, fieldSetLite21.size);
        return new UnknownFieldSet(size, tags, values, true);
    }

    /**
     * Freezes the set currently attached to the message so storeField on it throws; a set attached
     * later by setToMessage keeps its own flag.
     */
    @Override
    public final void makeImmutable(Object fieldSetLite) {
        ((GeneratedMessageLite) fieldSetLite).unknownFields.mutable = false;
    }

    @Override
    public final int getSerializedSize(Object fieldSetLite) {
        return ((UnknownFieldSet) fieldSetLite).getSerializedSize();
    }
}
