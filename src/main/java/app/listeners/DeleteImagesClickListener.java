/*
 * Deletes the files at the activity's selected positions when a dialog button is pressed. From API
 * 30 up it maps each file to a MediaStore image URI and asks the user to confirm one bulk delete
 * request, whose result goes back to the activity under request code 102; below that it deletes
 * each File directly, then shows a toast and reloads the list.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import bratanix.info.detailappvahan.MySubDocumentsActivity;

import java.io.File;
import java.util.ArrayList;

public final class DeleteImagesClickListener implements DialogInterface.OnClickListener {
    public final MySubDocumentsActivity activity;

    public DeleteImagesClickListener(MySubDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            int index = 0;
            ArrayList<Uri> uriList = new ArrayList<>();

            while(true) {
                if (index >= activity.selectedPositions.size()) {
                    // createDeleteRequest exists only from API 30. The check is always true inside
                    // this branch. With no file left to delete no request is made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !uriList.isEmpty()) {
                        PendingIntent deleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);

                        try {
                            // A failed send is dropped silently: nothing is deleted and no message
                            // appears.
                            activity.startIntentSenderForResult(deleteRequest.getIntentSender(), 102, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                        }
                    }
                    break;
                }

                // selectedPositions holds indexes into files; each must be in range, or get
                // throws.
                File file = activity.files.get(activity.selectedPositions.get(index).intValue());
                String filePath = file.getAbsolutePath();
                // Looks up the file's MediaStore row by its path, using decoded projection and
                // selection strings.
                Cursor cursor = activity.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{app.strings.StringDecoder.decode(-67614488534368L)},
                        app.strings.StringDecoder.decode(-67631668403552L),
                        new String[]{filePath},
                        null
                );

                Uri uri;
                if (cursor != null && cursor.moveToFirst()) {
                    int filesId = cursor.getInt(cursor.getColumnIndex(app.strings.StringDecoder.decode(-67614488534368L)));
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, app.strings.StringDecoder.decode(-67687502978400L) + filesId);
                } else if (file.exists()) {
                    // A file on disk but not in MediaStore is inserted so it gets a content URI
                    // the delete request can include; insert may still return null.
                    ContentValues values = new ContentValues();
                    values.put(app.strings.StringDecoder.decode(-67691797945696L), filePath);
                    uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    uri = null;
                }
                // The cursor is closed on every path, including an empty result.
                if (cursor != null) cursor.close();

                // A file neither indexed nor on disk has nothing to delete.
                if (uri != null) uriList.add(uri);
                ++index;
            }
        } else {
            int index = 0;

            while(true) {
                if (index >= activity.selectedPositions.size()) {
                    // The toast and reload always follow, even where some File.delete calls
                    // returned false, since those results are ignored.
                    Toast.makeText(activity, app.strings.StringDecoder.decode(-68924453559648L), Toast.LENGTH_SHORT).show();
                    activity.reloadDocuments();
                    break;
                }

                activity.files.get(activity.selectedPositions.get(index).intValue()).delete();
                ++index;
            }
        }

    }
}
