/*
 * Moves focus to a given EditText on VehicleExpenseDetailsActivity and asks the input method to
 * show the keyboard.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

public final class InputFocusRunnable implements Runnable {
    public final VehicleExpenseDetailsActivity activity;
    public final EditText input;

    @Override
    public final void run() {
        final VehicleExpenseDetailsActivity activity = this.activity;
        final EditText editText = this.input;
        // Focus is requested first so the keyboard toggled below is directed at this field.
        // toggleSoftInput flips the keyboard's state, so if it is already showing, this call can
        // hide it instead.
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(StringDecoder.decode(-124677424029024L))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public InputFocusRunnable(final VehicleExpenseDetailsActivity activity, final EditText input) {
        this.activity = activity;
        this.input = input;
    }
}
