/*
 * Converts a bitmap to HSV, evens out uneven lighting in the third channel, and rebuilds a bitmap
 * from the result. All image work runs on the thread that calls run. The finished bitmap is posted
 * to handler, whose thread calls the listener reached through owner.callback. That callback must
 * be a ChannelResultHandler, or the cast throws.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.ChannelResultHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class BitmapChannelTask implements Runnable {
    public final CallbackHolder owner;
    public final Bitmap bitmap;
    public final Handler handler;

    public BitmapChannelTask(CallbackHolder callbackHolder, Bitmap bitmap, Handler handler) {
        this.owner = callbackHolder;
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Mat mat = new Mat(this.bitmap.getWidth(), this.bitmap.getHeight(), CvType.CV_8UC1);
        Utils.bitmapToMat(this.bitmap, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2HSV);
        ArrayList channels = new ArrayList();
        ArrayList processed = new ArrayList();
        ArrayList merged = new ArrayList();
        Core.split(mat, channels);
        // The third channel is processed, the first two are kept as they are
        processed.add((Mat) channels.get(2));
        // merged is filled in channel order. The first two channels go in at indices 0 and 1, so
        // the processed channel appended in the loop lands at index 2 and merge keeps the original
        // channel layout.
        merged.add(0, (Mat) channels.get(0));
        merged.add(1, (Mat) channels.get(1));
        Iterator it = processed.iterator();
        while (it.hasNext()) {
            Mat channel = (Mat) it.next();
            Mat background = new Mat();
            // A 7×7 dilation spreads bright pixels over small dark details, leaving an estimate of
            // the background. The 21-pixel median blur then smooths that estimate.
            Imgproc.dilate(channel, background, Mat.ones(7, 7, CvType.CV_32F));
            Imgproc.medianBlur(background, background, 21);
            Mat difference = new Mat();
            // absdiff followed by bitwise_not turns pixels that match the background into 255 and
            // leaves details darker. For example, channel 100 against background 180 gives 80,
            // which inverts to 175.
            Core.absdiff(channel, background, difference);
            Core.bitwise_not(difference, difference);
            Mat clone = difference.clone();
            // Stretches the inverted difference so its minimum maps to 0 and its maximum to 255.
            // With values from 175 to 255, the 175s become 0 and the 255s stay 255. The clone only
            // serves as the destination.
            Core.normalize(difference, clone, 0.0d, 255.0d, Core.NORM_MINMAX, CvType.CV_8UC1);
            merged.add(clone);
        }
        Mat result = new Mat();
        Core.merge(merged, result);
        Imgproc.cvtColor(result, result, Imgproc.COLOR_HSV2BGR);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, createBitmap);
        // The listener is called on the handler's thread rather than the worker thread.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                ChannelCallback callback = owner.callback;
                ChannelResultHandler processor = (ChannelResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
