/*
 * Makes a greyscale copy of a bitmap with OpenCV and posts it to the GreyscaleResultHandler's
 * listener through a Handler; the input bitmap is not changed.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.GreyscaleResultHandler;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Same flow as BitmapBlackAndWhiteTask, but with only the greyscale conversion and no further filtering.
 */
public final class BitmapGreyscaleTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final GreyscaleCallback callback;

    public BitmapGreyscaleTask(Bitmap bitmap, Handler handler, GreyscaleResultHandler callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), CvType.CV_8UC1);
        // bitmapToMat fills the matrix with four-channel pixels, replacing the single-channel type
        // it was created with.
        Utils.bitmapToMat(this.bitmap, mat);
        // Collapses the pixels to one channel; matToBitmap then writes equal red, green and blue
        // values with full alpha into the ARGB_8888 copy.
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        // Frees the matrix's native memory before the post; only the Java bitmap copy is passed
        // on.
        mat.release();
        // The result reaches the listener on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The cast always holds because the constructor only accepts a
                // GreyscaleResultHandler.
                GreyscaleResultHandler processor = (GreyscaleResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
