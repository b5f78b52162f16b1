/*
 * Asks for confirmation before deleting a list item. It builds an alert dialog on the adapter's
 * activity; the positive button hands the adapter and item position to a ListItemDeleteListener,
 * and the negative button gets a CancelDialogListener. The kind decides which of two adapter types
 * is expected and which delete kind is passed on.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;
import app.strings.StringDecoder;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    /**
     * Kind 0 expects a license history adapter and passes delete kind 0; every other value expects
     * an expense file adapter and passes kind 1.
     */
    public final int kind;
    /**
     * The item position is fixed when the listener is created and is forwarded unchanged to the
     * delete listener.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The adapter's type must match the kind, or this cast throws ClassCastException.
                LicenseInfoActivity.HistoryAdapter historyAdapter = (LicenseInfoActivity.HistoryAdapter) this.adapter;
                AlertDialog.Builder builder = new AlertDialog.Builder(historyAdapter.activity);
                builder.setMessage(StringDecoder.decode(-28126559214944L));
                // Kind 0 maps to ListItemDeleteListener kind 0 with cancel kind 1. The other
                // branch uses kind 1 with cancel kind 3.
                builder.setPositiveButton(StringDecoder.decode(-28302652874080L), new ListItemDeleteListener(historyAdapter, position, 0));
                builder.setNegativeButton(StringDecoder.decode(-28319832743264L), new CancelDialogListener());
                builder.show();
                break;
            default:
                VehicleExpenseManagerActivity.ExpenseFileAdapter expenseFileAdapter = (VehicleExpenseManagerActivity.ExpenseFileAdapter) this.adapter;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(expenseFileAdapter.activity);
                builder2.setMessage(StringDecoder.decode(-124733258603872L));
                builder2.setPositiveButton(StringDecoder.decode(-124943712001376L), new ListItemDeleteListener(expenseFileAdapter, position, 1));
                builder2.setNegativeButton(StringDecoder.decode(-124960891870560L), new CancelDialogListener());
                builder2.show();
                break;
        }
    }

    public ConfirmDeleteListener(RecyclerView.Adapter<?> adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
