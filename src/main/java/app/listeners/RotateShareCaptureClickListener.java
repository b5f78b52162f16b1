/*
 * Click handler shared by six screens, where kind selects both the branch and the activity type.
 * The image branch keeps an absolute rotation angle on CropImageWordsActivity and redraws its crop
 * view from the stored bitmap. The filter branch restores the original image and the button
 * images. The two share branches build text from list items or result views, add the app name and
 * package, and open a chooser. The default branch creates an empty picture file and passes its
 * FileProvider URI to a camera intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import bratanix.info.detailappvahan.CropImageWordsActivity;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.PrivacyPolicyActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOResultActivity;
import bratanix.info.detailappvahan.VehicleDetailActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import app.strings.StringDecoder;

import java.io.File;
import java.io.IOException;

import util.ListenerHelper;

/**
 * Shared click handler for several screens. `kind` decides which activity type `activity` is cast
 * to, so a mismatched pair throws ClassCastException on click.
 */
public final class RotateShareCaptureClickListener implements View.OnClickListener {
    /**
     * 0 to 4 pick named branches; every other value, negative ones included, is the camera
     * capture.
     */
    public final int kind;
    /**
     * Held as Activity and cast per branch, so one field serves all six screens.
     */
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        // Cases: 0 rotates the crop image, 1 resets the document filter, 2 goes back, 3 shares the
        // score, 4 shares vehicle info, and any other value starts a camera capture.
        switch (this.kind) {
            case 0:
                CropImageWordsActivity activity = (CropImageWordsActivity) this.activity;
                Matrix matrix = new Matrix();
                // The original bitmap is rotated by the current angle, then the angle advances
                switch (activity.rotation) {
                    // Only 90, 180, 270 and 360 are handled. Any other rotation value leaves the
                    // matrix as identity and the angle unchanged, so every later click redraws the
                    // bitmap unrotated.
                    case 90:
                        // Example: at 90, the original is turned 90 degrees and rotation becomes
                        // 180, so the next click turns the original 180 degrees.
                        activity.rotation = 180;
                        matrix.postRotate(90);
                        break;
                    case 180:
                        activity.rotation = 270;
                        matrix.postRotate(180);
                        break;
                    case 270:
                        activity.rotation = 360;
                        matrix.postRotate(270);
                        break;
                    case 360:
                        activity.rotation = 90;
                        // A 360 degree rotation leaves the image unchanged, so the fourth click
                        // shows the bitmap in its first orientation again.
                        matrix.postRotate(360);
                        break;
                }
                // Always starts from activity.bitmap, not from the image on screen, so `rotation`
                // is an absolute angle and turns do not add up. Scaling to its own width and
                // height keeps the size the same.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(activity.bitmap, activity.bitmap.getWidth(), activity.bitmap.getHeight(), true);
                // For 90 and 270 degrees the result has width and height swapped. For example,
                // 800x600 becomes 600x800.
                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                // Only the crop view's image changes, and activity.bitmap stays the unrotated
                // source for the next click.
                activity.cropView.setImageBitmap(rotatedBitmap);
                return;
            case 4:
                VehicleDetailActivity vehicleDetailActivity = (VehicleDetailActivity) this.activity;
                try {
                    String shareText = "";
                    // Adds one entry per item of the static infoList. With an empty list, only the
                    // app name and package part is shared.
                    for (int i = 0; i < VehicleInfoActivity.infoList.size(); i++) {
                        // Each item becomes text through string concatenation and is followed by
                        // the same decoded separator, so the last item also ends with it.
                        shareText += VehicleInfoActivity.infoList.get(i) + StringDecoder.decode(-116972252700000L);
                    }
                    Intent shareIntent = new Intent(StringDecoder.decode(-116980842634592L));
                    shareIntent.setType(StringDecoder.decode(-117096806751584L));
                    // The message is the item text, then a decoded piece, the app name, another
                    // decoded piece and the package name, in that order.
                    shareIntent.putExtra(StringDecoder.decode(-117144051391840L),
                            shareText + StringDecoder.decode(-117255720541536L) + vehicleDetailActivity.getResources().getString(R.string.app_name) + StringDecoder.decode(-117496238710112L) + vehicleDetailActivity.getPackageName());
                    vehicleDetailActivity.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-117895670668640L)));
                } catch (Exception e) {
                    // Any exception, from the list or from starting the chooser, is only printed;
                    // no toast appears and the click does nothing visible.
                    e.printStackTrace();
                }
                return;
            case 2:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.activity;
                // Goes back through the activity's onBackPressed, the same as a hardware back
                // press.
                privacyPolicyActivity.onBackPressed();
                return;
            case 1:
                MyDocumentFilterActivity filterActivity = (MyDocumentFilterActivity) this.activity;
                // Puts the unfiltered original back into the static filteredBitmap, then marks
                // only the "none" button as pressed.
                MyDocumentFilterActivity.filteredBitmap = filterActivity.originalBitmap;
                // The view and the static field now refer to the same originalBitmap object.
                filterActivity.docImageView.setImageBitmap(filterActivity.originalBitmap);
                filterActivity.noneBtn.setImageResource(R.mipmap.none_presed);
                filterActivity.magicBtn.setImageResource(R.mipmap.magic_unpresed);
                filterActivity.lightenBtn.setImageResource(R.mipmap.lighten_unpresed);
                filterActivity.blackAndWhiteBtn.setImageResource(R.mipmap.bw_unpresed);
                filterActivity.greyscaleBtn.setImageResource(R.mipmap.greyscale_unpresed);
                filterActivity.shadowRemovalBtn.setImageResource(R.mipmap.shadow_remove_unpresed);
                return;
            case 3:
                RTOResultActivity resultActivity = (RTOResultActivity) this.activity;
                // The summary starts with a decoded heading. ListenerHelper.appendText then adds
                // the score and wrong views, each with a decoded constant, and the percent view's
                // text goes last.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(-91030650232160L));
                ListenerHelper.appendText(resultActivity.scoreText, builder, -91309823106400L);
                ListenerHelper.appendText(resultActivity.wrongText, builder, -91391427485024L);
                // percentText is read with getText().toString(), so the shared text is whatever
                // that view shows at click time.
                String scoreSummary = builder.append(resultActivity.percentText.getText().toString()).toString();
                Intent shareIntent2 = new Intent(StringDecoder.decode(-91460146961760L));
                shareIntent2.setType(StringDecoder.decode(-91576111078752L));
                // The shared message appends a decoded piece, the app name, another decoded piece
                // and the package name to the summary.
                shareIntent2.putExtra(StringDecoder.decode(-91623355719008L),
                        new StringBuilder(scoreSummary).append(StringDecoder.decode(-91735024868704L))
                                .append(resultActivity.getResources().getString(R.string.app_name)).append(StringDecoder.decode(-91829514149216L))
                                .append(resultActivity.getPackageName()).toString());
                // createChooser wraps the send intent, so a picker appears even when one app is
                // set as the default.
                resultActivity.startActivity(Intent.createChooser(shareIntent2, StringDecoder.decode(-92228946107744L)));
                return;
            default:
                VehicleInfoActivity vehicleInfoActivity = (VehicleInfoActivity) this.activity;
                // Without a network, no file is created and only a long toast is shown.
                if (vehicleInfoActivity.isNetworkAvailable()) {
                    // The millisecond timestamp makes the file name differ between captures.
                    vehicleInfoActivity.imageName = String.valueOf(System.currentTimeMillis());
                    // The file sits in the shared Pictures directory, named by a decoded prefix,
                    // the timestamp and a decoded suffix.
                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            StringDecoder.decode(-142943919938912L) + vehicleInfoActivity.imageName + StringDecoder.decode(-142965394775392L));
                    // createNewFile returns false without error if the file already exists; its
                    // result is not checked, so both cases continue the same way.
                    try {
                        // A failure here is only logged, and the URI is still built and the camera
                        // still started.
                        imageFile.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    Intent cameraIntent = new Intent(StringDecoder.decode(-142986869611872L));
                    // The authority must match a FileProvider declared for this package. Otherwise
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(vehicleInfoActivity, vehicleInfoActivity.getPackageName() + StringDecoder.decode(-143137193467232L), imageFile);
                    cameraIntent.putExtra(StringDecoder.decode(-143180143140192L), uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION for the receiving app.
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 10 identifies this result in onActivityResult.
                    vehicleInfoActivity.startActivityForResult(cameraIntent, 10);
                } else {
                    Toast.makeText(vehicleInfoActivity, StringDecoder.decode(-143210207911264L), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Only stores both values; whether the activity matches the kind is checked only by the casts
     * in onClick.
     */
    public RotateShareCaptureClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
