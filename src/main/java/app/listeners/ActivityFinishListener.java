/*
 * Dialog button listener that finishes the VehicleExpenseDetailsActivity it was built with;
 * onClick ignores the dialog and the button id, so every button it is attached to closes the
 * screen.
 */
package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

public final class ActivityFinishListener implements DialogInterface.OnClickListener {

    public final VehicleExpenseDetailsActivity activity;

    public ActivityFinishListener(final VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
