package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.SmoothCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the black-and-white filter (BitmapSmoothTask).
 */
public final class SmoothResultHandler implements SmoothCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public SmoothResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
