/*
 * Handles the confirm button of a dialog that clears the expense's second image. It closes the
 * dialog, deletes the saved image file in edit mode, shows a toast, and resets the activity's
 * second-image flag, bitmap and view.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;

public final class ClearImageConfirmListener implements DialogInterface.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;

    public ClearImageConfirmListener(VehicleExpenseDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        // A saved file is only looked for in edit mode. The path joins the files directory, the
        // expense folder and the file name with decoded pieces. The boolean from delete() is
        // ignored, so a missing file fails quietly.
        if (activity.isEditMode) {
            File imageFile = new File(activity.getFilesDir() + StringDecoder.decode(-125459108076896L) + activity.expenseFolder + StringDecoder.decode(-119338779680096L) + activity.expenseFileName + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121576457641312L) + StringDecoder.decode(-119433268960608L));
            imageFile.delete();
        }
        Toast.makeText(activity, StringDecoder.decode(-123204250246496L), Toast.LENGTH_SHORT).show();
        // The flag, bitmap and ImageView are reset together so the activity's state matches the
        // empty placeholder box.
        activity.hasSecondImage = false;
        activity.secondBitmap = null;
        activity.secondImage.setImageBitmap(null);
        activity.secondImage.setBackgroundResource(R.mipmap.image_box);
    }
}
