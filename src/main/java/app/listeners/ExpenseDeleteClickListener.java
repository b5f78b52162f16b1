/*
 * Asks the user to confirm before expense data is cleared, and hands the actual clearing to
 * VehicleExpenseClearListener along with the activity and the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import app.strings.StringDecoder;

public final class ExpenseDeleteClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;

    public ExpenseDeleteClickListener(VehicleExpenseDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The negative button has no listener, so pressing it only closes the confirmation and
        // leaves the data unchanged.
        AlertDialog confirmDialog = new AlertDialog.Builder(activity).setMessage(StringDecoder.decode(-123655221812576L)).setPositiveButton(StringDecoder.decode(-123801250700640L), new VehicleExpenseClearListener(activity, dialog)).setNegativeButton(StringDecoder.decode(-123818430569824L), (DialogInterface.OnClickListener) null).create();
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // user must choose one of the two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
