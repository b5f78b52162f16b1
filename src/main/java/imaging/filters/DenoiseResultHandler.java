package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.DenoiseCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the greyscale filter (BitmapDenoiseTask).
 */
public final class DenoiseResultHandler implements DenoiseCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public DenoiseResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
