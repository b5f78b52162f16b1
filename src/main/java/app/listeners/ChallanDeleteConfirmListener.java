/*
 * Click handler for a row in ChallanInfoActivity's history list that asks for confirmation before
 * deleting. It builds an AlertDialog on the adapter's activity with a decoded message and two
 * decoded button labels. The negative button goes to CancelDialogListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import bratanix.info.detailappvahan.ChallanInfoActivity;

public final class ChallanDeleteConfirmListener implements View.OnClickListener {
    public final ChallanInfoActivity.VehicleHistoryAdapter adapter;
    public final int position;

    public ChallanDeleteConfirmListener(ChallanInfoActivity.VehicleHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Asks before deleting. Only the positive button reaches ChallanDeleteListener, with the
     * position captured when this listener was made.
     */
    @Override
    public final void onClick(View view) {
        // The adapter's activity is the dialog's context, so the adapter must still be attached to
        // a live activity when the row is clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);

        String message = app.strings.StringDecoder.decode(-14034771516768L);
        builder.setMessage(message);

        String positiveText = app.strings.StringDecoder.decode(-14210865175904L);
        ChallanDeleteListener deleteListener = new ChallanDeleteListener(adapter, position);
        builder.setPositiveButton(positiveText, deleteListener);

        String negativeText = app.strings.StringDecoder.decode(-14228045045088L);
        CancelDialogListener dismissListener = new CancelDialogListener();
        builder.setNegativeButton(negativeText, dismissListener);

        // Nothing keeps the built dialog, so each click creates and shows a new one.
        builder.show();
    }
}
