package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final VideoView video;

    public VideoCompletionListener2(VideoView video) {
        this.video = video;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Restarting on completion loops the video until the view is stopped.
        this.video.start();
    }
}
