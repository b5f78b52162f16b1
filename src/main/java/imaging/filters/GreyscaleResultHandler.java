/*
 * Stores the ImageProcessorCallback given at construction in a final public field, exposed under
 * the GreyscaleCallback<Bitmap> type for delivering the greyscale result.
 */
package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.GreyscaleCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the greyscale filter (BitmapGreyscaleTask).
 */
public final class GreyscaleResultHandler implements GreyscaleCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public GreyscaleResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
