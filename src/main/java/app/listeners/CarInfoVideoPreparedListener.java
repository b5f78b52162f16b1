/*
 * Prepared listener for a VideoView paired with an ImageView, both fixed at construction. The
 * MediaPlayer argument is not used. Playback and the follow-up step go through the stored views.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Starts playback as soon as the video is prepared, then runs InsuranceServicesTabRunnable with the
 * image view 250 ms later.
 */
public final class CarInfoVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final ImageView imageView;

    public CarInfoVideoPreparedListener(VideoView videoView, ImageView imageView) {
        this.videoView = videoView;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        ImageView imageView = this.imageView;
        // start is called only from onPrepared, so playback never begins before the media is
        // ready.
        videoView.start();
        // new Handler() binds to the looper of the thread calling onPrepared.
        new Handler().postDelayed(new InsuranceServicesTabRunnable(imageView, 2), 250L);
    }
}
