/*
 * Prepared listener that starts the VideoView as soon as playback is ready. Then, 250 ms later, it
 * runs HideImageRunnable for the ImageView on a Handler bound to the calling thread's looper.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

public final class VideoStartDelayedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;
    public final ImageView imageView;

    public VideoStartDelayedListener(final VideoView videoView, final ImageView imageView) {
        this.videoView = videoView;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoView videoView = this.videoView;
        ImageView imageView = this.imageView;
        videoView.start();
        // The no-argument Handler constructor needs a Looper on the thread that calls onPrepared.
        Handler handler = new Handler();
        handler.postDelayed(new HideImageRunnable(imageView), 250);
    }
}
