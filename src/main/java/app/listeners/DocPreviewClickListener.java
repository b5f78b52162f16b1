/*
 * Opens MyDocPreviewActivity for the tapped document, passing the absolute path of the file at
 * this listener's position in the adapter's file list as a string extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MyDocPreviewActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;

public final class DocPreviewClickListener implements View.OnClickListener {
    public final MySubDocumentsActivity.DocImageAdapter adapter;
    public final int position;

    public DocPreviewClickListener(MySubDocumentsActivity.DocImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MyDocPreviewActivity.class);
        // The position is fixed when the listener is created, so if the file list shrinks before
        // the tap, get throws IndexOutOfBoundsException.
        intent.putExtra(StringDecoder.decode(-67485639515488L), adapter.files.get(position).getAbsolutePath());
        adapter.activity.startActivity(intent);
    }
}
