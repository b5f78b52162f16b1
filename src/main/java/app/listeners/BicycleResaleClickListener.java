/*
 * Closes MainActivity's picker dialog and opens VehicleResaleValueActivity with two fixed, decoded
 * string extras.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

import app.strings.StringDecoder;

/**
 * The extra keys are the same ids BikeResaleClickListener uses; only the decoded values differ, so
 * the resale screen gets the same keys with other values.
 */
public final class BicycleResaleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public BicycleResaleClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    /**
     * Closes the picker dialog first so it is not left showing behind the new screen. The resale
     * screen is then started with two fixed string extras.
     */
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        Intent intent = new Intent(mainActivity, VehicleResaleValueActivity.class);
        intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60398943477088L));
        intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60433303215456L));
        mainActivity.startActivity(intent);
    }
}
