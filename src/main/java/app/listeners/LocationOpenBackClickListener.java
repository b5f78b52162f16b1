/*
 * One click handler reused across four screens, where action decides both the host cast and the
 * effect. Action 0 asks for a decoded runtime permission and then location on CityListActivity.
 * Action 1 opens MySubDocumentsActivity with two extras built from decoded strings and the host's
 * subtitleValue. Action 2 acts as back on SettingsActivity, and any other value closes the account
 * dialog on VehicleExpenseDetailsActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.permissions.PermissionRequester;
import app.strings.StringDecoder;

import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Shared click handler. Action 0 needs a CityListActivity host, 1 MyDocumentsActivity, 2
 * SettingsActivity, and any other value VehicleExpenseDetailsActivity.
 */
public final class LocationOpenBackClickListener implements View.OnClickListener {
    /**
     * Read on each click. A value that does not match host's type throws ClassCastException at the
     * cast.
     */
    public final int action;
    public final AppCompatActivity host;

    public LocationOpenBackClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                CityListActivity activity = (CityListActivity) host;
                // Any exception from the request or the load is only logged, and the click then
                // does nothing more.
                try {
                    int currentVersion = Build.VERSION.SDK_INT;
                    // Runtime permissions only exist from API 23 on.
                    if (currentVersion >= Build.VERSION_CODES.M) {
                        // On API 23 and later, what follows is left to CityListPermissionCallback
                        // once the request completes.
                        PermissionRequester.request(activity, new String[]{StringDecoder.decode(-20039135796576L)}, new CityListPermissionCallback(activity));
                    } else {
                        // Below API 23 permissions are granted at install time, so location is
                        // requested directly.
                        activity.requestLocation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                MyDocumentsActivity documentsActivity = (MyDocumentsActivity) host;
                Intent intent = new Intent(documentsActivity, MySubDocumentsActivity.class);
                intent.putExtra(StringDecoder.decode(-67528589188448L), StringDecoder.decode(-66643825925472L));
                // The second extra is subtitleValue followed by a decoded suffix, joined by string
                // concatenation, so a null subtitleValue yields the text null.
                intent.putExtra(StringDecoder.decode(-67567243894112L), documentsActivity.subtitleValue + StringDecoder.decode(-66738315205984L));
                documentsActivity.startActivity(intent);
                return;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                // Acts like the back button, leaving the settings screen.
                settingsActivity.onBackPressed();
                return;
            // accountDialog must already exist. Dismissing it leaves the activity open.
            default:
                ((VehicleExpenseDetailsActivity) host).accountDialog.dismiss();
        }
    }
}
