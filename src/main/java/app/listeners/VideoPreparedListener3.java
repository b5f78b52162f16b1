package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

public final class VideoPreparedListener3 implements MediaPlayer.OnPreparedListener {
    public final VideoView video;
    public final ImageView image;

    public VideoPreparedListener3(VideoView video, ImageView image) {
        this.video = video;
        this.image = image;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Start playback, then hide the cover image 250 ms later so the video has time to draw.
        // The no-arg Handler binds to the current thread's looper.
        this.video.start();
        (new Handler()).postDelayed(
                new HideImageRunnable3(this.image),
                250L
        );
    }
}
