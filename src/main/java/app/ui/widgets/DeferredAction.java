package app.ui.widgets;

import app.vehicle.VehicleInfoLoader;

import prefs.PreferenceHelper;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.Reminder.ReminderReceiver;
import bratanix.info.detailappvahan.SettingsActivity;

/**
 * Dispatches on kind. 0 shows the clear icon, 1 and 2 dismiss progress dialogs, and any other
 * value syncs the fuel reminder with the battery optimization exemption.
 */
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
        switch (((int) kind)) {
            case 0 -> ((EndIconClearDelegate) this.target).animateClearIcon(true);
            case 1 -> ((LicenseInfoActivity) this.target).loadingDialog.dismiss();
            case 2 -> ((VehicleInfoLoader) this.target).loadingDialog.dismiss();
            default -> {
                SettingsActivity settingsActivity = ((SettingsActivity) this.target);
                String packageName = settingsActivity.getPackageName();
                android.os.PowerManager powerManager = (android.os.PowerManager) settingsActivity.getSystemService(StringDecoder.decode(-109812542217568L));
                // Below API 23 nothing is saved or scheduled.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        PreferenceHelper.save(settingsActivity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.TRUE);
                        settingsActivity.fuelReminderSwitch.setChecked(true);
                        java.util.Calendar instance = java.util.Calendar.getInstance();
                        java.util.Calendar instance2 = java.util.Calendar.getInstance();
                        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, which sets the
                        // target time to 10:00 local time today.
                        instance2.set(11, 10);
                        instance2.set(12, 0);
                        long timeInMillis = instance2.getTimeInMillis();
                        // Once 10:00 has passed, 86400000 ms (24 h) is added, so at 15:30 the
                        // alarm lands on 10:00 tomorrow.
                        if (instance2.before(instance)) {
                            timeInMillis += 86400000;
                        }
                        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; from API 31 201326592 adds
                        // FLAG_IMMUTABLE, which is required there. With request code 0 a
                        // repeat call reuses the same pending broadcast, and alarm type 0 is
                        // RTC_WAKEUP on wall-clock time.
                        broadcast = android.app.PendingIntent.getBroadcast(settingsActivity, 0, new android.content.Intent(settingsActivity, ReminderReceiver.class), android.os.Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
                        ((android.app.AlarmManager) settingsActivity.getSystemService(StringDecoder.decode(-109924211367264L))).setExact(0, timeInMillis, broadcast);

                        return;
                    } else {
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
