/*
 * Opens an external link for MainActivity, with mode picking one of two setups that differ only in
 * their constant strings. Each branch first checks that a target package is installed and enabled.
 * If so, it sends an intent with a parsed URI bound to that package. Otherwise it shows a short
 * toast and sends an intent whose data is built with Uri.fromParts. Any failure ends in a toast
 * through ListenerHelper instead of a crash.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;

import util.ListenerHelper;

public final class StoreLinkRunnable implements Runnable {
    /**
     * 0 selects the first setup; any other value selects the second.
     */
    public final int mode;
    public final MainActivity activity;

    public StoreLinkRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                try {
                    Intent intent;
                    // Open the link in the target app if it is enabled, otherwise show its settings page
                    if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-46826846821728L), 0).enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-46951400873312L));
                        intent = new Intent(StringDecoder.decode(-47011530415456L), uri);
                        // setPackage restricts resolution to that one app, so no chooser appears;
                        // if that app cannot handle the URI, startActivity throws.
                        intent.setPackage(StringDecoder.decode(-47127494532448L));
                    } else {
                        Toast.makeText(activity,
                                StringDecoder.decode(-47252048584032L), Toast.LENGTH_SHORT).show();
                        intent = new Intent(
                                StringDecoder.decode(-47380897602912L));
                        // The null third argument leaves the URI without a fragment.
                        Uri uri = Uri.fromParts(
                                StringDecoder.decode(-47578466098528L),
                                StringDecoder.decode(-47612825836896L),
                                null);
                        intent.setData(uri);
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Catches both the failed package lookup and an ActivityNotFoundException from
                    // startActivity; the message comes from a numeric key passed to
                    // ListenerHelper.
                    ListenerHelper.showToast(-47737379888480L, activity, Toast.LENGTH_SHORT);
                }
                break;
            }
            default: {
                MainActivity activity = this.activity;
                try {
                    Intent intent;
                    // Same checks and fallbacks as mode 0, only with different constants, so both
                    // branches behave alike for a missing or disabled package.
                    if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-53256412863840L), 0).enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-53380966915424L));
                        intent = new Intent(StringDecoder.decode(-53471161228640L), uri);
                        intent.setPackage(StringDecoder.decode(-53587125345632L));
                    } else {
                        Toast.makeText(activity,
                                StringDecoder.decode(-53711679397216L), Toast.LENGTH_SHORT).show();
                        intent = new Intent(
                                StringDecoder.decode(-53840528416096L));
                        Uri uri = Uri.fromParts(
                                StringDecoder.decode(-54038096911712L),
                                StringDecoder.decode(-54072456650080L),
                                null);
                        intent.setData(uri);
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ListenerHelper.showToast(-54197010701664L, activity, Toast.LENGTH_SHORT);
                }
                break;
            }
        }
    }
}
