/*
 * Receives a finished greyscale bitmap on the activity side. It closes the progress dialog,
 * publishes the bitmap as the shared static filteredBitmap, and shows it in docImageView. It then
 * redraws all six filter buttons so that greyscale alone looks pressed.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.R;

/**
 * Shows a greyscale result and marks that button as the only pressed one. Every other filter
 * button is reset.
 */
public final class GreyscaleResultCallback implements ImageProcessor.ImageProcessorCallback {
    public final MyDocumentFilterActivity activity;

    @Override
    public final void onResult(final Bitmap previewBitmap) {
        activity.progressDialog.dismiss();
        // The static field holds the latest result and replaces any earlier filter output.
        MyDocumentFilterActivity.filteredBitmap = previewBitmap;
        activity.docImageView.setImageBitmap(previewBitmap);
        activity.docImageView.setImageBitmap(previewBitmap);
        // Every button's image is set explicitly, not just the previously pressed one, so no stale
        // pressed state survives, whichever filter ran before.
        activity.noneBtn.setImageResource(R.mipmap.none_unpresed);
        activity.magicBtn.setImageResource(R.mipmap.magic_unpresed);
        activity.lightenBtn.setImageResource(R.mipmap.lighten_unpresed);
        activity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_unpresed);
        activity.greyscaleBtn.setImageResource(R.mipmap.greyscale_presed);
        activity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_unpresed);
    }

    public GreyscaleResultCallback(final MyDocumentFilterActivity activity) {
        this.activity = activity;
    }
}
