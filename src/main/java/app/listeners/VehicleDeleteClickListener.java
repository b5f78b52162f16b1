/*
 * Shows a confirmation dialog when a history row's delete control is clicked. The positive button
 * passes the same adapter and position to DeleteConfirmListener, which removes the file. The
 * negative button uses CancelDialogListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleInfoActivity;

public final class VehicleDeleteClickListener implements View.OnClickListener {
    public final VehicleInfoActivity.VehicleHistoryAdapter holder;
    public final int position;

    public VehicleDeleteClickListener(VehicleInfoActivity.VehicleHistoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VehicleInfoActivity.VehicleHistoryAdapter holder = this.holder;
        int position = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);
        builder.setMessage(StringDecoder.decode(-127572231986528L));
        // Nothing is deleted here; the file is removed only if the user presses the positive
        // button.
        builder.setPositiveButton(StringDecoder.decode(-127748325645664L), new DeleteConfirmListener(holder, position));
        builder.setNegativeButton(StringDecoder.decode(-127765505514848L), new CancelDialogListener());
        builder.show();
    }
}
