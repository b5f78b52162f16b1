/*
 * Loads OpenCV's native code once, when this class is first initialised, and declares the callback
 * through which filter results are delivered.
 */
package app.imaging;

import android.graphics.Bitmap;

import org.opencv.android.OpenCVLoader;

/**
 * The document filters' processor. MyDocumentFilterActivity makes one for all its filter buttons;
 * making it loads OpenCV's native library, which every filter task needs. Each task hands its result
 * to an ImageProcessorCallback on the main thread.
 */
public final class ImageProcessor {
    static {
        // A static initialiser runs once, before the first instance exists, so a filter task
        // started after an ImageProcessor is made has the library ready.
        OpenCVLoader.initDebug();
    }

    /** Receives a filter's result bitmap. */
    public interface ImageProcessorCallback {
        void onResult(Bitmap bitmap);
    }
}
