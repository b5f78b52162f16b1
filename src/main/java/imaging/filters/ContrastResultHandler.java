package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.ContrastCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the lighten filter (BitmapContrastTask).
 */
public final class ContrastResultHandler implements ContrastCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public ContrastResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
