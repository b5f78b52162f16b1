/*
 * Hides one image view with GONE, so it also stops taking layout space, when the runnable runs.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

public final class HideImageRunnable implements Runnable {
    public final ImageView imageView;

    public HideImageRunnable(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        this.imageView.setVisibility(View.GONE);
    }
}
