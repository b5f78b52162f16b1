/*
 * Turns a bitmap into a high-contrast black-and-white copy with OpenCV: greyscale, then median
 * blur, then adaptive threshold. The finished ARGB_8888 bitmap goes to the result handler's
 * listener through the Handler's post, and the input bitmap is left as it was.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.BlackAndWhiteResultHandler;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Runs on a worker thread. The filtered copy is handed to the listener on the handler's thread.
 */
public final class BitmapBlackAndWhiteTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final BlackAndWhiteCallback callback;

    public BitmapBlackAndWhiteTask(Bitmap bitmap, Handler handler, BlackAndWhiteResultHandler callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), CvType.CV_8UC1);
        Utils.bitmapToMat(this.bitmap, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        // A 5 by 5 median removes speckle first, so isolated dots don't turn into black marks
        // after thresholding.
        Imgproc.medianBlur(mat, mat, 5);
        // Each pixel becomes 255 or 0 by comparing it with a Gaussian-weighted mean of its 11 by
        // 11 neighbourhood minus 3, so a page with uneven lighting still gives clean text.
        Imgproc.adaptiveThreshold(mat, mat, 255.0d, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 3.0d);
        // Output size comes from mat, not from the input bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        // The matrix holds native memory that the garbage collector does not track, and the copy
        // no longer needs it once matToBitmap has run.
        mat.release();
        // Deliver the result on the handler's thread
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The cast always holds because the constructor only accepts a
                // BlackAndWhiteResultHandler.
                BlackAndWhiteResultHandler processor = (BlackAndWhiteResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
