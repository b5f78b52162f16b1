/*
 * Receives the result of a permission request made from the main screen. When permissions are
 * granted it starts the speedometer screen. When one decoded permission is among those denied, it
 * calls ensureStoragePermission with a decoded argument; other denials do nothing.
 */
package app.listeners;

import android.content.Intent;

import app.permissions.PermissionRequester;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;

import java.util.ArrayList;

public final class SpeedometerPermissionListener implements PermissionRequester.PermissionCallback {
    public final MainActivity activity;

    public SpeedometerPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionResult(boolean granted, ArrayList deniedPermissions) {
        MainActivity activity = this.activity;
        if (granted) {
            activity.startActivity(new Intent(activity, SpeedometerActivity.class));
        } else if (deniedPermissions.contains(StringDecoder.decode(-59333791587680L))) {
            activity.ensureStoragePermission(StringDecoder.decode(-59677388971360L));
        }
    }
}
