/*
 * Adds a category typed by the user to VehicleExpenseDetailsActivity. After a non-empty check it
 * hides the keyboard, closes the input dialog, appends the text to categoryNames, saves the
 * collection, rebuilds the categories list and shows categoryDialog again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

public final class ExpenseAddItemListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final EditText input;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        if (input.getText().toString().trim().length() == 0) {
            input.setError(StringDecoder.decode(-124196387691872L));
            return;
        }
        ((InputMethodManager) activity.getSystemService(StringDecoder.decode(-124243632332128L))).hideSoftInputFromWindow(input.getWindowToken(), 0);
        dialog.dismiss();
        // The text is stored untrimmed, so any surrounding spaces stay in the category name.
        activity.categoryNames.add(input.getText().toString());
        // The collection is saved as its toString text before the adapter is rebuilt.
        activity.writeFilesDirFile(activity.categoryNames.toString());
        // A new adapter over the same collection replaces the old one, so the added name shows in
        // the list.
        final VehicleExpenseDetailsActivity.CategoriesAdapter adapter = activity.new CategoriesAdapter(activity.categoryNames);
        activity.categoriesRecycler.setAdapter(adapter);
        activity.categoryDialog.show();
    }

    public ExpenseAddItemListener(final Dialog dialog, final EditText input, final VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }
}
