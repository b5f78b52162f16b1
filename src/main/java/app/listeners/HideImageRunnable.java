package app.listeners;

import android.widget.ImageView;

/**
 * Runnable that hides the image. The value 8 is View.GONE, so the image also stops taking layout
 * space.
 */
public final class HideImageRunnable implements Runnable {
    public final ImageView imageView;

    public HideImageRunnable(ImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public final void run() {
        this.imageView.setVisibility(8);
    }
}
