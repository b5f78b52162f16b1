/*
 * Runs when the user confirms deleting a history entry. It deletes the adapter's file at the
 * stored position, shows a toast and has the activity reload its history.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleInfoActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VehicleInfoActivity.VehicleHistoryAdapter adapter;
    public final int position;

    public DeleteConfirmListener(VehicleInfoActivity.VehicleHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The position is fixed when the listener is created, so it indexes the files list as it
        // was at that moment.
        this.adapter.files.get(this.position).delete();
        Toast.makeText(adapter.activity, StringDecoder.decode(-127778390416736L), Toast.LENGTH_SHORT).show();
        adapter.activity.loadHistory();
    }
}
