// Stands in for org.opencv.android.Utils, the Android-only part of OpenCV's Java API: its native side
// is built for Android only, so bytedeco's OpenCV (org.bytedeco:opencv, which carries the org.opencv
// core/imgproc Java API for this JVM) has no working copy. Copies pixels between an ARGB_8888 Bitmap and
// an 8-bit Mat through Mat.put/get: bitmapToMat gives CV_8UC4 in RGBA order, matToBitmap takes grey,
// RGB or RGBA.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /** Re-creates mat as rows = height, cols = width, CV_8UC4 and fills it with the bitmap's RGBA pixels. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap can't be null");
        }
        if (mat == null) {
            throw new IllegalArgumentException("mat can't be null");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Bitmap.getPixels gives unpremultiplied colours, so semi-transparent pixels reach the Mat
        // unpremultiplied, while OpenCV's two-argument bitmapToMat copies the bitmap's stored
        // premultiplied bytes. Any bitmap config is accepted here, while OpenCV takes only
        // ARGB_8888 and RGB_565.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgba[j++] = (byte) (color >> 16);
            rgba[j++] = (byte) (color >> 8);
            rgba[j++] = (byte) color;
            rgba[j++] = (byte) (color >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes mat into the bitmap, which must be mutable and of the mat's size. CV_8UC1 is taken as
     * grey, CV_8UC3 as RGB and CV_8UC4 as RGBA.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap can't be null");
        }
        if (mat == null) {
            throw new IllegalArgumentException("mat can't be null");
        }
        int width = mat.cols();
        int height = mat.rows();
        int channels = mat.channels();
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
            // A wrong mat type or size gives IllegalArgumentException here, where OpenCV's native
            // check raises CvException.
            throw new IllegalArgumentException("mat must be CV_8UC1, CV_8UC3 or CV_8UC4, not " + CvType.typeToString(mat.type()));
        }
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("bitmap is " + bitmap.getWidth() + "x" + bitmap.getHeight()
                    + " but mat is " + width + "x" + height);
        }
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int r, g, b, a = 255;
            if (channels == 1) {
                r = g = b = data[j++] & 0xff;
            } else {
                r = data[j++] & 0xff;
                g = data[j++] & 0xff;
                b = data[j++] & 0xff;
                if (channels == 4) {
                    a = data[j++] & 0xff;
                }
            }
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
