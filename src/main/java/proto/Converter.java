/*
 * Generic interface with type parameters F and T that declares no methods of its own.
 */
package proto;

public interface Converter<F, T> {

}
