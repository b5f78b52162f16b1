/*
 * Lets a VideoView and the ImageView shown with it react to the media becoming ready: playback
 * starts at once, and the image is handed to a delayed HideViewRunnable.
 */
package app.vehicle;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

public final class TrendingVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;
    public final ImageView image;

    public TrendingVideoPreparedListener(VideoView video, ImageView image) {
        this.video = video;
        this.image = image;
    }

    /**
     * Starts playback once prepared, then after 250 ms hides the image via HideViewRunnable mode
     * 0.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        video.start();
        // A Handler made without a Looper uses the calling thread's Looper, so that thread must
        // have one.
        Handler handler = new Handler();
        handler.postDelayed(new HideViewRunnable(image, 0), 250L);
    }
}
