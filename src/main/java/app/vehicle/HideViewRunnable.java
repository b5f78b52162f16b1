package app.vehicle;

import android.view.View;
import android.widget.ImageView;

import bratanix.info.detailappvahan.VehicleResaleValueActivity;

/**
 * Every mode ends with the target set to GONE. Modes other than 0 also read
 * ValueTask.TASK_DEFAULT_VALUE first.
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
                target.setVisibility(View.GONE);
                break;
            default:
                // the value is not used
                int status = VehicleResaleValueActivity.ValueTask.TASK_DEFAULT_VALUE;
                target.setVisibility(View.GONE);
                break;
        }
    }
}
