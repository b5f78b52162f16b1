package app.vehicle;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Restarts the video each time it ends, so it plays in a loop.
 */
public final class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener
{
    public final VideoView videoView;
    
    public VideoCompletionListener2(final VideoView videoView) {
        super();
        this.videoView = videoView;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
