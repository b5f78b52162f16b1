// Stands in for protobuf-lite's Parser (shaded inside Mobile Vision): the parser type a message
// hands out.
package proto;

/**
 * Declares none of the library parser's parse methods.
 */
public interface Parser<T> {
}
