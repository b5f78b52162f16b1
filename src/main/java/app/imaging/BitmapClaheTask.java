package app.imaging;

import android.graphics.Bitmap;
import android.os.Handler;

import imaging.filters.ClaheResultHandler;

import java.util.ArrayList;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Scalar;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

public final class BitmapClaheTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final ClaheCallback callback;

    public BitmapClaheTask(Bitmap bitmap, Handler handler, ClaheResultHandler resultHandler) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = resultHandler;
    }

    @Override
    public final void run() {
        double alpha;
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        int type = CvType.CV_8UC1;
        Mat mat = new Mat(width, height, type);
        Utils.bitmapToMat(this.bitmap, mat);
        Bitmap bitmap = this.bitmap;
        // Histogram ranges and band state live in static fields of c0.b_2, shared by every run.
        float[] ranges = c0.b_2.q;
        MatOfFloat histRanges = new MatOfFloat(ranges);
        Mat mat2 = new Mat();
        Mat source = new Mat(bitmap.getWidth(), bitmap.getHeight(), type);
        Utils.bitmapToMat(bitmap, source);
        // With fewer than three channels no histogram is taken, and u keeps whatever value an
        // earlier run left.
        if (source.channels() >= 3) {
            // Histogram of the third channel, averaged over five brightness bands
            Imgproc.cvtColor(source, source, 40);
            ArrayList arrayList = new ArrayList();
            Core.split(source, arrayList);
            MatOfInt channels = new MatOfInt(new int[]{2});
            Mat mat3 = new Mat();
            Imgproc.calcHist(arrayList, channels, mat3, mat2, new MatOfInt(new int[]{256}), histRanges, false);
            Core.normalize(mat2, mat2, 0.0d, new Mat(400, 512, CvType.CV_8UC3, new Scalar(0.0d, 0.0d, 0.0d)).rows(), Core.NORM_MINMAX);
            float[] values = new float[(int) (mat2.total() * mat2.channels())];
            mat2.get(0, 0, values);
            // Bin 0 is never counted. Bands end at bins 51, 102, 153, 203 and 255, and each band's
            // sum is divided by 51 with integer division. So the fourth band (50 bins) and the
            // fifth (52 bins) are scaled the same way.
            for (int i3 = 1; i3 < 256; i3++) {
                int round = Math.round(values[i3]);
                if (i3 < 52) {
                    c0.b_2.s += round;
                    if (i3 != 51) {
                        continue;
                    }
                    c0.b_2.r[0] = c0.b_2.s / 51;
                } else if (i3 < 103) {
                    c0.b_2.s += round;
                    if (i3 != 102) {
                        continue;
                    }
                    c0.b_2.r[1] = c0.b_2.s / 51;
                } else if (i3 < 154) {
                    c0.b_2.s += round;
                    if (i3 != 153) {
                        continue;
                    }
                    c0.b_2.r[2] = c0.b_2.s / 51;
                } else if (i3 < 204) {
                    c0.b_2.s += round;
                    if (i3 != 203) {
                        continue;
                    }
                    c0.b_2.r[3] = c0.b_2.s / 51;
                } else {
                    c0.b_2.s += round;
                    if (i3 != 255) {
                        continue;
                    }
                    c0.b_2.r[4] = c0.b_2.s / 51;
                }
                // Reached only on a band's last bin; every other bin continues above.
                c0.b_2.s = 0;
            }
            int i4 = 0;
            while (true) {
                // t and u are not reset here, so a band must beat the highest average from any
                // earlier run to change u. u numbers the bands 1 (darkest) to 5.
                if (i4 < 5) {
                    if (c0.b_2.t < c0.b_2.r[i4]) {
                        c0.b_2.t = c0.b_2.r[i4];
                        c0.b_2.u = i4 + 1;
                    }
                    i4++;
                } else {
                    break;
                }
            }
        }
        int i5 = c0.b_2.u;
        // u = 1 gives 1.5, 2 gives 1.4, 4 gives 1.25 and 5 gives 1.2. Anything else, including 3
        // and the -1 left before any band is picked, gives 1.3.
        if (i5 != 1) {
            if (i5 != 2) {
                if (i5 != 4) {
                    if (i5 != 5) {
                        alpha = 1.3d;
                    } else {
                        alpha = 1.2d;
                    }
                } else {
                    alpha = 1.25d;
                }
            } else {
                alpha = 1.4d;
            }
        } else {
            alpha = 1.5d;
        }
        // Two CLAHE passes, each with a fresh instance, on channel index 2 and then 1 as passed to
        // extractChannel and insertChannel. Skipped below three channels.
        if (mat.channels() >= 3) {
            Mat mat4 = new Mat();
            Imgproc.cvtColor(mat, mat, 40);
            Core.extractChannel(mat, mat4, 2);
            CLAHE clahe = Imgproc.createCLAHE();
            clahe.setClipLimit(1.0d);
            clahe.apply(mat4, mat4);
            Core.insertChannel(mat4, mat, 2);
            Core.extractChannel(mat, mat4, 1);
            CLAHE clahe2 = Imgproc.createCLAHE();
            clahe2.setClipLimit(1.0d);
            clahe2.apply(mat4, mat4);
            Core.insertChannel(mat4, mat, 1);
            Imgproc.cvtColor(mat, mat, 54);
            mat4.release();
        }
        // The alpha picked from the histogram is used with a fixed offset of 29.
        mat.convertTo(mat, -1, alpha, 29.0d);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        mat.release();
        Handler handler = this.handler;
        ClaheCallback callback = this.callback;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                ClaheResultHandler processor = (ClaheResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
