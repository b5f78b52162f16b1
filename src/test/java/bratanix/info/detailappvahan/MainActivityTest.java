/*
 * Tests the home screen even though its creation throws partway through. halfBuilt catches that
 * NullPointerException and returns the activity with whatever onCreate had already wired. Through
 * it the tests check the screen-opening buttons, the custom tabs, the permission-refusal path, the
 * saved city and the rate-before-exit back press. The statics exitRequested, cityPicked and
 * rtoExamChosen carry behaviour across instances, so they are reset after each test.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.listeners.SpeedometerCngPumpClickListener;
import app.listeners.TabSelectClickListener;
import app.strings.StringDecoder;

/**
 * On a device MainActivity.onCreate stops at MainActivity.java:672: isNetworkAvailable asks
 * getSystemService for a hidden service name, gets null and throws (called at :435 on later
 * launches, :372 after a city was chosen). These tests build the screen as its callers start it,
 * catch that stop and use what onCreate had set up before it: the sixteen views wired above :435,
 * the saved city, and the back press.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetStatics() {
        MainActivity.exitRequested = false;
        MainActivity.cityPicked = false;
        MainActivity.rtoExamChosen = false;
    }

    /**
     * setup runs create, then start and resume; the throw in create ends the chain, so start and
     * resume never run and only what create set up before the throw is usable.
     */
    private static MainActivity halfBuilt(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            controller.setup();
        } catch (NullPointerException stopAtNetworkCheck) {
            // MainActivity.java:672, hidden connectivity service name.
        }
        return controller.get();
    }

    private static MainActivity halfBuilt() {
        return halfBuilt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Idles the main looper for 300 ms so that any start posted with a delay up to that has run,
     * then returns the next started intent, or null if there is none.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void buttonsWiredBeforeTheStopOpenTheirScreens() {
        MainActivity main = halfBuilt();
        // The Settings button starts its screen right away, so no idling is needed before reading
        // the intent.
        main.findViewById(R.id.settings_btn).performClick();
        assertOpens(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
        assertOpens(VehicleInfoActivity.class, click(main, R.id.vehicle_info_btn));
        assertOpens(LicenseInfoActivity.class, click(main, R.id.license_info_btn));
        assertOpens(ChallanInfoActivity.class, click(main, R.id.challan_info_btn));
        // Both exam buttons open the same screen and differ only in the value they give
        // rtoExamChosen.
        assertOpens(ExamPreparationOptionsActivity.class, click(main, R.id.rtoexambtn));
        assertTrue(MainActivity.rtoExamChosen);
        assertOpens(ExamPreparationOptionsActivity.class, click(main, R.id.exampreparation_btn));
        assertFalse(MainActivity.rtoExamChosen);
        assertOpens(RTOSymbolsActivity.class, click(main, R.id.rtosigns));
        assertOpens(RTOInformationActivity.class, click(main, R.id.rtoinfo));
        assertFalse(main.isFinishing());
        // Changing the city finishes the home screen while it opens the city list.
        assertOpens(CityListActivity.class, click(main, R.id.changecity_ly));
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachServiceButtonOpensItsOwnCustomTab() {
        MainActivity main = halfBuilt();
        // Buttons and the URLs they should open are paired by index.
        int[] buttons = {R.id.cehanalytics, R.id.vehicle_services_btn, R.id.car_insurance_btn,
                R.id.bike_insurance_btn, R.id.commercial_insurance_btn, R.id.puc_details_btn};
        long[] urls = {-62069685755232L, -61915066932576L, -61807692750176L,
                -61700318567776L, -61592944385376L, -61326656413024L};
        for (int i = 0; i < buttons.length; i++) {
            Intent tab = click(main, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(Uri.parse(StringDecoder.decode(urls[i])), tab.getData());
            // The session and toolbar-colour extras mark each launch as a Custom Tabs intent
            // rather than a plain view.
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
            assertTrue(tab.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));
        }
        // No app takes the hidden URL: the launch fails and the code shows its error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(main, R.id.cehanalytics));
        assertEquals(StringDecoder.decode(-38241207197024L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingTheSpeedometerOrDocumentsPermissionOffersTheAppSettings() {
        MainActivity main = halfBuilt();
        // Both buttons are wired after the stop (:465, :558): click through the listeners onCreate gives them.
        new SpeedometerCngPumpClickListener(main, 0).onClick(main.findViewById(R.id.speedometer_btn));
        refuseAndOpenSettings(main);
        new TabSelectClickListener(main, 1).onClick(main.findViewById(R.id.mydocumentsbtn));
        refuseAndOpenSettings(main);
    }

    private static void refuseAndOpenSettings(MainActivity main) {
        // Android's permission screen answers: refused.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explain.isShowing());
        assertEquals(StringDecoder.decode(-41080180579680L), shadowOf(explain).getMessage());
        // The positive button opens this app's settings page for a result with request code 103.
        explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(103, settings.requestCode);
        assertEquals(StringDecoder.decode(-42037958286688L), settings.intent.getAction());
        // The data URI's scheme-specific part is the package name, so the settings page is opened
        // for this app.
        assertEquals(main.getPackageName(), settings.intent.getData().getSchemeSpecificPart());
        // In a new task the settings screen would hand back an immediate cancel.
        assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aChosenCityIsSavedAndShownOnTheNextLaunch() {
        // cityPicked makes the screen take the city from the intent extras and save it; the screen
        // clears the flag once it has read it.
        MainActivity.cityPicked = true;
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StringDecoder.decode(-39881884704096L), "Pune")
                .putExtra(StringDecoder.decode(-39924834377056L), "pune-code");
        MainActivity first = halfBuilt(chosen);
        assertFalse(MainActivity.cityPicked);
        assertEquals("Pune", first.cityName);
        // A second build, with no extras, reads the saved city back: its name is shown, and the
        // price URL is a fixed prefix plus the saved code.
        MainActivity later = halfBuilt();
        assertEquals("Pune", ((TextView) later.findViewById(R.id.text_city)).getText().toString());
        assertEquals(StringDecoder.decode(-38520380071264L) + "pune-code", later.priceUrl);
    }

    @Test
    public void firstBackPressAsksForARatingUntilRated() {
        MainActivity main = halfBuilt();
        // The first back press shows the rating prompt instead of leaving.
        main.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Later closes the prompt; the next back press then sets exitRequested and finishes the
        // screen.
        prompt.findViewById(R.id.laterbtn).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(MainActivity.exitRequested);
        assertTrue(main.isFinishing());

        MainActivity again = halfBuilt();
        again.onBackPressed();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.ratenowbtn).performClick();
        assertFalse(prompt.isShowing());
        // Rate now opens the store page for a fixed prefix plus the package name, and the rating
        // is remembered for later instances.
        Intent store = shadowOf(again).getNextStartedActivity();
        assertEquals(StringDecoder.decode(-41561216916832L), store.getAction());
        assertEquals(Uri.parse(StringDecoder.decode(-41677181033824L) + again.getPackageName()), store.getData());

        // Rated: the next screen's first back press exits without asking.
        MainActivity.exitRequested = false;
        MainActivity rated = halfBuilt();
        rated.onBackPressed();
        assertTrue(MainActivity.exitRequested);
        assertTrue(rated.isFinishing());
        // The latest dialog is still the earlier prompt, which shows that no new one appeared.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }
}
