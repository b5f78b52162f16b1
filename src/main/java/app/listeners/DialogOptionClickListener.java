/*
 * Handles a tap on one of two dialog options chosen by mode. Mode 0 closes the dialog on a
 * MainActivity and opens VehicleResaleValueActivity with two fixed string extras. Any other mode
 * closes the dialog on a VehicleExpenseDetailsActivity and launches an implicit intent for a
 * result. The host's runtime class must match the mode, since each branch casts it and a mismatch
 * throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    /**
     * Only 0 is a distinct case; every other value, such as 1 or -1, falls to the default branch.
     */
    public final int mode;
    public final Dialog dialog;
    public final AppCompatActivity host;

    public DialogOptionClickListener(AppCompatActivity host, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                dialog.dismiss();
                Intent intent = new Intent(activity, VehicleResaleValueActivity.class);
                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60012396420448L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60051051126112L));
                activity.startActivity(intent);
                break;
            }
            default: {
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) host;
                dialog.dismiss();
                Intent intent = new Intent(
                        StringDecoder.decode(-122770458549600L));
                intent.setType(StringDecoder.decode(-122886422666592L));
                // Request code 103 lets the activity tell this reply apart from its other results.
                activity.startActivityForResult(intent, 103);
                break;
            }
        }
    }
}
