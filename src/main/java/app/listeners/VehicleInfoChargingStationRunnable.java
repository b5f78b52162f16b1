/*
 * Runnable posted after a MainActivity tap; VehicleInfoInsuranceClickListener posts it with mode
 * 0. The other mode looks up a package through PackageManager. If that package is enabled, it
 * starts an intent with a decoded action and URI, limited to the package. If the package is
 * disabled, it shows a toast and opens a settings screen. Any exception along the way, such as a
 * missing package or no matching activity, ends in a toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import util.ListenerHelper;

/**
 * Mode 0 opens VehicleInfoActivity. Any other mode starts an intent aimed at another app's
 * package, or opens that app's settings page when it is disabled.
 */
public final class VehicleInfoChargingStationRunnable implements Runnable {
    public final int mode;

    public final MainActivity target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final MainActivity activity = target;
                // Explicit intent with no extras.
                activity.startActivity(new Intent(activity, VehicleInfoActivity.class));
                return;
            }
            default: {
                final MainActivity activity2 = target;
                try {
                    // getApplicationInfo throws when the package is not installed, so the catch
                    // below handles a missing app as well as a failed start.
                    final ApplicationInfo appInfo = activity2.getPackageManager().getApplicationInfo(StringDecoder.decode(-51083159412064L), 0);
                    // ApplicationInfo.enabled is false when the app is installed but disabled, and
                    // then the intent below would not be delivered to it.
                    if (appInfo.enabled) {
                        final Uri uri = Uri.parse(StringDecoder.decode(-51207713463648L));
                        final Intent intent = new Intent(StringDecoder.decode(-51323677580640L), uri);
                        // setPackage limits resolution to that one package. If it has no matching
                        // activity, startActivity throws and the catch shows the toast.
                        intent.setPackage(StringDecoder.decode(-51439641697632L));
                        activity2.startActivity(intent);
                    }
                    else {
                        // The target app is disabled: tell the user and open its settings page
                        Toast.makeText(activity2, StringDecoder.decode(-51564195749216L), Toast.LENGTH_SHORT).show();
                        final Intent settingsIntent = new Intent(StringDecoder.decode(-51693044768096L));
                        // Uri.fromParts with a null fragment builds scheme:part; for example,
                        // scheme "a" and part "b" give "a:b".
                        settingsIntent.setData(Uri.fromParts(StringDecoder.decode(-51890613263712L), StringDecoder.decode(-51924973002080L), null));
                        activity2.startActivity(settingsIntent);
                    }
                }
                catch (final Exception ex) {
                    // Every exception in this branch ends here, including the missing package.
                    ListenerHelper.showToast(-52049527053664L, activity2, Toast.LENGTH_SHORT);
                }
                return;
            }
        }
    }

    public VehicleInfoChargingStationRunnable(final MainActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
