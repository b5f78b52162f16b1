package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

/**
 * Closes the expense dialog together with its soft keyboard.
 */
public final class ExpenseDialogClickListener implements View.OnClickListener {
    public final VehicleExpenseManagerActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public ExpenseDialogClickListener(VehicleExpenseManagerActivity vehicleExpenseManagerActivity, EditText editText2, Dialog dialog2) {
        this.activity = vehicleExpenseManagerActivity;
        this.editText = editText2;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        View view2 = this.editText;
        Dialog dialog2 = this.dialog;
        int i2 = VehicleExpenseManagerActivity.START_INDEX;
        this.activity.getClass();
        ((InputMethodManager) this.activity.getSystemService(StringDecoder.decode(-125622316834144L))).hideSoftInputFromWindow(view2.getWindowToken(), 0);
        dialog2.dismiss();
    }
}
