/*
 * Handles a dialog button, with the action picked by mode. Mode 0 dismisses the dialog and opens
 * VehicleResaleValueActivity with two string extras. Mode 1 dismisses it and starts an intent
 * whose URI is a decoded prefix followed by the app's package name. Any other mode leaves the
 * dialog open and first asks for confirmation. The host must be the class that each branch casts
 * to.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.strings.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainActivity activity = (MainActivity) host;
                dialog.dismiss();
                final Intent intent = new Intent(activity, VehicleResaleValueActivity.class);
                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60209964916064L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60248619621728L));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                final SettingsActivity settingsActivity = (SettingsActivity) host;
                dialog.dismiss();
                // The package name is added directly after the decoded prefix, and no separator is
                // inserted here.
                final Intent intent = new Intent(StringDecoder.decode(-111208406588768L), Uri.parse(StringDecoder.decode(-111324370705760L) + settingsActivity.getPackageName()));
                settingsActivity.startActivity(intent);
                return;
            }
            default: {
                final VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) host;
                // The first dialog is passed to ClearImageConfirmListener instead of being
                // dismissed here, so what happens to it is left to the positive button. The
                // negative button has a null listener, so it only closes the confirmation.
                final Dialog confirmDialog = new AlertDialog.Builder(expenseActivity).setMessage(StringDecoder.decode(-122920782404960L)).setPositiveButton(StringDecoder.decode(-123066811293024L), new ClearImageConfirmListener(expenseActivity, dialog)).setNegativeButton(StringDecoder.decode(-123083991162208L), null).create();
                // The confirmation is not cancelable, so back or an outside tap cannot close it
                // and only its two buttons can.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                return;
            }
        }
    }

    public DialogActionListener(final AppCompatActivity host, final Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }
}
