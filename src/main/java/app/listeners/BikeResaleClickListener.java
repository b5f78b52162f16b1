/*
 * Opens the resale value screen from MainActivity, passing the bike option's two fixed extras and
 * closing the picker dialog first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

/**
 * Click handler that closes the given dialog, then opens the resale value screen with two fixed
 * string extras.
 */
public final class BikeResaleClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MainActivity activity;

    public BikeResaleClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is dismissed before the new screen starts, so it is not still showing when
        // the user comes back.
        dialog.dismiss();
        Intent intent = new Intent(activity, VehicleResaleValueActivity.class);
        // The keys match BicycleResaleClickListener's, and only these decoded values differ, so
        // the resale screen reads the same keys whichever option was chosen.
        intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60699591187808L));
        intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60733950926176L));
        activity.startActivity(intent);
    }
}
