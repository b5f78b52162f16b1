package app.listeners;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the image when run; both modes set GONE, which also frees the space it took in the layout.
 */
public final class HideImageRunnable2 implements Runnable {
    public final int mode;
    public final ImageView imageView;

    public HideImageRunnable2(ImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.imageView.setVisibility(View.GONE);
                return;
            default:
                imageView.setVisibility(View.GONE);
                return;
        }
    }
}
