/*
 * Loops a video: each time playback completes, the callback starts the same VideoView again, so it
 * keeps repeating.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoLoopListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
