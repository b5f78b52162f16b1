/*
 * OnPreparedListener for a VideoView with an ImageView kept alongside it. Playback starts only
 * once the media is prepared, and the image is handed to HideImageRunnable a quarter second later.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Starts playback once the video is prepared, then hides the image 250 ms later. The modes differ
 * only in the mode given to HideImageRunnable.
 */
public final class VideoCoverPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoView video;
    public final ImageView image;

    public VideoCoverPreparedListener(VideoView video, ImageView image, int mode) {
        this.mode = mode;
        this.video = video;
        this.image = image;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Both branches run identical steps, so the value of mode does not change what happens.
        switch (mode) {
            case 0: {
                VideoView video = this.video;
                ImageView image = this.image;
                video.start();
                // new Handler() binds to the current thread's looper. The image therefore stays
                // over the video for a quarter second after start.
                new Handler().postDelayed(
                        new HideImageRunnable(image), 250L);
                break;
            }
            default: {
                VideoView video = this.video;
                ImageView image = this.image;
                // start is called before the delay is posted, so the 250 ms is counted from the
                // moment playback is requested.
                video.start();
                new Handler().postDelayed(
                        new HideImageRunnable(image), 250L);
                break;
            }
        }
    }
}
