/*
 * Reacts to the result of a runtime permission request made by CityListActivity. A grant makes the
 * activity request a location. A denial is handled only when one specific permission is among
 * those denied: the user gets either a toast or a blocking dialog, depending on whether the system
 * says a rationale should be shown.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import app.permissions.PermissionRequester;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CityListActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class CityListPermissionCallback implements
        PermissionRequester.PermissionCallback {
    private final CityListActivity activity;

    public CityListPermissionCallback(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionResult(boolean granted, ArrayList denied) {
        if (granted) {
            try {
                // requestLocation can throw IOException; it is only printed, so the user gets no
                // feedback when that happens.
                activity.requestLocation();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (denied.contains(StringDecoder.decode(-20039135796576L))) {
            String permission = StringDecoder.decode(-20039135796576L);
            // The rationale check only runs on API 23 and later; below that shouldShow stays false
            // and the dialog path is taken.
            boolean shouldShow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission);
            if (shouldShow) {
                Toast.makeText(activity,
                        StringDecoder.decode(-17767098096992L),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Both button listeners are built with type 0; the positive one also gets the
                // activity.
                Dialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(StringDecoder.decode(-17887357181280L))
                        .setPositiveButton(
                                StringDecoder.decode(-18153645153632L),
                                new OpenExternalDialogListener(0, activity))
                        .setNegativeButton(
                                StringDecoder.decode(-18213774695776L),
                                new OptionalDismissListener(0))
                        .create();
                // Not cancelable, so back or an outside tap can't close it; the user must press
                // one of the two buttons.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
