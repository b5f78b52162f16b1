/*
 * Exercises Reminder.ReminderReceiver, the daily fuel-price reminder, by calling onReceive
 * directly and reading what it leaves in the shadow NotificationManager and AlarmManager. Each
 * test first saves the reminder switch and city path through PreferenceHelper, then fires the
 * receiver and polls, because its work finishes in the background and notification 1000 appears
 * later. FuelPriceSite serves the price pages and is stopped in finally, so a failing assertion
 * does not leave it running into the next test. Every run with the reminder on also checks that
 * the next alarm is set for 10:00 within a day.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mypetrolprice.FuelPriceSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.Reminder.ReminderReceiver;
import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    /**
     * These are the shadowed services of the test application; the receiver posts to and schedules
     * on these same instances, which is where the assertions look.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /** The reminder switch and the chosen city as their writers save them. */
    private void save(boolean reminderOn, String cityPath) {
        // The key and file name are decoded constants that must equal the ones the receiver reads,
        // or the saved values have no effect.
        PreferenceHelper.save(app, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), reminderOn);
        // The city path picks which page is fetched, and the tests pair it with prices set for
        // that same city.
        PreferenceHelper.save(app, StringDecoder.decode(-38644934122848L), StringDecoder.decode(-38683588828512L), cityPath);
    }

    /** The alarm fires: Android hands the broadcast to the receiver; its task runs in the background. */
    private Notification fireAndWait() throws InterruptedException {
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));
        // Polls up to 200 times at 50 ms, about 10 s in all. The main looper is idled each round
        // so work the background task posts back to the main thread runs before the next check.
        for (int i = 0; i < 200 && shadowOf(notifications).getNotification(1000) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if nothing was posted within that time, and text() then throws a
        // NullPointerException.
        return shadowOf(notifications).getNotification(1000);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    /** The next alarm is for this receiver at 10:00, within the coming day. */
    private void assertNextAlarmAtTen() {
        // Returns null when no alarm is set, which is how the off-reminder case shows that nothing
        // was rescheduled.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long ahead = next.getTriggerAtMs() - System.currentTimeMillis();
        // For example, fired at 09:00 the alarm is 1 h ahead, and at 11:00 it is 23 h ahead;
        // neither exceeds 86 400 000 ms.
        assertTrue(ahead > 0 && ahead <= 24 * 60 * 60 * 1000L);
        // The PendingIntent targets this receiver again, so each firing sets up the next day's.
        assertEquals(ReminderReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
    }

    /** A network as a device lists it (type name set), connected or not. */
    private static NetworkInfo network(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The type name goes into the private mTypeName field by reflection, so getTypeName()
        // reports WIFI or MOBILE as it would on a device.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void dailyReminderPostsTheSavedCitysFourPricesAndSetsTheNextAlarm() throws Exception {
        FuelPriceSite site = FuelPriceSite.start();
        try {
            site.setPrice("Mumbai", "Petrol", "103.44");
            site.setPrice("Mumbai", "Diesel", "89.97");
            site.setPrice("Mumbai", "CNG", "76.00");
            site.setPrice("Mumbai", "LPG", "852.50");
            // A second city's price on the same site must not reach the Mumbai notification.
            site.setPrice("Delhi", "Petrol", "94.72");
            save(true, "/5/CURRENTFUEL-price-in-Mumbai");
            Notification notification = fireAndWait();
            // The prices appear as Petrol, Diesel, CNG, then LPG, each after the rupee sign
            // U+20B9.
            assertEquals("Today's Fuel Price -> Petrol : \u20b9103.44 Diesel : \u20b989.97 CNG : \u20b976.00 LPG : \u20b9852.50",
                    text(notification));
            assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // Tapping the notification opens MainActivity.
            assertEquals(MainActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            assertNextAlarmAtTen();
        } finally {
            site.stop();
        }
    }

    @Test
    public void anLpgTextWithoutItsSeparatorPostsTheOtherPricesAndLpgAsNotAvailable() throws Exception {
        FuelPriceSite site = FuelPriceSite.start();
        try {
            site.setPrice("Pune", "Petrol", "104.10");
            site.setPrice("Pune", "Diesel", "90.60");
            site.setPrice("Pune", "CNG", "89.00");
            // LPG gets text in place of a price, so only LPG falls back to N/A while the other
            // three prices still show.
            site.setLabel("Pune", "LPG", "Domestic LPG cylinder price not listed today");
            save(true, "/7/CURRENTFUEL-price-in-Pune");
            assertEquals("Today's Fuel Price -> Petrol : \u20b9104.10 Diesel : \u20b990.60 CNG : \u20b989.00 LPG : N/A",
                    text(fireAndWait()));
            assertNextAlarmAtTen();
        } finally {
            site.stop();
        }
    }

    @Test
    public void offReminderDoesNothingAndOfflineOneTellsThePricesFailed() throws Exception {
        save(false, "/5/CURRENTFUEL-price-in-Mumbai");
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));
        // One idle is enough here because nothing is expected, so there is no wait loop.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // No network: the pages can't be had, so no retry; the user is told and tomorrow is set.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both networks are disconnected, so the device reports no connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        save(true, "/9/CURRENTFUEL-price-in-Nowhere");
        assertEquals("Failed to load fuel price, Internet is not available.", text(fireAndWait()));
        assertNextAlarmAtTen();
    }

    @Test
    public void onlineWithPagesFailingTriesOnceMoreThenTellsAndSetsTheNextAlarm() throws Exception {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        // No page is served for this city, whether the site is up or not.
        save(true, "/9/CURRENTFUEL-price-in-Nowhere");
        // Wi-Fi is up but no page is served; the posted text is the same as in the offline case,
        // so the message does not tell the two apart.
        assertEquals("Failed to load fuel price, Internet is not available.", text(fireAndWait()));
        assertNextAlarmAtTen();
    }
}
