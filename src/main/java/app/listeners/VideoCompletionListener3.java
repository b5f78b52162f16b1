package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Restarting on every completion makes the video loop without end.
 */
public final class VideoCompletionListener3 implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoCompletionListener3(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
