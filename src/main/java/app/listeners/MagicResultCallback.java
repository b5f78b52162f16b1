/*
 * Runs once for each filter result. It closes the progress dialog, stores and shows the bitmap,
 * and then sets the image of all six filter buttons. Because every button is set each time,
 * whichever filter was pressed before is cleared, whatever it was.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.imaging.ImageProcessor;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.R;

/**
 * Receives the bitmap from ImageProcessor, shows it, and marks "magic" as the only pressed filter
 * button.
 */
public final class MagicResultCallback implements ImageProcessor.ImageProcessorCallback {
    /**
     * Its views are changed in onResult, so that call has to arrive on the main thread, as Android
     * requires for view updates.
     */
    public final MyDocumentFilterActivity activity;

    public MagicResultCallback(MyDocumentFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        // The progress dialog is closed before the result is shown.
        activity.progressDialog.dismiss();
        // The static filteredBitmap holds the current result. The reset in RotateShareCaptureClickListener
        // replaces it with the original.
        MyDocumentFilterActivity.filteredBitmap = bitmap;
        activity.docImageView.setImageBitmap(bitmap);
        activity.noneBtn.setImageResource(R.mipmap.none_unpresed);
        activity.magicBtn.setImageResource(R.mipmap.magic_presed);
        activity.lightenBtn.setImageResource(R.mipmap.lighten_unpresed);
        activity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_unpresed);
        activity.greyscaleBtn.setImageResource(R.mipmap.greyscale_unpresed);
        activity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_unpresed);
    }
}
