package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

// Restarts playback when the video ends, so it loops.
public final class VideoLoopListener2 implements MediaPlayer.OnCompletionListener {
    /**
     * Fires on each completion, so every end of the video triggers another start.
     */
    public final VideoView videoView;

    public VideoLoopListener2(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.start();
    }
}
