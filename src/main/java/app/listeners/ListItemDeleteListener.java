/*
 * Confirm handler for delete dialogs in two lists. Kind 0 deletes a licence history item through
 * its own delete method, shows a toast and calls reloadHistory. Other kinds pass the chosen file
 * to deleteRecursively on the expense screen, show a toast and call loadFiles. Both branches
 * reload from storage afterwards, so the adapter's list matches what remains.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

import app.strings.StringDecoder;

/**
 * Handles the confirm button of a delete dialog. Kind 0 casts `holder` to the licence history
 * adapter, and any other kind casts it to the expense file adapter.
 */
public final class ListItemDeleteListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> holder;
    /**
     * The adapter index fixed when the dialog was created. It indexes items or files directly.
     */
    public final int position;

    public ListItemDeleteListener(RecyclerView.Adapter<?> holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast depends on kind, and a mismatch throws ClassCastException before anything is
        // deleted.
        switch (this.kind) {
            case 0: {
                LicenseInfoActivity.HistoryAdapter adapter = (LicenseInfoActivity.HistoryAdapter) this.holder;

                // The position was captured when the dialog was built. If the list changed since
                // then, another item is deleted or the lookup goes out of bounds.
                adapter.items.get(position).delete();
                Context context = adapter.activity;

                Toast.makeText(context, StringDecoder.decode(-28332717645152L), Toast.LENGTH_SHORT).show();
                // The list is reloaded right after the delete so later positions match the stored
                // data.
                adapter.activity.reloadHistory();
                break;
            }
            default: {
                VehicleExpenseManagerActivity.ExpenseFileAdapter adapter = (VehicleExpenseManagerActivity.ExpenseFileAdapter) this.holder;

                adapter.activity.deleteRecursively(adapter.files.get(position));
                Context context = adapter.activity;

                Toast.makeText(context, StringDecoder.decode(-124973776772448L), Toast.LENGTH_SHORT).show();
                // Called after the delete and the toast, as in the history branch, so the screen
                // reflects the removal.
                adapter.activity.loadFiles();
                break;
            }
        }
    }
}
