/*
 * Starts a camera capture for an expense photo. It closes the dialog, stores a millisecond
 * timestamp in the activity's imageFileName, and creates a file named from that timestamp in the
 * public Pictures directory. It then starts a capture intent for result with request code 102,
 * carrying a FileProvider URI for that file.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;
import java.io.IOException;

public final class ExpensePhotoCaptureListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;
    public final Dialog dialog;

    public ExpensePhotoCaptureListener(VehicleExpenseDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.imageFileName = String.valueOf(System.currentTimeMillis());
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                StringDecoder.decode(-122504170577248L) + activity.imageFileName + StringDecoder.decode(-122525645413728L));

        try {
            // createNewFile returns false if the file already exists, and an IOException is only
            // printed, so the camera intent is started either way.
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent captureIntent = new Intent(StringDecoder.decode(-122547120250208L));
        Uri imageUri = FileProvider.getUriForFile(activity,
                activity.getPackageName() + StringDecoder.decode(-122697444105568L), imageFile);

        captureIntent.putExtra(StringDecoder.decode(-122740393778528L), imageUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(captureIntent, 102);
    }
}
