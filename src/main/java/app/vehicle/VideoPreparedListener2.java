package app.vehicle;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

import app.listeners.CityLookupRunnable;

/**
 * Starts playback once the video is prepared. After 250 ms it runs CityLookupRunnable with the
 * placeholder on the current thread's looper.
 */
public final class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener
{
    public final VideoView videoView;
    public final ImageView placeholder;

    public VideoPreparedListener2(final VideoView videoView, final ImageView placeholder) {
        super();
        this.videoView = videoView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        this.videoView.start();
        new Handler().postDelayed(new CityLookupRunnable(this.placeholder, 2), 250L);
    }
}
