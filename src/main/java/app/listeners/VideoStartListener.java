/*
 * Prepared listener that starts the VideoView once playback is ready. It then posts
 * CallbackRunnable with the ImageView and code 2 to run 250 ms later on a Handler bound to the
 * calling thread's looper.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.VideoView;

public final class VideoStartListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;
    public final ImageView imageView;

    public VideoStartListener(final VideoView videoView, final ImageView imageView) {
        this.videoView = videoView;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoView videoView = this.videoView;
        ImageView imageView = this.imageView;
        videoView.start();
        Handler handlerHide = new Handler();
        // The 250 ms delay matches VideoStartDelayedListener; only the runnable posted for the
        // image view differs.
        handlerHide.postDelayed(new CallbackRunnable(imageView, 2), 250);
    }
}
