package app.listeners;

import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import app.strings.StringDecoder;

public final class FocusInputRunnable implements Runnable {
    public final VehicleExpenseDetailsActivity activity;
    public final EditText input;

    public FocusInputRunnable(VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity, EditText editText) {
        this.activity = vehicleExpenseDetailsActivity;
        this.input = editText;
    }

    @Override
    public final void run() {
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = this.activity;
        EditText editText = this.input;
        Bitmap bitmap = VehicleExpenseDetailsActivity.tempBitmap;
        vehicleExpenseDetailsActivity.getClass();
        // Focus is given to the field first so the keyboard has a target. Flag 2 is SHOW_FORCED,
        // and because this is a toggle it hides the keyboard if it is already showing.
        editText.requestFocus();
        ((InputMethodManager) vehicleExpenseDetailsActivity.getSystemService(StringDecoder.decode(-124355301481824L))).toggleSoftInput(2, 0);
    }
}
