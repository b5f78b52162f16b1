/*
 * Exercises the city picker: the adapter's filter over two parallel lists of names and codes, the
 * back button's return to MainActivity, and both location paths. Permission results and the
 * granted callback are fed in directly, while Robolectric's shadows capture dialogs and started
 * intents so that their messages, request codes and actions can be checked against decoded
 * constants.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CityListPermissionCallback;
import app.strings.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The city picker: its list and search filter, back, and the location button's paths. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    CityListActivity activity;

    @Before
    public void open() {
        // Each test gets a freshly set-up picker.
        activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
    }

    @Test
    public void searchFiltersCitiesWithTheirCodesAndBackReturnsToMain() {
        // The city asset's name is hidden, so the list starts empty.
        RecyclerView list = activity.findViewById(R.id.city_list_recycler);
        assertEquals(0, list.getAdapter().getItemCount());
        // Rows as the asset would give them: names and codes side by side.
        activity.cityList.addAll(Arrays.asList("Pune", "Mumbai", "Puducherry"));
        activity.cityCode.addAll(Arrays.asList("11", "12", "13"));
        // Matching ignores case: "PU" keeps Pune and Puducherry with codes 11 and 13 by index, and
        // Mumbai drops out.
        activity.search_city.setText("PU");
        assertEquals(Arrays.asList("Pune", "Puducherry"), activity.cityAdapter.filteredCities);
        assertEquals(Arrays.asList("11", "13"), activity.cityAdapter.filteredCodes);
        // Clearing the query restores all three rows.
        activity.search_city.setText("");
        assertEquals(3, list.getAdapter().getItemCount());

        activity.findViewById(R.id.back_btn).performClick();
        // Back explicitly starts MainActivity and then finishes, instead of only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedLocationPermissionOffersTheAppSettings() {
        activity.findViewById(R.id.location_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Any activity already started for result is consumed here, so the later settings lookup
        // reads the settings intent.
        shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StringDecoder.decode(-20039135796576L), request.requestedPermissions[0]);
        // The user (or the system) refuses.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode(-17887357181280L), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's posted button handling run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Code 103 marks the return from the app's details settings; the intent's data is a
        // package URI whose scheme-specific part is the package name.
        assertEquals(103, settings.requestCode);
        assertEquals(StringDecoder.decode(-19785732726112L), settings.intent.getAction());
        assertEquals(activity.getPackageName(), settings.intent.getData().getSchemeSpecificPart());
        // In a new task the settings screen would hand back an immediate cancel.
        assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void grantedLocationAsksToTurnOnGpsOrLooksUpTheCityWithRetries() {
        // With both providers off the screen sees location as disabled and asks for GPS.
        ShadowLocationManager location = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The granted callback is called directly, skipping the system permission prompt.
        CityListPermissionCallback granted = new CityListPermissionCallback(activity);
        granted.onPermissionResult(true, new ArrayList<>());
        AlertDialog gpsOff = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode(-18402753256800L), shadowOf(gpsOff).getMessage().toString());
        gpsOff.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Code 90 marks the return from the location settings screen.
        assertEquals(90, settings.requestCode);
        assertEquals(StringDecoder.decode(-18832249986400L), settings.intent.getAction());

        // Back from the settings with GPS on: no address is found yet, so the lookup is retried.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Running the granted path again models the return from settings, now with GPS on.
        granted.onPermissionResult(true, new ArrayList<>());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress == activity.progressDialog && progress.isShowing());
        // One second lets the first retry run; with no address found, locationRetries becomes 1
        // while the progress dialog stays up and the screen remains open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, activity.locationRetries);
        assertTrue(progress.isShowing());
        assertFalse(activity.isFinishing());
    }
}
