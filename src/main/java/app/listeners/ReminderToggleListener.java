/*
 * Handles the fuel reminder switch in settings. A connection on either of two network types is
 * required; without one, the preference is saved false and the switch is turned off. When switched
 * on while connected, a shell command runs and its first output line picks the path. An empty or
 * failed read saves the preference true and schedules a one-shot exact alarm at the next 10:00 for
 * ReminderReceiver. A non-empty read on API 23 and above sets the same alarm only if the app is
 * exempt from battery optimizations. Otherwise it turns the switch off and launches an external
 * activity for result. Switching off while connected changes nothing here.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import prefs.PreferenceHelper;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.Reminder.ReminderReceiver;
import bratanix.info.detailappvahan.SettingsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;

public final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity settingsActivity;

    public ReminderToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int pendingFlags;
        SettingsActivity activity = this.settingsActivity;
        // Each flag records whether any network with one decoded type name is connected, and
        // either flag is enough to proceed.
        boolean firstTypeConnected = false;
        boolean secondTypeConnected = false;
        // getAllNetworkInfo lists networks whether connected or not, so isConnected is checked on
        // each entry.
        for (NetworkInfo networkInfo : ((ConnectivityManager) activity.getSystemService(StringDecoder.decode(-109705168035168L))).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-109761002610016L)) && networkInfo.isConnected()) {
                firstTypeConnected = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-109782477446496L)) && networkInfo.isConnected()) {
                secondTypeConnected = true;
            }
        }
        if (firstTypeConnected || secondTypeConnected) {
            if (isChecked) {
                // Appended to a decoded command prefix at the exec call below.
                String execArgument = StringDecoder.decode(-109563434114400L);
                BufferedReader reader = null;
                int requestCode = 0;

                String firstLine = null;
                // The first output line stays null when the command fails
                readOutput:
                {
                    String line;
                    try {
                        // An IOException from exec, readLine or close breaks out of the labelled
                        // block. This leaves firstLine null and sends control to the scheduling
                        // path below.
                        Process exec = Runtime.getRuntime().exec(StringDecoder.decode(-109666513329504L) + execArgument);
                        reader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
                        line = reader.readLine();
                        reader.close();
                        // Only the first line is needed, so the command ends here with its streams.
                        exec.destroy();
                    } catch (IOException e2) {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                        break readOutput;
                    } catch (Throwable th) {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                        throw th;
                    }
                    // BufferedReader.close has no effect on a reader already closed in the try, so
                    // this second close only matters for its caught exception.
                    try {
                        reader.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    firstLine = line;
                }
                // TextUtils.isEmpty is true for both null and an empty string. A failed command
                // and a command whose first line is empty therefore take the same path.
                if (TextUtils.isEmpty(firstLine)) {
                    // setChecked(true) on a switch already checked does not notify listeners, so
                    // this listener is not re-entered here.
                    PreferenceHelper.save(activity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.TRUE);
                    activity.fuelReminderSwitch.setChecked(true);
                    Calendar now = Calendar.getInstance();
                    Calendar target = Calendar.getInstance();
                    // The target is 10:00 today.
                    // Seconds and milliseconds keep their current values.
                    target.set(Calendar.HOUR_OF_DAY, 10);
                    target.set(Calendar.MINUTE, 0);
                    long alarmTime = target.getTimeInMillis();
                    // A time already past moves one day on, e.g. toggling at 14:30 gives 10:00
                    // tomorrow.
                    if (target.before(now)) {
                        alarmTime += AlarmManager.INTERVAL_DAY;
                    }
                    // From API 31 a PendingIntent must declare mutability.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                    } else {
                        pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
                    }
                    // Both branches use request code 0 with the same receiver intent, so a later
                    // schedule replaces this alarm rather than adding one. The alarm fires once.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, new Intent(activity, ReminderReceiver.class), pendingFlags);
                    ((AlarmManager) activity.getSystemService(StringDecoder.decode(-110942118616416L))).setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String packageName = activity.getPackageName();
                    // isIgnoringBatteryOptimizations exists from API 23, which is why this branch
                    // needs M. An exempt app gets the same 10:00 one-shot alarm as the empty-line
                    // path.
                    if (((PowerManager) activity.getSystemService(StringDecoder.decode(-110035880516960L))).isIgnoringBatteryOptimizations(packageName)) {
                        Calendar now2 = Calendar.getInstance();
                        Calendar target2 = Calendar.getInstance();
                        target2.set(Calendar.HOUR_OF_DAY, 10);
                        target2.set(Calendar.MINUTE, 0);
                        long alarmTime2 = target2.getTimeInMillis();
                        if (target2.before(now2)) {
                            alarmTime2 += AlarmManager.INTERVAL_DAY;
                        }
                        // Same flags and request code 0 as the first branch, chosen inline.
                        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(activity, 0, new Intent(activity, ReminderReceiver.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                        ((AlarmManager) activity.getSystemService(StringDecoder.decode(-110061650320736L))).setExact(AlarmManager.RTC_WAKEUP, alarmTime2, pendingIntent2);
                        // Here the preference is saved after the alarm is set, the reverse of the
                        // first branch. The return keeps the non-exempt steps below from running.
                        PreferenceHelper.save(activity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.TRUE);
                        activity.fuelReminderSwitch.setChecked(true);
                        return;
                    }
                    // Not exempt, so the switch is saved false and forced off before the external
                    // activity starts. setChecked(false) re-enters this listener with isChecked false.
                    PreferenceHelper.save(activity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.FALSE);
                    activity.fuelReminderSwitch.setChecked(false);
                    Intent intent = new Intent();
                    // An explicit component built from two decoded names targets one external
                    // activity. The extras carry this app's package name and its app_name label.
                    intent.setComponent(new ComponentName(StringDecoder.decode(-110259218816352L), StringDecoder.decode(-110349413129568L)));
                    intent.putExtra(StringDecoder.decode(-110559866527072L), activity.getPackageName());
                    intent.putExtra(StringDecoder.decode(-110615701101920L), activity.getText(R.string.app_name));
                    // Started for result with request code 101, so any result returns to
                    // SettingsActivity with that code.
                    activity.startActivityForResult(intent, 101);
                    Toast.makeText(activity, StringDecoder.decode(-110675830644064L), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // With no connected network of either type, the switch is turned off whichever way it
            // was toggled, so the reminder cannot be enabled offline.
            Toast.makeText(activity, StringDecoder.decode(-110967888420192L), Toast.LENGTH_SHORT).show();
            PreferenceHelper.save(activity, StringDecoder.decode(-109176887057760L), StringDecoder.decode(-109206951828832L), Boolean.FALSE);
            activity.fuelReminderSwitch.setChecked(false);
        }
    }
}
