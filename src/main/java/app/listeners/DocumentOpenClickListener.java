/*
 * Opens the documents screen for one vehicle in the list. It builds a folder path from the
 * external storage root, the Pictures directory, the app name and the vehicle number shown in the
 * clicked row. It passes that path, together with the name of the adapter's file at this row's
 * position, to MyDocumentsActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.R;
import app.strings.StringDecoder;

public final class DocumentOpenClickListener implements View.OnClickListener {
    public final MainActivity.VehicleDocsAdapter adapter;
    public final MainActivity.VehicleDocsAdapter.VehicleDocViewHolder item;
    /**
     * The row index captured when the listener was created, used to pick the entry from
     * adapter.files.
     */
    public final int position;

    public DocumentOpenClickListener(MainActivity.VehicleDocsAdapter adapter, MainActivity.VehicleDocsAdapter.VehicleDocViewHolder item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append(StringDecoder.decode(-42570534231392L));
        sb.append(Environment.DIRECTORY_PICTURES);
        sb.append(StringDecoder.decode(-42579124165984L));
        sb.append(adapter.activity.getResources().getString(R.string.app_name));
        sb.append(StringDecoder.decode(-42587714100576L));
        // The vehicle number is read from the row's text view at click time, so the path follows
        // whatever that view shows.
        sb.append(item.vehicleNumberText.getText().toString());
        String path = sb.toString();
        Intent intent = new Intent(adapter.activity, MyDocumentsActivity.class);
        // The file name comes from adapter.files, while the path comes from the row text, so both
        // must describe the same vehicle.
        intent.putExtra(StringDecoder.decode(-66106955013472L), adapter.files.get(position).getName());
        intent.putExtra(StringDecoder.decode(-66145609719136L), path);
        adapter.activity.startActivity(intent);
    }
}
