/*
 * Runnable carrying one of two actions chosen by an int mode. Mode 0 checks whether a package is
 * installed and enabled. If it is, it starts an intent with a parsed URI limited to that package.
 * Otherwise it shows a toast and starts a second intent whose data is built from two decoded
 * parts. Every other mode only dismisses the loading dialog of a TrendingVehicleLookupTask.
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
 * Runs one of two actions picked by mode. owner must be a MainActivity for mode 0 and a
 * TrendingVehicleLookupTask for any other mode.
 */
public final class MainActionTask implements Runnable {
    public final int mode;
    public final Object owner;

    public MainActionTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                try {
                    // getApplicationInfo throws NameNotFoundException for a missing package, which
                    // lands in the catch. An installed but disabled package falls through to the
                    // toast and the second intent.
                    if (mainActivity.getPackageManager().getApplicationInfo(StringDecoder.decode(-54441823837536L), 0).enabled) {
                        // setPackage restricts the intent to that one package, so only it can
                        // handle the URI.
                        mainActivity.startActivity(new Intent(StringDecoder.decode(-54656572202336L), Uri.parse(StringDecoder.decode(-54566377889120L))).setPackage(StringDecoder.decode(-54772536319328L)));
                        return;
                    }
                    Toast.makeText(mainActivity, StringDecoder.decode(-54897090370912L), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(StringDecoder.decode(-55025939389792L));
                    // Uri.fromParts builds the data from a scheme and a scheme-specific part, with
                    // no fragment.
                    intent.setData(Uri.fromParts(StringDecoder.decode(-55223507885408L), StringDecoder.decode(-55257867623776L), null));
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    // Any failure ends here, including a missing package or an
                    // ActivityNotFoundException when nothing handles either intent.
                    ListenerHelper.showToast(-55382421675360L, mainActivity, Toast.LENGTH_SHORT);
                    return;
                }
            // A non-zero mode has no other side effect, and the cast fails with ClassCastException
            // if owner is of another type.
            default:
                ((TrendingVehicleLookupTask) this.owner).loadingDialog.dismiss();
        }
    }
}
