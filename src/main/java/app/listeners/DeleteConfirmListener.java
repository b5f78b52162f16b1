package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleInfoActivity;

/**
 * Positive button of the delete prompt: removes the file at the bound position and refreshes the
 * history.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VehicleInfoActivity.VehicleHistoryAdapter holder;
    public final int position;

    public DeleteConfirmListener(VehicleInfoActivity.VehicleHistoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VehicleInfoActivity.VehicleHistoryAdapter holder = this.holder;
        // The position is the one captured when the row was bound.
        this.holder.files.get(this.position).delete();
        Toast.makeText(holder.activity, StringDecoder.decode(-127778390416736L), 0).show();
        // Reloaded after the delete so the list reflects the files left.
        holder.activity.loadHistory();
    }
}
