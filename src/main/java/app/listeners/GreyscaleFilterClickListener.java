/*
 * On click, shows the progress dialog and passes the activity's originalBitmap to a
 * BitmapGreyscaleTask on a fresh single-thread executor. The task receives a main-looper Handler
 * and a GreyscaleResultHandler. That handler wraps GreyscaleResultCallback, the code that
 * dismisses the dialog and shows the result.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imaging.BitmapGreyscaleTask;
import imaging.filters.GreyscaleResultHandler;
import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the denoise task on the activity's source bitmap on a background thread. The result is
 * delivered through a handler on the main looper.
 */
public final class GreyscaleFilterClickListener implements View.OnClickListener {

    public final ImageProcessor processor;
    public final MyDocumentFilterActivity activity;

    public GreyscaleFilterClickListener(final MyDocumentFilterActivity activity, final ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View v) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.show();
        Bitmap bitmap = activity.originalBitmap;
        GreyscaleResultCallback resultHandler = new GreyscaleResultCallback(activity);
        // A null source bitmap throws here, before any task is queued.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }
        GreyscaleResultHandler callback = new GreyscaleResultHandler(resultHandler);
        // Each click creates its own single-thread executor, so tasks from separate clicks can run
        // at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper so the task has a way to post back to the UI thread, where
        // views may be touched.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BitmapGreyscaleTask(bitmap, handler, callback));
        // shutdown accepts no new tasks but lets the one already queued run to the end. The
        // executor's thread then stops, so no idle thread remains after each click.
        executor.shutdown();
    }
}
