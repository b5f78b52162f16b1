/*
 * Handles the confirm button of a dialog for adding an account name. Blank input gets an error on
 * the field. Otherwise the keyboard is hidden, the dialog closed, the name added and saved, and
 * the account list dialog reopened with a fresh adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

public final class ExpenseNoteClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public ExpenseNoteClickListener(Dialog dialog, EditText input, VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because of trim(), text made only of whitespace counts as empty. The untrimmed text is
        // what gets stored.
        if (input.getText().toString().trim().length() == 0) {
            input.setError(StringDecoder.decode(-124518510239072L));
            return;
        }
        // The keyboard is hidden through the input's window token before the dialog that owns that
        // window is dismissed.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(-124565754879328L));
        IBinder windowToken = input.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        dialog.dismiss();
        activity.accountNames.add(input.getText().toString());
        // The whole list is saved as its toString() text each time a name is added.
        activity.writeDataFile(activity.accountNames.toString());
        // A new adapter over the same list replaces the old one instead of notifying it of the
        // change.
        VehicleExpenseDetailsActivity.AccountsAdapter categoriesAdapter = activity.new AccountsAdapter(activity.accountNames);
        activity.accountsRecycler.setAdapter(categoriesAdapter);
        activity.accountDialog.show();
    }
}
