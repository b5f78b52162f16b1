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
        // At least three channels are needed after this conversion, or get(2) below throws.
        Imgproc.cvtColor(mat, mat, 40);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Core.split(mat, arrayList);
        // The third channel is processed, the first two are kept as they are
        arrayList2.add((Mat) arrayList.get(2));
        // Kept channels take indexes 0 and 1, so the processed one appended later lands at 2 and
        // the merge keeps the order.
        arrayList3.add(0, (Mat) arrayList.get(0));
        arrayList3.add(1, (Mat) arrayList.get(1));
        // Runs exactly once, since only the third channel was added.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Mat mat2 = (Mat) it.next();
            Mat mat3 = new Mat();
            Imgproc.dilate(mat2, mat3, Mat.ones(7, 7, CvType.CV_32F));
            Imgproc.medianBlur(mat3, mat3, 21);
            Mat mat4 = new Mat();
            Core.absdiff(mat2, mat3, mat4);
            Core.bitwise_not(mat4, mat4);
            Mat clone = mat4.clone();
            Core.normalize(mat4, clone, 0.0d, 255.0d, Core.NORM_MINMAX, CvType.CV_8UC1);
            arrayList3.add(clone);
        }
        Mat mat5 = new Mat();
        Core.merge(arrayList3, mat5);
        // Code 54 is the conversion BitmapClaheTask also applies after its channel work.
        Imgproc.cvtColor(mat5, mat5, 54);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat5, createBitmap);
        final Bitmap bitmap = createBitmap;
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // The callback is read from the owner only when the post runs. The cast holds
                // because CallbackHolder only accepts a ChannelResultHandler.
                ChannelCallback callback = owner.callback;
                ChannelResultHandler processor = (ChannelResultHandler) callback;
                processor.listener.onResult(bitmap);
            }
        });
    }
}
