/*
 * Dialog button listener that closes CropImageActivity. The which argument is ignored, so the
 * positive, negative and neutral buttons all finish the activity the same way.
 */
package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.CropImageActivity;

/**
 * Any button finishes the crop screen without setting a result. The static cropBitmap is left as
 * it is.
 */
public final class CropFinishListener implements DialogInterface.OnClickListener {
    public final CropImageActivity activity;

    public CropFinishListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        activity.finish();
    }
}
