package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Restarts the same video on every completion, so playback repeats.
 */
public final class VideoLoopCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoView videoView;

    public VideoLoopCompletionListener(final VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        videoView.start();
    }
}
