package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imaging.BitmapDenoiseTask;
import filters.DenoiseCallback;
import filters.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the denoise task on the activity's source bitmap on a background thread. The result is
 * delivered through a handler on the main looper.
 */
public final class ImageEnhanceClickListener implements View.OnClickListener {

    public final ImageProcessor processor;
    public final MyDocumentFilterActivity activity;

    public ImageEnhanceClickListener(final MyDocumentFilterActivity activity, final ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View v) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.show();
        Bitmap bitmap = activity.sourceBitmap;
        DenoiseResultHandler resultHandler = new DenoiseResultHandler(activity);
        // A null source bitmap throws here, before any task is queued.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }
        DenoiseCallback callback = new DenoiseCallback(resultHandler);
        // Each click creates its own single-thread executor, so tasks from separate clicks can run
        // at the same time.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BitmapDenoiseTask(bitmap, handler, callback));
    }
}
