/*
 * Holds a ChannelResultHandler in a field that BitmapChannelTask reads to deliver its result.
 */
package app.imaging;

import imaging.clahe.ImageCallback;
import imaging.filters.ChannelResultHandler;

public final class CallbackHolder implements ImageCallback<android.graphics.Bitmap> {
    public final ChannelCallback callback;

    public CallbackHolder(ChannelResultHandler callback) {
        this.callback = callback;
    }
}
