/*
 * Runnable for the main activity that fetches the input-method service by a decoded name and posts
 * a ShowKeyboardRunnable with the field and that manager 100 ms later.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.MainActivity;

import app.strings.StringDecoder;

public final class MainKeyboardRunnable implements Runnable {
	public final MainActivity activity;
	public final EditText input;

	public MainKeyboardRunnable(MainActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public final void run() {
		// The activity serves only as a Context here, to reach the system service.
		Context context = this.activity;
		EditText input = this.input;

		InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(-42682203381088L));

		input.postDelayed(new ShowKeyboardRunnable(input, manager), 100L);
	}
}
