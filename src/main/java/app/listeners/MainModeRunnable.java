package app.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.RTOSymbolsActivity;

/**
 * Mode 0 opens RTOSymbolsActivity; any other mode tries to open an external app, with fallbacks.
 */
public final class MainModeRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainModeRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                activity.startActivity(new Intent(activity, RTOSymbolsActivity.class));
                return;
            }
            default: {
                MainActivity mainActivity12 = activity;
                try {
                    // Open the target app directly if it is enabled, otherwise send the user to its settings.
                    ApplicationInfo applicationInfo = mainActivity12.getPackageManager().getApplicationInfo(StringDecoder.decode(-44524744351072L), 0);
                    if (applicationInfo.enabled) {
                        Uri address_uri = Uri.parse(StringDecoder.decode(-44649298402656L));
                        Intent pdf_file = new Intent(StringDecoder.decode(-44756672585056L), address_uri);
                        // Restricting the package stops any other app from handling the URI.
                        pdf_file.setPackage(StringDecoder.decode(-44872636702048L));
                        mainActivity12.startActivity(pdf_file);
                    } else {
                        Toast.makeText(mainActivity12, StringDecoder.decode(-44997190753632L), Toast.LENGTH_SHORT).show();
                        Intent apps_intent = new Intent(StringDecoder.decode(-45126039772512L));
                        Uri uri = Uri.fromParts(StringDecoder.decode(-45323608268128L), StringDecoder.decode(-45357968006496L), null);
                        apps_intent.setData(uri);
                        mainActivity12.startActivity(apps_intent);
                    }
                } catch (Exception e) {
                    // The toast is itself guarded, so a failure there falls through to the inner
                    // catch.
                    try {
                        Toast.makeText(mainActivity12, StringDecoder.decode(-45482522058080L), Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        androidx.appcompat.widget.i2_2.a(-45619961011552L, mainActivity12, 0);
                    }
                }
            }
        }
    }
}
