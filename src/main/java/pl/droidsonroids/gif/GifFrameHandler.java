package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler on the main looper that invalidates the drawable's current frame or notifies its registered listeners.
 *
 * A message with what = -1 invalidates the drawable passed to this instance,
 * any other value notifies every listener registered on it.
 */
public final class GifFrameHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the drawable alive after it is released.
     */
    public final WeakReference<GifDrawable> drawableRef;

    public GifFrameHandler(GifDrawable drawable) {
        // Main looper, so invalidation and listener calls always run on the UI thread.
        super(Looper.getMainLooper());
        drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public final void handleMessage(Message msg) {
        final GifDrawable drawable = drawableRef.get();
        // The drawable was already collected, so the message is dropped.
        if (drawable == null) {
            return;
        }
        if (msg.what == -1) {
            drawable.invalidateSelf();
        } else {
            for (AnimationListener listener : drawable.mListeners) {
                listener.onAnimationCompleted(msg.what);
            }
        }
    }
}
