/*
 * Declares no methods, so implementers owe nothing; Bitmap is a type variable.
 */
package app.imaging;

public interface GreyscaleCallback<Bitmap> {
}
