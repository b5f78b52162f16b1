/*
 * Makes a brighter copy of a bitmap with OpenCV and posts it to the LightenResultHandler's
 * listener through a Handler; the input bitmap is not changed.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.LightenResultHandler;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Applies a single convertTo call with factor 1.0 and offset 40.0, then posts the copy through the
 * handler.
 */
public final class BitmapLightenTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final LightenCallback callback;

    public BitmapLightenTask(Bitmap bitmap, Handler handler, LightenResultHandler callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), CvType.CV_8UC1);
        Utils.bitmapToMat(this.bitmap, mat);
        // Adds 40 to every channel value and keeps the type (-1), saturating at 255: 200 becomes
        // 240, and 230 becomes 255, not 270. The matrix has four channels, so alpha rises too: an
        // opaque 255 stays 255, while 128 becomes 168.
        mat.convertTo(mat, -1, 1.0d, 40.0d);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        mat.release();
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The cast always holds because the constructor only accepts a
                // LightenResultHandler.
                LightenResultHandler processor = (LightenResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
