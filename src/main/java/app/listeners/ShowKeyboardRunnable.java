/*
 * Gives focus to the stored EditText and then asks the InputMethodManager to show the soft
 * keyboard for it, passing 0 for no extra show flags. Focus comes first because showSoftInput acts
 * on the view that holds input focus.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;

    public ShowKeyboardRunnable(EditText editText, InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void run() {
        EditText editText = this.editText;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }
}
