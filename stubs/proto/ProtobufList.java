// Stands in for protobuf-lite's Internal.ProtobufList (shaded inside Mobile Vision): a list of
// field values.
package proto;

import java.util.List;

/**
 * Declares none of the library's mutability methods.
 */
public interface ProtobufList<E> extends List<E> {
}
