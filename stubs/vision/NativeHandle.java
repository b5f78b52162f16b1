// Stands in for Mobile Vision's native-handle base (play-services-vision internals inlined into the OCR
// code), which loads the recognizer from Play services on first use; Play services can't run here.
// Subclasses make the in-process recognizer instead.
package vision;

public abstract class NativeHandle {
    private boolean loaded;
    private Object remote;

    /** The recognizer, made on the first call; null when it can't be made. */
    public final synchronized Object getRemote() {
        if (!loaded) {
            remote = createRemote();
            loaded = true;
        }
        return remote;
    }

    /** Makes the recognizer, or returns null when it can't be made. */
    protected abstract Object createRemote();
}
