package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import bratanix.info.detailappvahan.MySubDocumentsActivity;

/**
 * Does nothing on click.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
