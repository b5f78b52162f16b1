/*
 * On click, hides the soft keyboard for the window holding the given EditText and then dismisses
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

public final class ExpenseDialogClickListener implements View.OnClickListener {
    public final VehicleExpenseManagerActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public ExpenseDialogClickListener(VehicleExpenseManagerActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    /**
     * The system service named by the decoded string is cast to InputMethodManager. The EditText's
     * window token picks which window's keyboard to hide, and flag 0 asks for no special hiding
     * behaviour.
     */
    public final void onClick(View view) {
        ((InputMethodManager) this.activity.getSystemService(StringDecoder.decode(-125622316834144L))).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }
}
