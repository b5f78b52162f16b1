// Stands in for Play services' ObjectWrapper (com.google.android.gms.dynamic), inlined into the OCR code
// under this name: it carries an object (here the bitmap) to the text recognizer. The recognizer here
// runs in this process (vision.RemoteTextRecognizer), so the wrapper just holds the object.
package remote;

public final class RemoteWrapper<T> {
    private final T object;

    public RemoteWrapper(T object) {
        this.object = object;
    }

    /** The wrapped object. */
    public T get() {
        return object;
    }
}
