/*
 * Starts playback once the video is prepared and, 250 ms later, runs HideViewRunnable with kind 1
 * on the image.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

import app.vehicle.HideViewRunnable;

public final class VideoPreparedDelayListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;
    public final ImageView image;

    public VideoPreparedDelayListener(VideoView video, ImageView image) {
        this.video = video;
        this.image = image;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback begins before the delay is scheduled, so the image stays up through the first
        // 250 ms of playback.
        this.video.start();
        (new Handler()).postDelayed(
                new HideViewRunnable(this.image, 1),
                250L
        );
    }
}
