/*
 * When run, waits 200 ms and then runs an ExpenseKeyboardRunnable built from the same activity and
 * EditText.
 */
package app.listeners;

import android.os.Handler;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

public final class DelayedFocusRunnable implements Runnable {
    public final VehicleExpenseManagerActivity activity;
    public final EditText editText;

    public DelayedFocusRunnable(VehicleExpenseManagerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public final void run() {
        // The no-argument Handler binds to the looper of the thread calling run, so run must
        // execute on a thread that has one, such as the main thread.
        new Handler().postDelayed(new ExpenseKeyboardRunnable(activity, editText), 200);
    }
}
