/*
 * Calls start() again on the stored VideoView whenever playback completes, so the video loops.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoRestartListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final VideoView videoView;

    public VideoRestartListener(VideoView videoView, int mode) {
        this.mode = mode;
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Both branches call start() on the same view, so mode does not change the behaviour.
        switch (this.mode) {
            case 0:
                this.videoView.start();
                return;
            default:
                VideoView videoView = this.videoView;
                videoView.start();
                return;
        }
    }
}
