package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imaging.BitmapSmoothTask;
import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the smoothing task on the activity's source bitmap on a background thread. The result is
 * delivered through a handler on the main looper.
 */
public final class ImageProcessClickListener implements View.OnClickListener {

    public final ImageProcessor processor;
    public final MyDocumentFilterActivity activity;

    public ImageProcessClickListener(final MyDocumentFilterActivity activity, final ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View v) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.show();
        Bitmap bitmap = activity.originalBitmap;
        SmoothResultHandler resultHandler = new SmoothResultHandler(activity);
        // A null source bitmap throws here, before any task is queued.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }
        imaging.filters.SmoothResultHandler callback = new imaging.filters.SmoothResultHandler(resultHandler);
        // Each click creates its own single-thread executor, so tasks from separate clicks can run
        // at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BitmapSmoothTask(bitmap, handler, callback));
        executor.shutdown();
    }
}
