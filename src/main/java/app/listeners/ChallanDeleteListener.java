/*
 * Dialog button handler that deletes the history file at this position in the adapter's file list,
 * shows a toast, and then has the activity reload its history.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.ChallanInfoActivity;

public final class ChallanDeleteListener implements DialogInterface.OnClickListener {
    public final ChallanInfoActivity.VehicleHistoryAdapter adapter;
    public final int position;

    public ChallanDeleteListener(ChallanInfoActivity.VehicleHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // File.delete reports failure by returning false rather than throwing, so the toast and
        // the reload run whether or not the delete succeeded.
        adapter.files.get(position).delete();
        Toast.makeText(adapter.activity, StringDecoder.decode(-14240929946976L), Toast.LENGTH_SHORT).show();
        adapter.activity.loadHistory();
    }
}
