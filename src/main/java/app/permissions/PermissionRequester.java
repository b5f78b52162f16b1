/*
 * Static helper. request drops permissions that are already granted, then either answers at once
 * or stores the callback in a single static slot that handleResult consumes. Only one request can
 * be outstanding: a second request made before the result arrives replaces the first callback.
 */
package app.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and tells the caller's callback whether all were granted, with
 * the list of those refused. The activity hands its onRequestPermissionsResult to handleResult.
 */
public final class PermissionRequester {

    public interface PermissionCallback {
        void onPermissionResult(boolean allGranted, ArrayList denied);
    }

    /**
     * handleResult ignores every other request code, so the activity's other permission requests
     * never reach the stored callback.
     */
    private static final int REQUEST_CODE = 1000;
    private static PermissionCallback pending;

    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // The callback runs synchronously here, before request returns, with an empty list.
            callback.onPermissionResult(true, missing);
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        // Both bounds guard against arrays of unequal length. For example, permissions [A, B] with
        // results [GRANTED, DENIED] give denied [B] and allGranted false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = pending;
        // The slot is cleared before the callback runs, so a duplicate result is ignored and a
        // request made from inside the callback starts fresh.
        pending = null;
        // An empty permissions array, as delivered when a request is interrupted, reports false
        // with an empty denied list.
        callback.onPermissionResult(denied.isEmpty() && permissions.length > 0, denied);
    }
}
