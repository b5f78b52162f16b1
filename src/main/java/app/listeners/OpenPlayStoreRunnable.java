/*
 * Opens a view intent for a fixed URI, aimed at one specific app package, when that package is
 * enabled. Otherwise it shows a toast and opens a settings intent whose data URI is built from two
 * fixed parts.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import bratanix.info.detailappvahan.MainActivity;
import app.strings.StringDecoder;

import util.ListenerHelper;

public final class OpenPlayStoreRunnable implements Runnable {
    public final MainActivity activity;

    public OpenPlayStoreRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        try {
            // getApplicationInfo throws when the package is not installed; that exception, like
            // any failure to start either intent, lands in the catch, and only a toast is shown.
            if (mainActivity.getPackageManager().getApplicationInfo(StringDecoder.decode(-52186966007136L), 0).enabled) {
                Uri uri = Uri.parse(StringDecoder.decode(-52311520058720L));
                Intent intent = new Intent(StringDecoder.decode(-52393124437344L), uri);
                // setPackage restricts the intent to that package, so no other app is offered to
                // handle it.
                intent.setPackage(StringDecoder.decode(-52509088554336L));
                mainActivity.startActivity(intent);
            } else {
                Toast.makeText(mainActivity, StringDecoder.decode(-52633642605920L), Toast.LENGTH_SHORT).show();
                Intent settingsIntent = new Intent(StringDecoder.decode(-52762491624800L));
                settingsIntent.setData(Uri.fromParts(StringDecoder.decode(-52960060120416L), StringDecoder.decode(-52994419858784L), null));
                mainActivity.startActivity(settingsIntent);
            }
        } catch (Exception e) {
            ListenerHelper.showToast(-53118973910368L, mainActivity, Toast.LENGTH_SHORT);
        }
    }
}
