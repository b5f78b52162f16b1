/*
 * Runnable whose kind chooses both the action and the type that target must have. Kind 0 opens
 * LicenseInfoActivity. Kind 1 checks that a decoded package is installed and enabled, then
 * launches a decoded action and URI limited to that package. If the package is disabled, kind 1
 * shows a toast and starts a second decoded intent whose data comes from Uri.fromParts, and any
 * exception goes to ListenerHelper.showToast. Other kinds pass target to androidx.activity.g_2.c.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.MainActivity;
import app.strings.StringDecoder;

import util.ListenerHelper;

/**
 * `kind` decides the cast: 0 and 1 need a MainActivity, any other value an androidx.activity.g_2.
 */
public final class LicenseGarageRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object so one class can carry either target type. The cast in run throws
     * ClassCastException when kind and target disagree.
     */
    public final Object target;

    public LicenseGarageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity, LicenseInfoActivity.class));
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) target;
                try {
                    // getApplicationInfo throws when the package is not installed, which goes to
                    // the catch. An installed but disabled package takes the toast-and-settings
                    // path instead.
                    if (mainActivity2.getPackageManager().getApplicationInfo(StringDecoder.decode(-48939970731360L), 0).enabled) {
                        Intent intent = new Intent(StringDecoder.decode(-49137539226976L), Uri.parse(StringDecoder.decode(-49064524782944L)));
                        // setPackage limits the intent to that one app.
                        intent.setPackage(StringDecoder.decode(-49253503343968L));
                        // startActivity throws when no activity can handle the intent, and that
                        // exception also lands in the catch below.
                        mainActivity2.startActivity(intent);
                        return;
                    }
                    Toast.makeText(mainActivity2, StringDecoder.decode(-49378057395552L), Toast.LENGTH_SHORT).show();
                    Intent settingsIntent = new Intent(StringDecoder.decode(-49506906414432L));
                    // Uri.fromParts with a null fragment builds a URI from a decoded scheme and a
                    // decoded scheme-specific part.
                    settingsIntent.setData(Uri.fromParts(StringDecoder.decode(-49704474910048L), StringDecoder.decode(-49738834648416L), null));
                    mainActivity2.startActivity(settingsIntent);
                    return;
                } catch (Exception unused) {
                    // Every failure, including a missing package, is passed to ListenerHelper.showToast with the
                    // activity.
                    ListenerHelper.showToast(-49863388700000L, mainActivity2, Toast.LENGTH_SHORT);
                    return;
                }
            default:
                androidx.activity.g_2.c((androidx.activity.g_2) target);
                return;
        }
    }
}
