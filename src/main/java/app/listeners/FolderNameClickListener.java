/*
 * Validates a folder name typed in a dialog and creates that folder under the app's internal files
 * directory. It then reloads the activity's files and opens the sub-manager screen for that
 * folder.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;
import app.strings.StringDecoder;

import java.io.File;
import java.util.regex.Pattern;

public final class FolderNameClickListener implements View.OnClickListener {
    public final VehicleExpenseManagerActivity activity;
    public final Dialog dialog;
    public final EditText input;

    public FolderNameClickListener(VehicleExpenseManagerActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A blank or whitespace-only name gets an error, and the dialog stays open; the same
        // happens when the pattern finds no match in the name.
        if (input.getText().toString().trim().length() == 0) {
            input.setError(StringDecoder.decode(-125111215725920L));
            return;
        }
        if (!Pattern.compile(StringDecoder.decode(-125162755333472L)).matcher(input.getText().toString()).find()) {
            input.setError(StringDecoder.decode(-125321669123424L));
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(-125403273502048L));
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        // The path is the internal files directory, a decoded separator and the typed text as
        // entered, untrimmed.
        File folder = new File(activity.getFilesDir() + StringDecoder.decode(-125459108076896L) + input.getText().toString());
        // An existing folder with the same name is reused, not treated as an error.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        dialog.dismiss();
        activity.loadFiles();
        Intent intent = new Intent(activity, VehicleExpenseSubManagerActivity.class);
        // The same untrimmed text is passed to the next screen.
        intent.putExtra(StringDecoder.decode(-126657403952480L), input.getText().toString());
        activity.startActivity(intent);
    }
}
