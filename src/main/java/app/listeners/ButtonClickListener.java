package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import bratanix.info.detailappvahan.CarInfoFinalActivity;
import bratanix.info.detailappvahan.RTOExamPreparationActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Mode 0 backs out of CarInfoFinalActivity, mode 1 out of RTOExamPreparationActivity, and any
 * other mode dismisses a Dialog. target must match the mode's type, or the cast throws
 * ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ButtonClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                int flags = CarInfoFinalActivity.NO_FLAGS;
                ((CarInfoFinalActivity) obj).onBackPressed();
                return;
            case 1:
                int partFlag = RTOExamPreparationActivity.sPartFlag;
                ((RTOExamPreparationActivity) obj).onBackPressed();
                return;
            default:
                Bitmap bitmap = VehicleExpenseDetailsActivity.tempBitmap;
                ((Dialog) obj).dismiss();
                return;
        }
    }
}
