/*
 * Receives the filtered bitmap from the black-and-white task and applies it to
 * MyDocumentFilterActivity. It dismisses the progress dialog the filter click showed, stores and
 * displays the bitmap, and resets the six filter button icons.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.R;

/**
 * Shows a black-and-white result and marks that button as the only pressed one.
 */
public final class BlackAndWhiteResultCallback implements ImageProcessor.ImageProcessorCallback {
    public final MyDocumentFilterActivity activity;

    public BlackAndWhiteResultCallback(MyDocumentFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        MyDocumentFilterActivity activity = this.activity;
        activity.progressDialog.dismiss();
        // filteredBitmap is static, so it holds only the latest result, shared across activity
        // instances, and each filter run overwrites it.
        MyDocumentFilterActivity.filteredBitmap = bitmap;
        activity.docImageView.setImageBitmap(bitmap);
        activity.noneBtn.setImageResource(R.mipmap.none_unpresed);
        activity.magicBtn.setImageResource(R.mipmap.magic_unpresed);
        activity.lightenBtn.setImageResource(R.mipmap.lighten_unpresed);
        activity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_presed);
        activity.greyscaleBtn.setImageResource(R.mipmap.greyscale_unpresed);
        activity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_unpresed);
    }
}
