/*
 * Raises a bitmap's contrast in three steps. First, a histogram of the third HSV channel picks
 * which of five brightness bands has the highest average. Second, that band sets a linear gain.
 * Third, CLAHE is applied to two HSV channels and the gain plus an offset of 29 is applied to the
 * colour image. The steps must run in this order, because alpha is read only after the band
 * search. The result is posted to handler, and the callback must be a ClaheResultHandler, or the
 * cast throws.
 */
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
        // mat is the image that is changed and returned. A second Mat, source, is read from the
        // same bitmap and used only for the histogram, so its HSV conversion leaves mat untouched.
        Mat mat = new Mat(width, height, type);
        Utils.bitmapToMat(this.bitmap, mat);
        // Histogram ranges and band state live in static fields of MagicFilterState, shared by every run.
        float[] ranges = MagicFilterState.histRange;
        MatOfFloat histRanges = new MatOfFloat(ranges);
        Mat hist = new Mat();
        Mat source = new Mat(bitmap.getWidth(), bitmap.getHeight(), type);
        Utils.bitmapToMat(bitmap, source);
        // With fewer than three channels no histogram is taken, and bestBand keeps whatever value an
        // earlier run left.
        if (source.channels() >= 3) {
            // Histogram of the third channel, averaged over five brightness bands
            Imgproc.cvtColor(source, source, Imgproc.COLOR_BGR2HSV);
            ArrayList planes = new ArrayList();
            Core.split(source, planes);
            MatOfInt channels = new MatOfInt(new int[]{2});
            Mat mask = new Mat();
            // Builds a single 256-bin histogram over histRange. It reads only channel 2, takes no
            // mask, and uses accumulate false, so each run starts from an empty histogram.
            Imgproc.calcHist(planes, channels, mask, hist, new MatOfInt(new int[]{256}), histRanges, false);
            // Rescales bin values linearly so the smallest is 0 and the largest is 400, the
            // temporary Mat's row count. With a minimum of 0 and a maximum of 10000, a bin of 2500
            // becomes 100.
            Core.normalize(hist, hist, 0.0d, new Mat(400, 512, CvType.CV_8UC3, new Scalar(0.0d, 0.0d, 0.0d)).rows(), Core.NORM_MINMAX);
            float[] values = new float[(int) (hist.total() * hist.channels())];
            hist.get(0, 0, values);
            // Bin 0 is skipped. The bands cover bins 1–51, 52–102, 103–153, 154–203 and 204–255.
            // Each band's sum is divided by 51 when its last bin is reached.
            for (int bin = 1; bin < 256; bin++) {
                int count = Math.round(values[bin]);
                if (bin < 52) {
                    MagicFilterState.bandSum += count;
                    if (bin != 51) {
                        continue;
                    }
                    MagicFilterState.bandAverages[0] = MagicFilterState.bandSum / 51;
                } else if (bin < 103) {
                    MagicFilterState.bandSum += count;
                    if (bin != 102) {
                        continue;
                    }
                    MagicFilterState.bandAverages[1] = MagicFilterState.bandSum / 51;
                } else if (bin < 154) {
                    MagicFilterState.bandSum += count;
                    if (bin != 153) {
                        continue;
                    }
                    MagicFilterState.bandAverages[2] = MagicFilterState.bandSum / 51;
                } else if (bin < 204) {
                    MagicFilterState.bandSum += count;
                    if (bin != 203) {
                        continue;
                    }
                    MagicFilterState.bandAverages[3] = MagicFilterState.bandSum / 51;
                } else {
                    MagicFilterState.bandSum += count;
                    if (bin != 255) {
                        continue;
                    }
                    MagicFilterState.bandAverages[4] = MagicFilterState.bandSum / 51;
                }
                // Resets the running sum after each band closes, so every band starts from zero.
                MagicFilterState.bandSum = 0;
            }
            int band = 0;
            while (true) {
                // bestAverage and bestBand are not reset here, so a band must beat the highest
                // average from any earlier run to change bestBand. Bands count 1 (darkest) to 5.
                if (band < 5) {
                    // The comparison is strict, so on a tie the earlier, darker band stays chosen.
                    if (MagicFilterState.bestAverage < MagicFilterState.bandAverages[band]) {
                        MagicFilterState.bestAverage = MagicFilterState.bandAverages[band];
                        MagicFilterState.bestBand = band + 1;
                    }
                    band++;
                } else {
                    break;
                }
            }
        }
        int bestBand = MagicFilterState.bestBand;
        // Band 1 gives 1.5, 2 gives 1.4, 4 gives 1.25 and 5 gives 1.2. Anything else, including 3
        // and the -1 left before any band is picked, gives 1.3.
        if (bestBand != 1) {
            if (bestBand != 2) {
                if (bestBand != 4) {
                    if (bestBand != 5) {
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
            Mat channel = new Mat();
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2HSV);
            // Channel 2 is processed, written back, and only then is channel 1 extracted into the
            // same buffer. Reordering these steps would overwrite one result with the other. A
            // clip limit of 1.0 caps how strongly each tile's histogram is equalized.
            Core.extractChannel(mat, channel, 2);
            CLAHE clahe = Imgproc.createCLAHE();
            clahe.setClipLimit(1.0d);
            clahe.apply(channel, channel);
            Core.insertChannel(channel, mat, 2);
            Core.extractChannel(mat, channel, 1);
            CLAHE clahe2 = Imgproc.createCLAHE();
            clahe2.setClipLimit(1.0d);
            clahe2.apply(channel, channel);
            Core.insertChannel(channel, mat, 1);
            // Converts back to colour before the gain, so alpha and the offset act on colour
            // values rather than HSV.
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_HSV2BGR);
            channel.release();
        }
        // Type -1 keeps the Mat's type, and each value becomes v·alpha + 29, saturated. With alpha
        // 1.3, 100 becomes 159, while 200 gives 289 and is clipped to 255.
        mat.convertTo(mat, -1, alpha, 29.0d);
        Bitmap createBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, createBitmap);
        mat.release();
        handler.post(new Runnable() {
            @Override
            public final void run() {
                ClaheResultHandler processor = (ClaheResultHandler) callback;
                processor.listener.onResult(createBitmap);
            }
        });
    }
}
