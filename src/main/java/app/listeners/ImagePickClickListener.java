/*
 * Closes the given dialog and launches a content picker from the expense details screen; the
 * chosen item comes back to that activity's onActivityResult under request code 101.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import app.strings.StringDecoder;

public final class ImagePickClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;

    public ImagePickClickListener(VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity, Dialog dialog) {
        this.activity = vehicleExpenseDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is dismissed before the picker starts, so it is no longer showing when the
        // picker returns.
        dialog.dismiss();
        Intent intent = new Intent(StringDecoder.decode(-123504897957216L));
        intent.setType(StringDecoder.decode(-123620862074208L));
        // The result must be matched on 101 in the activity, because that is the only code this
        // request uses.
        vehicleExpenseDetailsActivity.startActivityForResult(intent, 101);
    }
}
