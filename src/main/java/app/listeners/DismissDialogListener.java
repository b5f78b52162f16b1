package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Both modes end by dismissing the dialog. mode only changes which static field is read first.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog2, int i2) {
        this.mode = i2;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog2 = this.dialog;
                Boolean bool = MainActivity.isLoaded;
                dialog2.dismiss();
                return;
            default:
                Dialog dialog3 = this.dialog;
                Bitmap bitmap = VehicleExpenseDetailsActivity.tempBitmap;
                dialog3.dismiss();
        }
    }
}
