/*
 * Dialog button handler that clears the activity's third expense image. It dismisses the dialog
 * and deletes the saved image file only in edit mode. It then shows a toast and resets the
 * third-image flag, the bitmap and the view to the empty placeholder.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;

public final class ClearImageDialogListener implements DialogInterface.OnClickListener {

    public final Dialog dialog;
    public final VehicleExpenseDetailsActivity activity;

    public ClearImageDialogListener(final VehicleExpenseDetailsActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        {
            dialog.dismiss();
            if (activity.isEditMode) {
                // The path joins the files directory, expense folder and expense file name with
                // decoded pieces. File.delete returns false rather than throwing when nothing is
                // there, and that result is not checked.
                new File(activity.getFilesDir() + StringDecoder.decode(-125459108076896L) + activity.expenseFolder + StringDecoder.decode(-119338779680096L) + activity.expenseFileName + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121670946921824L) + StringDecoder.decode(-119433268960608L)).delete();
            }
            Toast.makeText(activity, StringDecoder.decode(- 122469810838880L), Toast.LENGTH_SHORT).show();
            // The flag, the bitmap and the view are reset together so all three agree the slot is
            // empty, with the image_box resource shown as its background.
            activity.hasThirdImage = false;
            activity.thirdBitmap = null;
            activity.thirdImage.setImageBitmap(null);
            activity.thirdImage.setBackgroundResource(R.mipmap.image_box);
        }
    }
}
