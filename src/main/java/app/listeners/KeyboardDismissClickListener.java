/*
 * Click handler that hides the soft keyboard for the input's window and then dismisses the dialog.
 * It reaches the input-method service through MainActivity by a decoded service name.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.MainActivity;

import app.strings.StringDecoder;

public final class KeyboardDismissClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final EditText input;
	public final Dialog dialog;

	public KeyboardDismissClickListener(MainActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		MainActivity activity = this.activity;
		EditText input = this.input;
		Dialog dialog = this.dialog;
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(-42738037955936L));

		// Flag 0 passes no hide options; the keyboard is hidden before the dialog is dismissed.
		manager.hideSoftInputFromWindow(input.getWindowToken(), 0);

		dialog.dismiss();
	}
}
