/*
 * Applies the bitmap that ImageProcessor returns for the shadow-removal filter to
 * MyDocumentFilterActivity. It closes the progress dialog, stores and displays the bitmap, and
 * resets the six filter buttons so only shadow removal shows its pressed image.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.R;

/**
 * Shows a shadow-removal result and marks that button as the only pressed one.
 */
public final class ShadowRemovalResultCallback implements ImageProcessor.ImageProcessorCallback {
    public final MyDocumentFilterActivity activity;

    @Override
    public final void onResult(final Bitmap filteredBitmap) {
        // The progress dialog closes first, then the result goes into the static field and onto
        // the image view.
        activity.progressDialog.dismiss();
        // The field is static, so this result replaces whatever bitmap an earlier filter stored
        // there.
        MyDocumentFilterActivity.filteredBitmap = filteredBitmap;
        activity.docImageView.setImageBitmap(filteredBitmap);
        activity.noneBtn.setImageResource(R.mipmap.none_unpresed);
        activity.magicBtn.setImageResource(R.mipmap.magic_unpresed);
        activity.lightenBtn.setImageResource(R.mipmap.lighten_unpresed);
        activity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_unpresed);
        activity.greyscaleBtn.setImageResource(R.mipmap.greyscale_unpresed);
        activity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_presed);
    }

    public ShadowRemovalResultCallback(final MyDocumentFilterActivity activity) {
        this.activity = activity;
    }
}
