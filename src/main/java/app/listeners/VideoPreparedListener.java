/*
 * Starts the video as soon as the player reports it is prepared, and 250 ms later runs
 * ActionRunnable kind 2 on the image view.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ImageView imageView;
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView, ImageView imageView) {
        this.videoView = videoView;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        ImageView imageView = this.imageView;
        videoView.start();
        // new Handler() uses the looper of the thread that runs this callback.
        new Handler().postDelayed(new ActionRunnable(imageView, 2), 250L);
    }
}
