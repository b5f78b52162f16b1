/*
 * Click handler for a dialog button, shared by two screens and split by kind. Both branches
 * dismiss the dialog first. Kind 0 starts the resale value screen with the same two extra keys as
 * BusResaleClickListener, but different values. Other kinds create an empty timestamp-named
 * picture, expose it through FileProvider and start a capture intent for result. host is cast in
 * each branch, so a kind and host class that don't agree throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

import java.io.File;
import java.io.IOException;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;

/**
 * Kind 0 expects MainActivity as host and opens the resale value screen. Any other kind expects
 * the expense details screen and starts a camera capture.
 */
public final class CarResaleCameraClickListener implements View.OnClickListener {
    /**
     * Zero selects the resale branch. Every other value, negatives included, takes the camera
     * branch.
     */
    public final int kind;
    public final AppCompatActivity host;
    /**
     * Dismissed in both branches before anything else runs.
     */
    public final Dialog dialog;

    public CarResaleCameraClickListener(AppCompatActivity host, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                MainActivity activity = (MainActivity) this.host;
                Dialog dialog = this.dialog;

                dialog.dismiss();

                Intent intent = new Intent(activity, VehicleResaleValueActivity.class);

                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60789785501024L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60824145239392L));

                activity.startActivity(intent);
                break;
            }

            default: {
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) this.host;
                Dialog dialog = this.dialog;

                dialog.dismiss();

                // imageFileName is kept on the activity, so it outlives this listener. Two clicks
                // in the same millisecond give the same name, and createNewFile then leaves the
                // existing file in place.
                activity.imageFileName = String.valueOf(System.currentTimeMillis());

                // The file goes in the shared Pictures directory. Its name is a decoded prefix,
                // then the timestamp, then a decoded suffix.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-121769731169632L) + activity.imageFileName + StringDecoder.decode(-121791206006112L));

                // A failed create is only logged, and the camera is still launched with this
                // file's URI.
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The result comes back to the activity under request code 104.
                Intent cameraIntent = new Intent(StringDecoder.decode(-121812680842592L));

                // The authority is the package name plus a decoded suffix. It must match a
                // FileProvider declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                Uri cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + StringDecoder.decode(-121963004697952L), file);

                cameraIntent.putExtra(StringDecoder.decode(-122005954370912L), cameraUri);
                // The read grant is limited to this URI and the app that receives the intent.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(cameraIntent, 104);
                break;
            }
        }
    }
}
