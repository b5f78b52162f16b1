/*
 * Runs posted work for two callers, chosen by the mode given at construction. The target is cast
 * to MainActivity for mode 0 and to TrendingVehicleLookupTask for every other mode.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;
import app.vehicle.TrendingVehicleLookupTask;
import bratanix.info.detailappvahan.MainActivity;

import util.ListenerHelper;

/**
 * Mode 0 opens a link in a specific app, or that app's settings page when it is disabled. Other
 * modes dismiss the loading dialog of a TrendingVehicleLookupTask.
 */
public final class MainActivityFallbackRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public MainActivityFallbackRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    Intent intent;
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, which goes to the catch below instead of either branch.
                    if (mainActivity.getPackageManager().getApplicationInfo(StringDecoder.decode(-43335038410080L), 0).enabled) {
                        Uri parse = Uri.parse(StringDecoder.decode(-43459592461664L));
                        // With the package set, the view intent can resolve only to that app, so
                        // no chooser is shown.
                        intent = new Intent(StringDecoder.decode(-43524016971104L), parse);
                        intent.setPackage(StringDecoder.decode(-43639981088096L));
                    } else {
                        Toast.makeText(mainActivity, StringDecoder.decode(-43764535139680L), Toast.LENGTH_SHORT).show();
                        // The settings intent carries a URI built from a scheme and a package name
                        // with Uri.fromParts, so the system opens the details page for that one
                        // app.
                        intent = new Intent(StringDecoder.decode(-43893384158560L));
                        intent.setData(Uri.fromParts(StringDecoder.decode(-44090952654176L), StringDecoder.decode(-44125312392544L), null));
                    }
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // The inner try covers a failure while showing the first toast; in that case a
                    // fallback toast is shown through ListenerHelper.
                    try {
                        Toast.makeText(mainActivity, StringDecoder.decode(-44249866444128L), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e1) {
                        ListenerHelper.showToast(-44387305397600L, mainActivity, Toast.LENGTH_SHORT);
                        return;
                    }
                }
            default:
                ((TrendingVehicleLookupTask) this.target).loadingDialog.dismiss();
                return;
        }
    }
}
