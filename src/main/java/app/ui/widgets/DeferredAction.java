/*
 * Runs one deferred step chosen by kind. Kind 0 shows the clear icon of an EndIconClearDelegate,
 * and kinds 1 and 2 dismiss a loading dialog on one of two screens. Any other kind syncs the fuel
 * reminder setting of SettingsActivity with the battery optimization state. When the app is
 * exempt, the setting is saved as on, the switch is checked and an exact wake-up alarm is set for
 * ReminderReceiver; otherwise the setting is saved as off and the switch unchecked.
 */
package app.ui.widgets;

import app.vehicle.VehicleInfoLoader;

import prefs.PreferenceHelper;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.Reminder.ReminderReceiver;
import bratanix.info.detailappvahan.SettingsActivity;

public final class DeferredAction implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public DeferredAction(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        android.app.PendingIntent broadcast;
        switch (kind) {
            // Kind 0 is posted by EndIconClearDelegate.tearDown, so it runs after the current
            // message on the EditText's thread.
            case 0 -> ((EndIconClearDelegate) this.target).animateClearIcon(true);
            case 1 -> ((LicenseInfoActivity) this.target).loadingDialog.dismiss();
            case 2 -> ((VehicleInfoLoader) this.target).loadingDialog.dismiss();
            default -> {
                SettingsActivity settingsActivity = ((SettingsActivity) this.target);
                String packageName = settingsActivity.getPackageName();
                android.os.PowerManager powerManager = (android.os.PowerManager) settingsActivity.getSystemService(StringDecoder.decode(-109812542217568L));
                // isIgnoringBatteryOptimizations exists only from API 23, so on older versions
                // neither the preference nor the switch changes.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        PreferenceHelper.save(settingsActivity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.TRUE);
                        settingsActivity.fuelReminderSwitch.setChecked(true);
                        java.util.Calendar now = java.util.Calendar.getInstance();
                        java.util.Calendar target = java.util.Calendar.getInstance();
                        // The target time is 10:00 local time today.
                        target.set(java.util.Calendar.HOUR_OF_DAY, 10);
                        // Seconds and milliseconds keep the values they had when the Calendar was
                        // created, so the time is 10:00 plus the current seconds.
                        target.set(java.util.Calendar.MINUTE, 0);
                        // timeInMillis is wall-clock epoch milliseconds, matching the RTC_WAKEUP
                        // type used when the alarm is set below.
                        long timeInMillis = target.getTimeInMillis();
                        // Once 10:00 has passed, a day is added, so at 15:30 the
                        // alarm lands on 10:00 tomorrow.
                        if (target.before(now)) {
                            timeInMillis += android.app.AlarmManager.INTERVAL_DAY;
                        }
                        // From API 31 FLAG_IMMUTABLE is required. With request code 0 a
                        // repeat call reuses the same pending broadcast.
                        broadcast = android.app.PendingIntent.getBroadcast(settingsActivity, 0, new android.content.Intent(settingsActivity, ReminderReceiver.class), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE : android.app.PendingIntent.FLAG_UPDATE_CURRENT);
                        ((android.app.AlarmManager) settingsActivity.getSystemService(StringDecoder.decode(-109924211367264L))).setExact(android.app.AlarmManager.RTC_WAKEUP, timeInMillis, broadcast);

                        return;
                    } else {
                        // Both branches write the same key pair, so the stored value always
                        // follows the latest check.
                        PreferenceHelper.save(settingsActivity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.FALSE);
                        settingsActivity.fuelReminderSwitch.setChecked(false);
                        return;

                    }
                }
                return;
            }
        }

    }
}
