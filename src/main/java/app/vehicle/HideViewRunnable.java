/*
 * Runnable that hides a given ImageView when run, so it can be posted to a handler or the UI
 * thread.
 */
package app.vehicle;

import android.view.View;
import android.widget.ImageView;

/**
 * Every mode sets the target to GONE.
 */
public final class HideViewRunnable implements Runnable {
    public final int mode;
    public final ImageView target;

    public HideViewRunnable(ImageView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // GONE also removes the view from layout, unlike INVISIBLE.
                target.setVisibility(View.GONE);
                break;
            default:
                target.setVisibility(View.GONE);
                break;
        }
    }
}
