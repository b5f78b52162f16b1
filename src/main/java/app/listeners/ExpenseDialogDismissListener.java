/*
 * Handles a click that closes one dialog, hides the soft keyboard tied to its text field, and then
 * shows the activity's categoryDialog. The effect is that one dialog is swapped for another on
 * VehicleExpenseDetailsActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import app.strings.StringDecoder;

public final class ExpenseDialogDismissListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;
    public final EditText input;

    public ExpenseDialogDismissListener(Dialog dialog, EditText editText, VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ((InputMethodManager) activity.getSystemService(StringDecoder.decode(-124299466906976L))).hideSoftInputFromWindow(input.getWindowToken(), 0);
        // categoryDialog must already be set on the activity. If it is null here, the call throws
        // NullPointerException.
        activity.categoryDialog.show();
    }
}
