/*
 * Runnable that gives an EditText focus and then asks the InputMethodManager to show the soft
 * keyboard for it; focus is requested first because showSoftInput acts on the view that is to take
 * input.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusKeyboardRunnable implements Runnable {

    public final EditText editText;
    public final InputMethodManager inputMethodManager;

    public FocusKeyboardRunnable(final EditText editText, final InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void run() {
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }
}
