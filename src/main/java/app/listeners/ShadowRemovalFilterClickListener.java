/*
 * Starts a ClaheTask pass over the activity's originalBitmap when tapped, keeping the work off the
 * UI thread. The click shows progressDialog and nests ShadowRemovalResultCallback inside
 * ChannelResultHandler and then CallbackHolder. It gives the task the bitmap, that holder and a
 * main-looper Handler, so the outcome travels back along that chain.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imaging.CallbackHolder;
import imaging.filters.ChannelResultHandler;
import app.imaging.ImageProcessor;
import imaging.clahe.ClaheTask;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ClaheTask on the source bitmap on a background thread. The callback is wrapped in a
 * CallbackHolder, and results come back through a main-looper handler.
 */
public final class ShadowRemovalFilterClickListener implements View.OnClickListener {

    public final ImageProcessor processor;
    public final MyDocumentFilterActivity activity;

    public ShadowRemovalFilterClickListener(final MyDocumentFilterActivity activity, final ImageProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onClick(View v) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.show();
        Bitmap bitmap = activity.originalBitmap;
        ShadowRemovalResultCallback resultHandler = new ShadowRemovalResultCallback(activity);
        // A null source bitmap throws here, before any task is queued.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap is Null");
        }
        ChannelResultHandler callback = new ChannelResultHandler(resultHandler);
        CallbackHolder holder = new CallbackHolder(callback);
        // Each click creates its own single-thread executor, so tasks from separate clicks can run
        // at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // getMainLooper ties the handler to the UI thread, so anything ClaheTask posts through it
        // runs where views may be touched.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ClaheTask(bitmap, handler, holder));
        // shutdown lets the already queued task run to completion but rejects new ones, so the
        // executor's thread ends after this single task.
        executor.shutdown();
    }
}
