/*
 * Keeps one ImageProcessorCallback, fixed when built, behind the LightenCallback<Bitmap> type so
 * the lightened Bitmap's outcome can reach that listener.
 */
package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.LightenCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the lighten filter (BitmapLightenTask).
 */
public final class LightenResultHandler implements LightenCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public LightenResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
