/*
 * Deferred action switched on kind. Kinds 0 and 1 each open a different fixed link in a custom tab
 * through MainActivity.openCustomTab, and every other kind hides an ImageView.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import bratanix.info.detailappvahan.MainActivity;

import app.strings.StringDecoder;

/**
 * The target is typed as KeyEvent.Callback so it can hold either an Activity or a View. Kinds 0
 * and 1 need a MainActivity, and any other kind needs an ImageView.
 */
public final class InsuranceServicesTabRunnable implements Runnable {
    /**
     * 0 and 1 select a link, and every other value selects the hide branch, so the type target
     * must have depends on this value.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.openCustomTab(StringDecoder.decode(-61807692750176L));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.openCustomTab(StringDecoder.decode(-61915066932576L));
                return;
            default:
                // The cast happens inside run, so a target of the wrong type only fails when the
                // runnable executes.
                ImageView imageView = (ImageView) this.target;
                // 8 is View.GONE, so the image is hidden and takes no layout space.
                imageView.setVisibility(View.GONE);
                return;
        }
    }

    public InsuranceServicesTabRunnable(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
