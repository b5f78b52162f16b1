/*
 * Asks for confirmation before a document entry is deleted. A click builds an alert whose confirm
 * button passes the adapter and position on to MediaDeleteClickListener, and whose other button
 * cancels.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final MainActivity.VehicleDocsAdapter adapter;
    public final int position;

    public DeleteConfirmClickListener(MainActivity.VehicleDocsAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is captured when the listener is created, so it names the row bound at that
        // time, not the row at click time.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The dialog uses the adapter's activity as its context.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage(StringDecoder.decode(-37867545042272L));
        builder.setPositiveButton(StringDecoder.decode(-38030753799520L), new MediaDeleteClickListener(adapter, position));
        builder.setNegativeButton(StringDecoder.decode(-38047933668704L), new CancelDialogListener());
        builder.show();
    }
}
