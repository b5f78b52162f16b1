package app.vehicle;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView video;

    public VideoCompletionListener(VideoView video) {
        this.video = video;
    }

    /**
     * Restarting on completion loops the video for as long as the view plays.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        video.start();
    }
}
