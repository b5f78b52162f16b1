/*
 * Launches the camera to take a document photo for MySubDocumentsActivity. It dismisses the dialog
 * first and records a millisecond timestamp in the activity's fileName field. It then creates an
 * empty file named from that timestamp in the shared Pictures directory and starts a capture
 * intent for result with request code 104, whose output extra is a FileProvider content URI for
 * that file.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MySubDocumentsActivity;

import java.io.File;
import java.io.IOException;

public final class PhotoCaptureClickListener implements View.OnClickListener {
    public final MySubDocumentsActivity activity;
    public final Dialog dialog;

    public PhotoCaptureClickListener(MySubDocumentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MySubDocumentsActivity mySubDocumentsActivity = activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        mySubDocumentsActivity.fileName = String.valueOf(System.currentTimeMillis());

        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                StringDecoder.decode(-68181424217440L) + mySubDocumentsActivity.fileName + StringDecoder.decode(-68202899053920L));

        try {
            // A failed creation is only logged, so the URI lookup and the camera launch still go
            // ahead on a file that may not exist.
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent cameraIntent = new Intent(StringDecoder.decode(-68224373890400L));
        Uri outputFileUri = FileProvider.getUriForFile(mySubDocumentsActivity,
                mySubDocumentsActivity.getPackageName() + StringDecoder.decode(-68374697745760L), outputFile);

        cameraIntent.putExtra(StringDecoder.decode(-68417647418720L), outputFileUri);
        // The read grant extends access on the content URI to whichever app handles the capture
        // intent.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mySubDocumentsActivity.startActivityForResult(cameraIntent, 104);
    }
}
