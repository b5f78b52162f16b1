/*
 * Gives keyboard focus to an expense input and forces the soft keyboard, as a Runnable that does
 * this when it is run rather than when it is built.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import app.strings.StringDecoder;

public final class FocusInputRunnable implements Runnable {
    public final VehicleExpenseDetailsActivity activity;
    public final EditText input;

    public FocusInputRunnable(VehicleExpenseDetailsActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void run() {
        // The service name is decoded and the result cast to InputMethodManager; toggleSoftInput
        // shows the keyboard with SHOW_FORCED, but hides it if it is already showing.
        input.requestFocus();
        ((InputMethodManager) activity.getSystemService(StringDecoder.decode(-124355301481824L))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
