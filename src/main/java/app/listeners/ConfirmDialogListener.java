/*
 * Serves two click roles chosen by kind: 0 asks for confirmation before ClearImageDialogListener
 * acts on an open dialog, and any other value copies a tapped category name into the activity's
 * selection field and closes the category list.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * For kind 0, owner is a VehicleExpenseDetailsActivity and dialog is a Dialog. Otherwise owner is
 * an CategoriesAdapter and the dialog field holds an CategoryHolder.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public ConfirmDialogListener(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Ask for confirmation before acting on the open dialog
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) this.owner;
                Dialog openDialog = (Dialog) this.dialog;
                String message = app.strings.StringDecoder.decode(-122186342997344L);
                String positiveLabel = app.strings.StringDecoder.decode(-122332371885408L);
                String negativeLabel = app.strings.StringDecoder.decode(-122349551754592L);
                // Only the positive button acts, handing the activity and the still-open dialog to
                // ClearImageDialogListener; the negative button has no listener, so pressing it
                // just closes the alert.
                Dialog confirmDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(positiveLabel, new ClearImageDialogListener(activity, openDialog))
                        .setNegativeButton(negativeLabel, null)
                        .create();
                // Not cancelable, so back press or a touch outside cannot dismiss it; the user
                // must press one of the two buttons.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
            default:
                // Apply the tapped item's text and close the list dialog
                VehicleExpenseDetailsActivity.CategoriesAdapter adapter = (VehicleExpenseDetailsActivity.CategoriesAdapter) this.owner;
                VehicleExpenseDetailsActivity.CategoriesAdapter.CategoryHolder itemHolder = (VehicleExpenseDetailsActivity.CategoriesAdapter.CategoryHolder) this.dialog;
                // The name is read from the holder's view at tap time, so it matches what the row
                // shows right then.
                adapter.activity.selectCategoryText.setText(itemHolder.nameText.getText().toString());
                adapter.activity.categoryDialog.dismiss();
                break;
        }
    }
}
