/*
 * Broadcast receiver that fetches the day's petrol, diesel, CNG and LPG prices and posts them as a
 * notification. The fetch happens only when a stored preference flag is on. onReceive builds a
 * page URL from a stored city path and starts FuelPriceTask, which scrapes one page per fuel with
 * Jsoup on a background thread. onPostExecute then either retries once while a network is
 * connected, or posts a prices or failure notification and sets an exact alarm that sends this
 * broadcast again at 10:00. The receiver's context, fuelUrl and retried fields are shared with the
 * inner task so that it can still use them after onReceive returns.
 */
package bratanix.info.detailappvahan.Reminder;

import androidx.core.app.NotificationCompat;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import org.jsoup.Jsoup;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

import java.io.IOException;
import java.util.Calendar;

public class ReminderReceiver extends BroadcastReceiver {
    /**
     * Kept so the task can reach system services and resources once onReceive has returned.
     */
    public Context context;
    /**
     * Kept so a retry can fetch the same pages.
     */
    public String fuelUrl;
    /**
     * Set before the single retry, so a second failure posts the notification instead of retrying
     * again.
     */
    public boolean retried;

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        this.context = receiverContext;
        // The preference defaults to false, so nothing is fetched and no alarm is set here until
        // the flag is true.
        if (receiverContext.getSharedPreferences(StringDecoder.decode(-109176887057760L), Context.MODE_PRIVATE).getBoolean(StringDecoder.decode(-109206951828832L), false)) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://www.mypetrolprice.com");
            // The stored path holds a CURRENTFUEL placeholder that doInBackground replaces with
            // each fuel's name. The default points at Delhi.
            sb.append(receiverContext.getSharedPreferences(StringDecoder.decode(-38644934122848L), Context.MODE_PRIVATE).getString(StringDecoder.decode(-38683588828512L), "/2/CURRENTFUEL-price-in-Delhi"));
            this.fuelUrl = sb.toString();
            // The network calls cannot run on the main thread. onPostExecute handles the result
            // back on the main thread.
            new FuelPriceTask().execute(this.fuelUrl);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class FuelPriceTask extends AsyncTask<String, Void, String[]> {


        @Override
        public final void onPreExecute() {
        }

        @Override
        @SuppressLint({"UnspecifiedImmutableFlag"})
        public final void onPostExecute(String[] prices) {
            long currentTimeMillis;
            Intent intent;
            // doInBackground always sets petrol to a rupee value unless it caught an IOException,
            // which resets every price to "N/A". This branch is therefore the load-failure path.
            if (prices[0].equals("N/A")) {
                NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
                boolean isWifi = false;
                boolean isMobile = false;
                // Matches networks by their type name, and only counts a network that is currently
                // connected.
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                        isWifi = true;
                    }
                    if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                        isMobile = true;
                    }
                }
                // A connection is up, so try loading the prices once more
                if ((isWifi || isMobile) && !retried) {
                    // Returning here skips the notification and the rescheduling below; a failed
                    // retry goes on to them.
                    retried = true;
                    new FuelPriceTask().execute(fuelUrl);
                    return;
                }
                // No connection, or the retry already used, so the failure notification is posted.
                currentTimeMillis = System.currentTimeMillis();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id "default" must match the one passed to NotificationCompat.Builder.
                    // Creating an existing channel again does not duplicate it.
                    NotificationChannel notificationChannel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setDescription("Channel description");
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // From API 31 a PendingIntent must state its mutability.
                PendingIntent contentIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    // The sound is played by hand. Any exception is printed and the notification
                    // still goes out.
                    Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    ringtone.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText("Failed to load fuel price, Internet is not available.");
                builder.setStyle(style);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(largeIcon);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setAutoCancel(true);
                builder.setWhen(currentTimeMillis);
                builder.setContentIntent(contentIntent);
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                // The success branch uses the same id 1000, so a newer notification replaces the
                // older one.
                notificationManager.notify(1000, builder.build());
                // Schedule the next reminder for 10:00, tomorrow if that time has passed
                Calendar now = Calendar.getInstance();
                Calendar reminderTime = Calendar.getInstance();
                // Only the hour and minute change, and seconds and milliseconds keep their current
                // values. Example: at 14:30, today's 10:00 is before now, so a day is added and
                // the alarm fires at 10:00 tomorrow. At 08:00 it stays today.
                reminderTime.set(Calendar.HOUR_OF_DAY, 10);
                reminderTime.set(Calendar.MINUTE, 0);
                long timeInMillis = reminderTime.getTimeInMillis();
                if (reminderTime.before(now)) {
                    timeInMillis += AlarmManager.INTERVAL_DAY;
                }
                intent = new Intent(context, ReminderReceiver.class);
                // The same intent and request code 0 replace any earlier alarm instead of adding
                // one.
                int broadcastFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(context, 0, intent, broadcastFlags));
            } else {
                currentTimeMillis = System.currentTimeMillis();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setDescription("Channel description");
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent contentIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    ringtone.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: "Today's Fuel Price -> Petrol : ₹96.72 Diesel : ₹89.62 CNG : N/A LPG :
                // ₹903.00".
                StringBuilder sb = new StringBuilder();
                sb.append("Today's Fuel Price -> Petrol : ");
                sb.append(prices[0]);
                sb.append(" Diesel : ");
                sb.append(prices[1]);
                sb.append(" CNG : ");
                sb.append(prices[2]);
                sb.append(" LPG : ");
                sb.append(prices[3]);
                String message = sb.toString();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(message);
                builder.setStyle(style);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(largeIcon);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setAutoCancel(true);
                builder.setWhen(currentTimeMillis);
                builder.setContentIntent(contentIntent);
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                notificationManager.notify(1000, builder.build());
                // Schedule the next reminder for 10:00, tomorrow if that time has passed
                Calendar now = Calendar.getInstance();
                Calendar reminderTime = Calendar.getInstance();
                reminderTime.set(Calendar.HOUR_OF_DAY, 10);
                reminderTime.set(Calendar.MINUTE, 0);
                long timeInMillis = reminderTime.getTimeInMillis();
                if (reminderTime.before(now)) {
                    timeInMillis += AlarmManager.INTERVAL_DAY;
                }
                intent = new Intent(context, ReminderReceiver.class);
                int broadcastFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(context, 0, intent, broadcastFlags));
            }
        }

        @Override
        public final String[] doInBackground(String... urls) {
            // Only the first URL is used, and it must contain the CURRENTFUEL placeholder.
            String url = urls[0];
            // Every price starts as "N/A", so any price left unfilled is shown as unavailable.
            String[] prices = {"N/A", "N/A", "N/A", "N/A"};
            // replaceAll treats its first argument as a regex, but the plain placeholder matches
            // only itself. Example: "/2/CURRENTFUEL-price-in-Delhi" becomes
            // "/2/Petrol-price-in-Delhi".
            String petrolUrl = url.replaceAll("CURRENTFUEL", "Petrol");
            String dieselUrl = url.replaceAll("CURRENTFUEL", "Diesel");
            String cngUrl = url.replaceAll("CURRENTFUEL", "CNG");
            String lpgUrl = url.replaceAll("CURRENTFUEL", "LPG");
            try {
                StringBuilder petrolPrice = new StringBuilder();
                petrolPrice.append("\u20b9");
                // Reads the text of the element with id BC_lblCurrent, keeps only digits and dots,
                // and adds a rupee sign in front. Example: "Rs 96.72/Litre" gives "₹96.72". Petrol
                // and diesel get no blank check, so an empty element gives a bare "₹".
                petrolPrice.append(Jsoup.connect(petrolUrl).get().select("#BC_lblCurrent").text().replaceAll("[^0-9.]", ""));
                prices[0] = petrolPrice.toString();
                StringBuilder dieselPrice = new StringBuilder();
                dieselPrice.append("\u20b9");
                dieselPrice.append(Jsoup.connect(dieselUrl).get().select("#BC_lblCurrent").text().replaceAll("[^0-9.]", ""));
                prices[1] = dieselPrice.toString();
                String cngText = Jsoup.connect(cngUrl).get().select("#BC_lblCurrent").text();
                // Blank CNG text gives "N/A" rather than a bare rupee sign, since some cities list
                // no CNG price.
                if (cngText.trim().length() == 0) {
                    prices[2] = "N/A";
                } else {
                    StringBuilder cngPrice = new StringBuilder();
                    cngPrice.append("\u20b9");
                    cngPrice.append(cngText.replaceAll("[^0-9.]", ""));
                    prices[2] = cngPrice.toString();
                }
                // The LPG text holds the price between "IS" and "per"
                String lpgText = Jsoup.connect(lpgUrl).get().select("#BC_lblCurrent").text();
                // The split is case-sensitive; a text without "IS" gives "N/A". Example:
                // "... IS 903.00 per ..." gives "₹903.00".
                String[] lpgParts = lpgText.split("IS");
                // When the text holds no "IS", an empty string is split instead, and the blank
                // check below turns it into "N/A".
                String[] lpgPriceParts = (lpgParts.length > 1 ? lpgParts[1] : "").split("per");
                String lpgValue = lpgPriceParts[0];
                if (lpgValue.trim().length() == 0) {
                    prices[3] = "N/A";
                } else {
                    StringBuilder lpgPrice = new StringBuilder();
                    lpgPrice.append("\u20b9");
                    lpgPrice.append(lpgValue.replaceAll("[^0-9.]", ""));
                    prices[3] = lpgPrice.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
                prices[0] = "N/A";
                prices[1] = "N/A";
                prices[2] = "N/A";
                prices[3] = "N/A";
            }
            return prices;
        }
    }
}
