package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Closes the input dialog, hides the soft keyboard tied to input, and returns to the account
 * dialog.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;
    public final VehicleExpenseDetailsActivity activity;

    public HideKeyboardClickListener(Dialog dialog, EditText input,
                                     VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden through input's window token, before the dismiss drops it.
        // Without this it can stay open over the account dialog.
        ((InputMethodManager) activity.getSystemService(
                StringDecoder.decode(-124621589454176L))).hideSoftInputFromWindow(
                input.getWindowToken(), 0);
        dialog.dismiss();
        // accountDialog must already have been built by SettingsSymbolAccountClickListener's default branch.
        // Otherwise it is null and this throws.
        activity.accountDialog.show();
    }
}
