/*
 * Couples a VideoView with its placeholder ImageView: when the media is ready, playback begins and
 * the placeholder is handed to a delayed CityLookupOpenAppRunnable.
 */
package app.vehicle;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

import app.listeners.CityLookupOpenAppRunnable;

/**
 * Starts playback once the video is prepared. After 250 ms it runs CityLookupOpenAppRunnable with the
 * placeholder on the current thread's looper.
 */
public final class VehicleInfoVideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final VideoView videoView;
    public final ImageView placeholder;

    public VehicleInfoVideoPreparedListener(final VideoView videoView, final ImageView placeholder) {
        super();
        this.videoView = videoView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        this.videoView.start();
        // The value 2 is passed to CityLookupOpenAppRunnable as it stands, and the no-argument
        // Handler needs the calling thread to have a Looper.
        new Handler().postDelayed(new CityLookupOpenAppRunnable(this.placeholder, 2), 250L);
    }
}
