package app.vehicle;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VehicleVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView video;

    public VehicleVideoCompletionListener(VideoView video) {
        this.video = video;
    }

    /**
     * Restarting on completion loops the video until the view stops.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        video.start();
    }
}
