package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.strings.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

/**
 * The mode sets the action and the required host type. Mode 0 needs MainActivity, 1 needs
 * SettingsActivity, and anything else needs VehicleExpenseDetailsActivity. A mismatched host
 * throws ClassCastException.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainActivity activity = (MainActivity) host;
                final Dialog dialog = this.dialog;
                final Boolean isLoaded = MainActivity.isLoaded;
                // The dialog is dismissed before the next screen starts, so it is not left open
                // behind it.
                dialog.dismiss();
                final Intent intent = new Intent(activity, VehicleResaleValueActivity.class);
                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60209964916064L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60248619621728L));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                final SettingsActivity activity2 = (SettingsActivity) host;
                final Dialog dlgDeleteData = this.dialog;
                final int mode_DELETE_DATA = SettingsActivity.MODE_NONE;
                dlgDeleteData.dismiss();
                // The URI is a decoded prefix followed by this app's package name.
                final Intent intent2 = new Intent(StringDecoder.decode(-111208406588768L), Uri.parse(StringDecoder.decode(-111324370705760L) + activity2.getPackageName()));
                activity2.startActivity(intent2);
                return;
            }
            default: {
                final VehicleExpenseDetailsActivity activity3 = (VehicleExpenseDetailsActivity) host;
                final Dialog dialogPreviewImage = this.dialog;
                final Bitmap temp_bitmap = VehicleExpenseDetailsActivity.tempBitmap;
                // The negative button has no listener, so pressing it only closes this
                // confirmation. The preview dialog is passed to ClearImageConfirmListener.
                final Dialog create = new AlertDialog.Builder(activity3).setMessage(StringDecoder.decode(-122920782404960L)).setPositiveButton(StringDecoder.decode(-123066811293024L), new ClearImageConfirmListener(activity3, dialogPreviewImage)).setNegativeButton(StringDecoder.decode(-123083991162208L), null).create();
                // Back or an outside tap cannot close it, so one of the two buttons must be
                // pressed.
                create.setCancelable(false);
                create.show();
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
