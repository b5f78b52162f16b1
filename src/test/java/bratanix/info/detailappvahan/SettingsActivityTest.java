/*
 * Covers SettingsActivity: spinner choices and the fuel reminder switch come back after a restart,
 * and the privacy, share and rate options start the expected screens. Back returns to
 * SpeedometerActivity only when the static SpeedometerActivity.sKeepScreenOn flag is set. The flag
 * outlives a test, so clearSpeedometerFlag resets it after each one. Saved preferences last for
 * the whole test, which lets the second SettingsActivity read what the first one saved.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.strings.StringDecoder;
import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void clearSpeedometerFlag() {
        SpeedometerActivity.sKeepScreenOn = false;
    }

    @Test
    public void spinnerChoicesAndTheReminderStateAreShownAgain() {
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = first.get();
        // Nothing saved yet: the code's defaults.
        assertEquals(2, settings.questionCountSpinner.getSelectedItemPosition());
        assertEquals(1, settings.questionTimeSpinner.getSelectedItemPosition());
        assertEquals(0, settings.unitSpinner.getSelectedItemPosition());
        assertEquals(5, settings.maxSpeedSpinner.getSelectedItemPosition());
        assertFalse(settings.fuelReminderSwitch.isChecked());

        settings.questionCountSpinner.setSelection(4);
        settings.questionTimeSpinner.setSelection(0);
        settings.unitSpinner.setSelection(1);
        settings.maxSpeedSpinner.setSelection(12);
        // Spinner selection callbacks are posted to the main looper, so idling lets them run and
        // save the choices before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the first instance makes the second one read back from storage rather than
        // share view state.
        first.pause().stop().destroy();
        // The reminder flag as its writers (ReminderToggleListener, DeferredAction) save it.
        PreferenceHelper.save(settings, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.TRUE);

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(4, again.questionCountSpinner.getSelectedItemPosition());
        assertEquals(0, again.questionTimeSpinner.getSelectedItemPosition());
        assertEquals(1, again.unitSpinner.getSelectedItemPosition());
        assertEquals(12, again.maxSpeedSpinner.getSelectedItemPosition());
        // Position 12 of maxSpeedOptions is the selected item, so the array and the spinner's
        // entries line up.
        assertEquals(again.maxSpeedOptions[12], again.maxSpeedSpinner.getSelectedItem());
        assertTrue(again.fuelReminderSwitch.isChecked());
    }

    @Test
    public void privacyOptionOpensThePolicyPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacyoption).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened.getComponent().getClassName());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, opened).setup().get();
        // The policy page loads with JavaScript on, at a decoded URL.
        assertTrue(privacy.webView.getSettings().getJavaScriptEnabled());
        assertEquals(StringDecoder.decode(-68958813298016L), shadowOf(privacy.webView).getLastLoadedUrl());
        privacy.backBtn.performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void shareSendsTheAppAndRateOpensTheStorePage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share Intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StringDecoder.decode(-111521939201376L), share.getAction());
        String text = share.getStringExtra(StringDecoder.decode(-112376637693280L));
        assertTrue(text.contains(settings.getString(R.string.app_name)));
        // The share text names the app and ends with the package name.
        assertTrue(text.endsWith(settings.getPackageName()));

        settings.findViewById(R.id.rateapp).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The rate dialog opened here hides its later button, leaving only rate now.
        assertEquals(View.GONE, rate.findViewById(R.id.laterbtn).getVisibility());
        rate.findViewById(R.id.ratenowbtn).performClick();
        // Rate now dismisses the dialog and starts the store page, whose URI is a decoded prefix
        // followed by the package name.
        assertFalse(rate.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Uri.parse(StringDecoder.decode(-111324370705760L) + settings.getPackageName()), store.getData());
    }

    @Test
    public void backReturnsToTheSpeedometerOnlyWhenItOpenedSettings() {
        SettingsActivity plain = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        plain.findViewById(R.id.back_btn).performClick();
        assertTrue(plain.isFinishing());
        // Without the flag, back only finishes the activity and starts nothing.
        assertNull(shadowOf(plain).getNextStartedActivity());

        // The speedometer's settings button sets the flag before opening Settings.
        SpeedometerActivity.sKeepScreenOn = true;
        SettingsActivity fromSpeedometer = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fromSpeedometer.findViewById(R.id.back_btn).performClick();
        Intent back = shadowOf(fromSpeedometer).getNextStartedActivity();
        assertEquals(SpeedometerActivity.class.getName(), back.getComponent().getClassName());
        // Back clears the flag, so a later Settings visit from elsewhere finishes instead of
        // jumping to the speedometer.
        assertFalse(SpeedometerActivity.sKeepScreenOn);
        assertTrue(fromSpeedometer.isFinishing());
    }
}
