/*
 * Click listener for a button inside a Dialog, where kind picks the host and what follows. Kind 0
 * starts VehicleResaleValueActivity from MainActivity with two fixed string extras. Any other kind
 * starts an intent for content of a given MIME type and returns the pick to
 * VehicleExpenseDetailsActivity's result handling.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;
import app.strings.StringDecoder;

/**
 * Kind 0 expects a MainActivity host, and any other kind expects a VehicleExpenseDetailsActivity.
 * In both cases the dialog is dismissed before the next screen or chooser opens.
 */
public final class ElectricCarResaleGalleryClickListener implements View.OnClickListener {
    /**
     * Stored as AppCompatActivity and cast in onClick according to kind. A mismatched pair fails
     * only when the button is clicked.
     */
    public final AppCompatActivity host;
    public final int kind;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                // The dialog is dismissed first so it is no longer showing when the user comes
                // back to this screen.
                Dialog dialog = this.dialog;
                dialog.dismiss();
                Intent intent = new Intent(mainActivity, VehicleResaleValueActivity.class);
                // Two string extras are attached for the resale screen.
                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-59883547401568L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-59922202107232L));
                mainActivity.startActivity(intent);
                break;
            default:
                VehicleExpenseDetailsActivity detailsActivity = (VehicleExpenseDetailsActivity) this.host;
                Dialog imageDialog = this.dialog;
                imageDialog.dismiss();
                // The action and the MIME type given to setType both come from decoded strings.
                // setType clears any data Uri, so the intent carries only the action and the type.
                Intent pickIntent = new Intent(StringDecoder.decode(-122036019141984L));
                pickIntent.setType(StringDecoder.decode(-122151983258976L));
                // The result returns to the details activity's onActivityResult under request code
                // 105. Both must be changed together.
                detailsActivity.startActivityForResult(pickIntent, 105);
                break;
        }
    }

    public ElectricCarResaleGalleryClickListener(AppCompatActivity host, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }
}
