/*
 * Prepared listener for a VideoView: it starts playback and delays the image step by 250 ms.
 */
package app.vehicle;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

import app.listeners.DelayedLaunchRunnable;

public final class ChallanVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;
    public final ImageView image;

    public ChallanVideoPreparedListener(VideoView video, ImageView image) {
        this.video = video;
        this.image = image;
    }

    /**
     * Starts playback once prepared, then after 250 ms runs DelayedLaunchRunnable with mode 2 on
     * the image.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        video.start();
        // A Handler built without a looper binds to the calling thread's looper and throws if that
        // thread has none.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLaunchRunnable(image, 2), 250L);
    }
}
