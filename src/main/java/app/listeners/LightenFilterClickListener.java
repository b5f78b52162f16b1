/*
 * On click, shows the progress dialog and runs a BitmapLightenTask over the activity's
 * originalBitmap on a new single-thread executor. The task receives a main-looper Handler and a
 * LightenResultHandler. That handler wraps LightenResultCallback, which closes the dialog and
 * shows the result.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import imaging.filters.LightenResultHandler;
import app.imaging.ImageProcessor;
import app.imaging.BitmapLightenTask;

/**
 * Runs a contrast filter on the document image off the main thread.
 */
public final class LightenFilterClickListener implements View.OnClickListener {
    public final MyDocumentFilterActivity activity;
    public final ImageProcessor processor;

    public LightenFilterClickListener(MyDocumentFilterActivity activity, ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View view) {
        MyDocumentFilterActivity activity = this.activity;

        activity.progressDialog.show();

        Bitmap bitmap = activity.originalBitmap;
        LightenResultCallback callback = new LightenResultCallback(activity);

        // With no original bitmap, this throws before any work is queued. The progress dialog
        // shown above stays on screen.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }

        LightenResultHandler resultHandler = new LightenResultHandler(callback);
        // Each click creates a new single-thread executor. The handler on the main looper is given
        // to the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so anything the worker thread posts through it runs on the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(new BitmapLightenTask(bitmap, mainHandler, resultHandler));
        // shutdown accepts no further tasks but does not cancel the one already queued. The worker
        // thread stops once that task is done.
        executor.shutdown();
    }
}
