/*
 * Click handler for a dialog option shown in MainActivity that leads to the resale value screen.
 * The dialog is dismissed before the new activity starts, so it is not left open behind it. The
 * extras are two decoded key and value pairs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

/**
 * Closes the dialog, then opens VehicleResaleValueActivity with two string extras. These are the
 * steps of DialogActionListener mode 0, with different string constants.
 */
public final class BusResaleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        dialog.dismiss();
        final Intent intent = new Intent(activity, VehicleResaleValueActivity.class);
        // These two keys are the same ones CarResaleCameraClickListener kind 0 uses. Only the
        // decoded values differ, and those values are what set this entry point apart.
        intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60119770602848L));
        intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60158425308512L));
        activity.startActivity(intent);
    }

    public BusResaleClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
