/*
 * Receiving end of the lighten pipeline. When a processed bitmap arrives, it dismisses the
 * progress dialog and stores the bitmap in the static filteredBitmap shared across
 * MyDocumentFilterActivity. It then shows the bitmap in docImageView and redraws the filter
 * buttons.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.R;

public final class LightenResultCallback implements ImageProcessor.ImageProcessorCallback {
    /**
     * Held so onResult can reach the dialog, image view and buttons. onResult must run on the UI
     * thread because it changes views.
     */
    public final MyDocumentFilterActivity activity;

    public LightenResultCallback(MyDocumentFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when image processing finishes. The progress dialog closes and the result is kept in
     * the static filteredBitmap.
     */
    @Override
    public final void onResult(Bitmap bitmap) {
        activity.progressDialog.dismiss();
        MyDocumentFilterActivity.filteredBitmap = bitmap;
        activity.docImageView.setImageBitmap(bitmap);
        activity.noneBtn.setImageResource(R.mipmap.none_unpresed);
        activity.magicBtn.setImageResource(R.mipmap.magic_unpresed);
        // All filter buttons are reset, so only the lighten button shows as pressed.
        activity.lightenBtn.setImageResource(R.mipmap.lighten_presed);
        activity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_unpresed);
        activity.greyscaleBtn.setImageResource(R.mipmap.greyscale_unpresed);
        activity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_unpresed);
    }
}
