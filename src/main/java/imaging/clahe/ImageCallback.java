/*
 * Empty generic type; ClaheTask stores its callback as this type and casts it back to
 * CallbackHolder.
 */
package imaging.clahe;

public interface ImageCallback<T> {

}
