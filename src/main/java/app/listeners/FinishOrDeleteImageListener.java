/*
 * Handles a dialog button press for two screens that share one listener class: type 0 closes the
 * cropped-words activity, and other types remove the previewed document image. Above API 29, the
 * image's path becomes a MediaStore content URI, found by query or, when the image is not indexed,
 * by insert. A system delete request is then launched with request code 102, and the preview
 * activity receives its result. At API 29 or below, the file is removed from disk, rescanned and
 * toasted, and the activity is finished. The dialog and button-index arguments are never read.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CropImageWordsActivity;
import bratanix.info.detailappvahan.MyDocPreviewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Dialog listener. Type 0 finishes the cropped-words screen. Any other type deletes the image at
 * the preview activity's docPath.
 */
public final class FinishOrDeleteImageListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick. Only 0 is special, and every other value deletes.
     */
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public FinishOrDeleteImageListener(final androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is cast per type. Type 0 needs a CropImageWordsActivity and other values a
        // MyDocPreviewActivity, or a ClassCastException follows.
        switch (type) {
            case 0: {
                Activity activity = (CropImageWordsActivity) this.activity;
                activity.finish();
                break;
            }

            default: {
                defaultOnClick(dialog, which);
                break;
            }
        }
    }

    /**
     * Reads docPath from the preview activity at click time, so the path acted on is the one the
     * activity holds when the button is pressed, not when the listener was built.
     */
    private void defaultOnClick(DialogInterface dialog, int which) {
        MyDocPreviewActivity activity = (MyDocPreviewActivity) this.activity;

        // Above API 29 the file is not deleted by path. It is looked up in MediaStore by path to
        // get a content URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ArrayList<Uri> imageList = new ArrayList<>();
            File file = new File(activity.docPath);
            String filePath = file.getAbsolutePath();
            // Asks for one column, with a selection whose single placeholder is filled by the
            // absolute path. Only the first matching row is used.
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                    StringDecoder.decode(-64414737898848L)
            }, StringDecoder.decode(-64431917768032L), new String[] {
                    filePath
            }, null);
            Uri contentUri = null;
            // A matching row gives the URI from its id. Otherwise a file that exists on disk is
            // inserted into MediaStore to obtain one.
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(-64414737898848L)));
                // The row id is read as an int and appended after a decoded prefix as a path
                // segment of the images collection URI.
                contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(-64487752342880L) + id);
            } else if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(-64492047310176L), filePath);
                // If insert returns null, contentUri stays null and no delete request follows.
                contentUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (cursor != null) cursor.close();
            // If the file is neither indexed nor on disk, contentUri stays null and no delete
            // request is made, as the path branch below does nothing for a missing file.
            imageList.add(contentUri);
            // Scoped storage: deletion goes through a user-confirmed request
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && contentUri != null) {
                // The request covers every URI in imageList, which here is exactly one. The system
                // asks the user before anything is removed.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), imageList);
                try {
                    // The outcome comes back with request code 102. If sending fails, nothing is
                    // deleted. This branch never finishes the activity.
                    activity.startIntentSenderForResult(deleteRequest.getIntentSender(), 102, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException sendIntentException) {
                }
            }
        } else {
            // Up to API 29 the file is deleted directly. Only a successful delete scans the path
            // so the media index drops it, shows the toast and finishes.
            File docFile = new File(activity.docPath);
            // A missing file or a failed delete leaves the activity open and shows no message.
            if (docFile.exists()) {
                if (docFile.delete()) {
                    MediaScannerConnection.scanFile(activity, new String[] {
                            activity.docPath
                    }, null, null);
                    Toast.makeText(activity, StringDecoder.decode(-64698205740384L), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }
    }
}
