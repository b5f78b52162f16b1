/*
 * Runnable posted from MainActivity listeners that either opens the RTO symbols screen or hands
 * off to a separate installed app. For the external app it asks the package manager first. An
 * enabled app gets an intent built from a decoded action and URI and restricted to one package. A
 * disabled app gets a toast and an intent whose data comes from Uri.fromParts. Any exception on
 * the way ends in a toast instead of propagating out of run.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.RTOSymbolsActivity;

import util.ListenerHelper;

/**
 * Mode 0 opens RTOSymbolsActivity; any other mode tries to open an external app, with fallbacks.
 */
public final class RtoSignsPoliceStationRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public RtoSignsPoliceStationRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Mode 0 makes no checks and starts RTOSymbolsActivity with an explicit intent on
                // the host activity.
                activity.startActivity(new Intent(activity, RTOSymbolsActivity.class));
                return;
            }
            default: {
                MainActivity mainActivity = activity;
                try {
                    // Open the target app directly if it is enabled, otherwise send the user to its settings.
                    ApplicationInfo applicationInfo = mainActivity.getPackageManager().getApplicationInfo(StringDecoder.decode(-44524744351072L), 0);
                    // Reached only when the package is installed, because a missing package makes
                    // getApplicationInfo throw NameNotFoundException, which the outer catch
                    // handles.
                    if (applicationInfo.enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-44649298402656L));
                        Intent intent = new Intent(StringDecoder.decode(-44756672585056L), uri);
                        // Restricting the package stops any other app from handling the URI.
                        intent.setPackage(StringDecoder.decode(-44872636702048L));
                        mainActivity.startActivity(intent);
                    } else {
                        Toast.makeText(mainActivity, StringDecoder.decode(-44997190753632L), Toast.LENGTH_SHORT).show();
                        Intent settingsIntent = new Intent(StringDecoder.decode(-45126039772512L));
                        // Uri.fromParts takes a scheme, a scheme-specific part and a fragment, and
                        // the fragment is null here, so the data URI carries none.
                        Uri settingsUri = Uri.fromParts(StringDecoder.decode(-45323608268128L), StringDecoder.decode(-45357968006496L), null);
                        settingsIntent.setData(settingsUri);
                        mainActivity.startActivity(settingsIntent);
                    }
                } catch (Exception e) {
                    // The toast is itself guarded, so a failure there falls through to the inner
                    // catch.
                    try {
                        Toast.makeText(mainActivity, StringDecoder.decode(-45482522058080L), Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        // ListenerHelper.showToast is given the encoded id rather than a decoded
                        // string, with the same short duration as the first attempt.
                        ListenerHelper.showToast(-45619961011552L, mainActivity, Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }
}
