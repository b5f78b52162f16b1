/*
 * Holds one final ImageProcessorCallback behind the ClaheCallback<Bitmap> type, so code that
 * receives the handler can pass the filtered Bitmap's outcome to it.
 */
package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.ClaheCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the magic filter (BitmapClaheTask).
 */
public final class ClaheResultHandler implements ClaheCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public ClaheResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
