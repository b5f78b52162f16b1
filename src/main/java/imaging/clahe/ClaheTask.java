/*
 * Raises local contrast of a bitmap when run as a task. run copies the bitmap into an OpenCV Mat
 * and, for color images, applies contrast-limited adaptive histogram equalization to the Lab
 * lightness channel. It converts back, copies the pixels into a new ARGB_8888 bitmap and posts
 * delivery to the given handler. There the result goes to a BitmapChannelTask on a fresh executor,
 * together with a handler bound to the main looper.
 */
package imaging.clahe;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

import app.imaging.BitmapChannelTask;
import app.imaging.CallbackHolder;
import org.opencv.core.CvType;

public final class ClaheTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final ImageCallback callback;

    public ClaheTask(final Bitmap bitmap, final Handler handler, final CallbackHolder callback) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Mat data = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);
        // bitmapToMat writes the bitmap's pixels into this Mat, which then holds the pixel data
        // that the channel count is read from.
        Utils.bitmapToMat(bitmap, data);
        // Images with fewer than three channels skip equalization and are copied to the output
        // unchanged.
        final int channels = data.channels();
        if (channels >= 3) {
            // Contrast-limited equalization of the first channel after conversion to Lab.
            final Mat lightness = new Mat();
            Imgproc.cvtColor(data, data, Imgproc.COLOR_BGR2Lab);
            Core.extractChannel(data, lightness, 0);
            final CLAHE clahe = Imgproc.createCLAHE();
            // A clip limit of 1.0 caps how strongly each histogram bin can be amplified, which
            // limits how much noise is boosted.
            clahe.setClipLimit(1.0d);
            clahe.apply(lightness, lightness);
            Core.insertChannel(lightness, data, 0);
            Imgproc.cvtColor(data, data, Imgproc.COLOR_Lab2BGR);
            lightness.release();
        }
        // The output size comes from the Mat, which is released only after its pixels are copied
        // into the new bitmap.
        final Bitmap result = Bitmap.createBitmap(data.cols(), data.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(data, result);
        data.release();
        // Delivery runs on the handler's thread, and a new single-thread executor is made for
        // every result and shut down once its one task is queued.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                final CallbackHolder holder = (CallbackHolder) callback;
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                executor.execute(new BitmapChannelTask(holder, result, mainHandler));
                executor.shutdown();
            }
        });
    }

}
