/*
 * Starts the black-and-white filter on MyDocumentFilterActivity's original bitmap when clicked.
 * The progress dialog is shown first. The bitmap, a main-looper Handler and a
 * BlackAndWhiteResultHandler wrapping a BlackAndWhiteResultCallback are then handed to a
 * BitmapBlackAndWhiteTask on a new executor. When the callback receives the result, it dismisses
 * that same dialog and shows the image, so the show here and the dismiss there form a pair.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imaging.BitmapBlackAndWhiteTask;
import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import imaging.filters.BlackAndWhiteResultHandler;

/**
 * Runs the smoothing task on the activity's source bitmap on a background thread. The result is
 * delivered through a handler on the main looper.
 */
public final class BlackAndWhiteFilterClickListener implements View.OnClickListener {

    public final ImageProcessor processor;
    /**
     * Read on each click, so the listener always uses the activity's current originalBitmap rather
     * than one captured at construction.
     */
    public final MyDocumentFilterActivity activity;

    public BlackAndWhiteFilterClickListener(final MyDocumentFilterActivity activity, final ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View v) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.show();
        Bitmap bitmap = activity.originalBitmap;
        BlackAndWhiteResultCallback resultHandler = new BlackAndWhiteResultCallback(activity);
        // A null source bitmap throws here, before any task is queued.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }
        BlackAndWhiteResultHandler callback = new BlackAndWhiteResultHandler(resultHandler);
        // Each click creates its own single-thread executor, so tasks from separate clicks can run
        // at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BitmapBlackAndWhiteTask(bitmap, handler, callback));
        // shutdown does not block the click. The queued task still runs, and the executor's thread
        // ends after it finishes.
        executor.shutdown();
    }
}
