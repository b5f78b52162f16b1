/*
 * Wraps a single ImageProcessorCallback, set once in the constructor, under the
 * ChannelCallback<Bitmap> type so the channel result can be routed to that listener.
 */
package imaging.filters;

import android.graphics.Bitmap;

import app.imaging.ChannelCallback;
import app.imaging.ImageProcessor;

/**
 * Carries the listener that gets the result of the shadow-removal filter (BitmapChannelTask, after ClaheTask).
 */
public final class ChannelResultHandler implements ChannelCallback<Bitmap> {
    public final ImageProcessor.ImageProcessorCallback listener;

    public ChannelResultHandler(ImageProcessor.ImageProcessorCallback listener) {
        this.listener = listener;
    }
}
