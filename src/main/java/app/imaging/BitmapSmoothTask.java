package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.SmoothResultHandler;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Runs on a worker thread. The filtered copy is handed to the listener on the handler's thread.
 */
public final class BitmapSmoothTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final SmoothCallback callback;

    public BitmapSmoothTask(Bitmap bitmap, Handler handler, SmoothResultHandler callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), h8.a_2.a);
        Utils.a(this.bitmap, mat);
        Imgproc.d(mat, mat, 7);
        Imgproc.f(mat, mat, 5);
        Imgproc.a(mat, mat);
        // Output size comes from mat, not from the input bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(mat.c(), mat.l(), Bitmap.Config.ARGB_8888);
        Utils.b(createBitmap, mat);
        mat.k();
        Handler handler = this.handler;
        SmoothCallback callback = this.callback;
        // Deliver the result on the handler's thread
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The cast always holds because the constructor only accepts a
                // SmoothResultHandler.
                SmoothResultHandler processor = (SmoothResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
