/*
 * Deletes a document entry after the user has confirmed it. Up to Android 10 the files are removed
 * directly and the list is refreshed. On newer versions the matching files are gathered, turned
 * into media URIs and handed to the system as a delete request, whose result goes back to
 * MainActivity with request code 102.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;

import android.widget.Toast;

import bratanix.info.detailappvahan.MainActivity;

import java.io.File;
import java.util.ArrayList;

import util.ListenerHelper;

public final class MediaDeleteClickListener implements DialogInterface.OnClickListener {
    public final MainActivity.VehicleDocsAdapter host;
    public final int position;

    public MediaDeleteClickListener(MainActivity.VehicleDocsAdapter adapter, int position) {
        this.host = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.VehicleDocsAdapter adapter = this.host;
        int position = this.position;
        long messageId;
        // Q is API 29, so this branch covers Android 10 and below, where files are deleted
        // directly.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            adapter.activity.deleteRecursively(adapter.files.get(position));
            ListenerHelper.showToast(-38095178308960L, adapter.activity, Toast.LENGTH_SHORT);
            adapter.activity.refreshDocumentList();
            return;
        }
        // The index is saved on the activity before the system request starts, because the outcome
        // reaches the activity later and not this listener.
        adapter.activity.selectedDocIndex = position;
        try {
            ArrayList<Uri> arrayList = new ArrayList<>();
            // The path list is replaced before collectMatchingFiles fills it, so paths from an
            // earlier deletion are left out.
            adapter.activity.matchingFilePaths = new ArrayList<>();
            adapter.activity.collectMatchingFiles(adapter.files.get(position));
            for (int i = 0; i < adapter.activity.matchingFilePaths.size(); i++) {
                File file = new File(adapter.activity.matchingFilePaths.get(i));
                MainActivity mainActivity = adapter.activity;
                // Each path becomes a content URI because createDeleteRequest takes media URIs,
                // not file paths.
                arrayList.add(mainActivity.getMediaUri(mainActivity, file));
            }
            MainActivity mainActivity2 = adapter.activity;
            // from API 30 the user has to confirm deleting the media files
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                final PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(mainActivity2.getContentResolver(), arrayList);
                try {
                    mainActivity2.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 102, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                }
            }
        } catch (Exception e) {
            // Any exception while building the request falls back to direct deletion with a toast
            // and a refresh, as on older versions.
            adapter.activity.deleteRecursively(adapter.files.get(position));
            messageId = -38060818570592L;
            ListenerHelper.showToast(messageId, adapter.activity, Toast.LENGTH_SHORT);
            adapter.activity.refreshDocumentList();
            return;
        }
    }
}
