/*
 * Runnable for the expense activity that looks up a system service by a decoded name, casts it to
 * InputMethodManager, and posts a FocusKeyboardRunnable with the field and that manager 100 ms
 * later.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

import app.strings.StringDecoder;

public final class ExpenseKeyboardRunnable implements Runnable {
	public final VehicleExpenseManagerActivity activity;
	public final EditText input;

	public ExpenseKeyboardRunnable(VehicleExpenseManagerActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public final void run() {

		InputMethodManager manager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(-125566482259296L));

		// postDelayed on the view queues the follow-up on the UI thread, not here.
		input.postDelayed(new FocusKeyboardRunnable(input, manager), 100L);
	}
}
