package app.listeners;

import android.view.View;
import android.widget.ImageView;

public final class HideImageRunnable3 implements Runnable {
    public final ImageView imageView;

    public HideImageRunnable3(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // GONE also frees the image's layout space, unlike INVISIBLE.
        imageView.setVisibility(View.GONE);
    }
}
