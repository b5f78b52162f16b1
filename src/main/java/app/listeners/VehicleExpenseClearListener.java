/*
 * Clears the first image of an expense entry when the dialog button is pressed. It dismisses the
 * dialog and, only in edit mode, deletes the saved image file. It then shows a toast and resets
 * the activity's first-image flag, bitmap and view to the empty image box.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;

import app.strings.StringDecoder;

public final class VehicleExpenseClearListener implements DialogInterface.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;

    public VehicleExpenseClearListener(VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity, Dialog dialog) {
        this.activity = vehicleExpenseDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        if (vehicleExpenseDetailsActivity.isEditMode) {
            // The path is built under the app's files directory from the expense folder and file
            // name, joined with decoded pieces; File.delete returns false instead of throwing when
            // the file is missing, and the result is not checked.
            new File(vehicleExpenseDetailsActivity.getFilesDir() + StringDecoder.decode(-125459108076896L) + vehicleExpenseDetailsActivity.expenseFolder + StringDecoder.decode(-119338779680096L) + vehicleExpenseDetailsActivity.expenseFileName + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121481968360800L) + StringDecoder.decode(-119433268960608L)).delete();
        }
        Toast.makeText(vehicleExpenseDetailsActivity, StringDecoder.decode(-123938689654112L), Toast.LENGTH_SHORT).show();
        // The in-memory state is reset in both modes, so an entry that was never saved also loses
        // its picture.
        vehicleExpenseDetailsActivity.hasFirstImage = false;
        vehicleExpenseDetailsActivity.firstBitmap = null;
        vehicleExpenseDetailsActivity.firstImage.setImageBitmap(null);
        // The placeholder background is restored after the bitmap is cleared, so the box stays
        // visible.
        vehicleExpenseDetailsActivity.firstImage.setBackgroundResource(R.mipmap.image_box);
    }
}
