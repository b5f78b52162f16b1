package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.DenoiseResultHandler;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Same flow as BitmapSmoothTask, but with only the greyscale conversion and no further filtering.
 */
public final class BitmapDenoiseTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final DenoiseCallback callback;

    public BitmapDenoiseTask(Bitmap bitmap, Handler handler, DenoiseResultHandler callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), CvType.CV_8UC1);
        Utils.bitmapToMat(this.bitmap, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        mat.release();
        // The result reaches the listener on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The cast always holds because the constructor only accepts a
                // DenoiseResultHandler.
                DenoiseResultHandler processor = (DenoiseResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
