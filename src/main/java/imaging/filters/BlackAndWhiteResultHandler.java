/*
 * Pairs the BlackAndWhiteCallback<Bitmap> type with one ImageProcessorCallback, fixed at
 * construction, so whoever holds the handler reaches the listener through its public field.
 */
package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.BlackAndWhiteCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the black-and-white filter (BitmapBlackAndWhiteTask).
 */
public final class BlackAndWhiteResultHandler implements BlackAndWhiteCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public BlackAndWhiteResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
