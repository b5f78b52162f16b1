/*
 * Runs one of three deferred actions picked by actionId, casting target to the type that action
 * needs. Action 0 looks up a package through the PackageManager. If the package is enabled, it
 * opens a decoded URI in that package; if disabled, it shows a toast and opens a settings screen
 * whose data is a URI built from two decoded parts. Action 1 opens TrendingInformationActivity
 * with one extra, and any other id dismisses the loading dialog of a ChallanFetchTask.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;
import app.vehicle.ChallanFetchTask;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.TrendingInformationActivity;

import util.ListenerHelper;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final int actionId;

    public DeferredActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0: {
                MainActivity activity = (MainActivity) target;

                try {
                    // Open the target app directly if it is enabled, otherwise send the user to its settings.
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-50000827653472L), 0);
                    if (applicationInfo.enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-50125381705056L));
                        Intent appIntent = new Intent(StringDecoder.decode(-50219870985568L), uri);
                        appIntent.setPackage(StringDecoder.decode(-50335835102560L));
                        activity.startActivity(appIntent);
                    } else {
                        Toast.makeText(activity, StringDecoder.decode(-50460389154144L), Toast.LENGTH_SHORT).show();
                        Intent settingsIntent = new Intent(StringDecoder.decode(-50589238173024L));
                        Uri uri = Uri.fromParts(StringDecoder.decode(-50786806668640L), StringDecoder.decode(-50821166407008L), null);
                        settingsIntent.setData(uri);
                        activity.startActivity(settingsIntent);
                    }
                } catch (Exception e) {
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, so that case ends here. A failing startActivity in either branch
                    // ends here as well.
                    ListenerHelper.showToast(-50945720458592L, activity, Toast.LENGTH_SHORT);
                }
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                Intent trendingIntent = new Intent(activity, TrendingInformationActivity.class);
                trendingIntent.putExtra(StringDecoder.decode(-116061719633248L), StringDecoder.decode(-115834086366560L));
                activity.startActivity(trendingIntent);
                return;
            }
            default:
                ((ChallanFetchTask) target).loadingDialog.dismiss();
        }
    }
}
