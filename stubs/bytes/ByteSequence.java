// Stands in for protobuf-lite's TextFormatEscaper.ByteSequence (shaded inside Mobile Vision): bytes
// read by index.
package bytes;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
