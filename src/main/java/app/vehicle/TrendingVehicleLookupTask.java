/*
 * Runs one vehicle lookup as an AsyncTask. onPreExecute opens a loading dialog. doInBackground
 * sends the POST request and, when needed, the GET request over the shared connection field.
 * onPostExecute parses the chosen response and either passes it to fillRegistrationInfo or
 * fillVehicleInfo, hands the number to VehicleInfoLoader, or posts ShowTrendingErrorDialog. The
 * phases pass state through instance fields and the static VehicleInfoActivity.isLoading and
 * infoList, so they must run in AsyncTask order on one instance. An interstitial ad loads from the
 * constructor onward and is shown after the detail screen opens.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.TrendingInformationActivity;
import bratanix.info.detailappvahan.VehicleDetailActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.json.JsonFieldAdder;
import app.listeners.MainActivityFallbackRunnable;
import app.listeners.MainActionTask;
import app.strings.StringDecoder;

import app.listeners.VideoLoopListener;

/**
 * Looks up a vehicle by number in the background, fills VehicleInfoActivity.infoList and opens
 * VehicleDetailActivity. The POST lookup runs first. The GET lookup is used when
 * VehicleInfoActivity.isLoading is set or the POST lookup did not succeed. isLoading is static and
 * nothing here sets it back to false, so once it is set, later tasks skip the POST lookup.
 */
@SuppressLint("StaticFieldLeak")
public final class TrendingVehicleLookupTask extends AsyncTask
{
    public final Activity activity;
    public final String vehicleNumber;
    /**
     * Set by postLookup and replaced by getLookup. onPostExecute reads from and disconnects
     * whichever connection was opened last.
     */
    public HttpURLConnection connection;
    /**
     * Holds the raw POST body during doInBackground. It is reset to empty whenever the POST result
     * is dropped, so on the GET path onPostExecute appends the GET body to an empty builder.
     */
    public StringBuilder responseBody;
    /**
     * Copied from vehicleNumber at the start of doInBackground. Both lookups and the
     * VehicleInfoLoader hand-off use this copy.
     */
    public String regNumber;
    /**
     * True only when the last lookup that ran got HTTP 200. A failed read of the POST body also
     * clears it.
     */
    public boolean succeeded;
    /**
     * Created in onPreExecute. onPostExecute dismisses it before the VehicleInfoLoader hand-off,
     * and ShowTrendingErrorDialog dismisses it on the error path.
     */
    public Dialog loadingDialog;
    /**
     * Written by TrendingAdLoadCallback and cleared by TrendingAdDismissCallback. Null means there
     * is nothing to show.
     */
    public InterstitialAd interstitialAd;
    public TrendingVehicleLookupTask(TrendingInformationActivity activity, final String vehicleNumber) {
        super();
        this.activity = activity;
        this.vehicleNumber = vehicleNumber;
        // Lifts StrictMode's thread checks on the constructing thread. onPostExecute reads the GET
        // response on the UI thread and would otherwise hit a network-on-main-thread error.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // A default request with no extra settings, built once and used for this task's single ad
        // load.
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest request = builder.build();
        // The ad loads while the lookup runs. The fill methods check interstitialAd for null, so
        // results can arrive before any ad does.
        InterstitialAd.load(activity, activity.getString(R.string.full), request, new TrendingAdLoadCallback(this));
    }

    /**
     * Fills infoList from the GET response as label/value pairs. Every step adds an even number of
     * entries, so labels and values stay aligned. A getString on a missing key outside a try block
     * throws JSONException and stops the whole fill.
     */
    public final void fillVehicleInfo(final JSONObject response) throws JSONException {
        // A new list replaces the static one rather than clearing it, so a reference to the old
        // infoList still sees its old contents.
        VehicleInfoActivity.infoList = new ArrayList<>();
        // The fields sit three objects deep in the GET response. If any level is missing,
        // getJSONObject throws, nothing past the new empty list is added, and onPostExecute's
        // catch shows the error dialog.
        final JSONObject details = response.getJSONObject(StringDecoder.decode(-75439918947680L)).getJSONObject(StringDecoder.decode(-75461393784160L)).getJSONObject(StringDecoder.decode(-75500048489824L));
        // In each pair the label comes first as decoded text. The value follows through
        // JsonFieldAdder, which is given the key id, the details object and the list.
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-75538703195488L));
        JsonFieldAdder.addField(-75633192476000L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-75719091821920L));
        JsonFieldAdder.addField(-75774926396768L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-75826466004320L));
        JsonFieldAdder.addField(-75895185481056L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-75955315023200L));
        JsonFieldAdder.addField(-76024034499936L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-76079869074784L));
        // If the first key is missing, the catch joins two other fields with a separator. A
        // missing field there escapes the method too.
        try {
            if (details.getString(StringDecoder.decode(-76131408682336L)).length() > 0) {
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-76148588551520L)));
            } else {
                // An empty first value takes the same joined form as the catch below.
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-76165768420704L)) + StringDecoder.decode(-76213013060960L) + details.getString(StringDecoder.decode(-76221602995552L)));
            }
        } catch (Exception ex) {
            VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-76260257701216L)) + StringDecoder.decode(-76307502341472L) + details.getString(StringDecoder.decode(-76316092276064L)));
        }
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-76354746981728L));
        // A value longer than 5 characters loses its last 4 characters and gets a suffix, so a
        // 12-character value keeps its first 8. Shorter values go through JsonFieldAdder
        // unchanged.
        if (details.getString(StringDecoder.decode(-76423466458464L)).length() > 5) {
            // The key is read three times. A value of exactly 5 characters takes the else branch,
            // and a 6-character value keeps only its first 2 before the suffix.
            VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-76483596000608L)).substring(0, details.getString(StringDecoder.decode(-76543725542752L)).length() - 4) + StringDecoder.decode(-76603855084896L));
        } else {
            JsonFieldAdder.addField(-76625329921376L, details, VehicleInfoActivity.infoList);
        }
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-76685459463520L));
        // Same trimming rule as the block above.
        if (details.getString(StringDecoder.decode(-76758473907552L)).length() > 5) {
            VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-76822898416992L)).substring(0, details.getString(StringDecoder.decode(-76887322926432L)).length() - 4) + StringDecoder.decode(-76951747435872L));
        } else {
            JsonFieldAdder.addField(-76973222272352L, details, VehicleInfoActivity.infoList);
        }
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-77037646781792L));
        JsonFieldAdder.addField(-77089186389344L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-77132136062304L));
        JsonFieldAdder.addField(-77218035408224L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-77295344819552L));
        JsonFieldAdder.addField(-77355474361696L, details, VehicleInfoActivity.infoList);
        // Both branches and the catch add a pair here, so this label is always present.
        try {
            if (details.getString(StringDecoder.decode(-77407013969248L)).length() > 0) {
                // When the value is empty, or the key is missing, both the label and the value
                // come from decoded text instead of the response.
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-77480028413280L));
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-77570222726496L)));
            } else {
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-77643237170528L));
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-77733431483744L));
            }
        } catch (Exception ex) {
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-77793561025888L));
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-77883755339104L));
        }
        // An empty value adds nothing, and a missing key adds a fixed pair from the catch. A value
        // equal to the marker is replaced by fixed text. Otherwise only the part before the first
        // separator match is kept.
        try {
            if (details.getString(StringDecoder.decode(-77943884881248L)).length() > 0) {
                if (details.getString(StringDecoder.decode(-78008309390688L)).equals(StringDecoder.decode(-78072733900128L))) {
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-78094208736608L));
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-78167223180640L));
                } else {
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-78227352722784L));
                    // split takes a regular expression, so the separator text is matched as a
                    // pattern. When nothing matches, [0] is the whole value.
                    VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-78300367166816L)).split(StringDecoder.decode(-78360496708960L))[0]);
                }
            }
        } catch (Exception ex) {
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-78369086643552L));
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-78442101087584L));
        }
        // Added only when the value is non-empty. A missing key adds a fixed pair instead.
        try {
            if (details.getString(StringDecoder.decode(-78502230629728L)).length() > 0) {
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-78562360171872L));
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-78618194746720L)));
            }
        } catch (Exception ex) {
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-78678324288864L));
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-78734158863712L));
        }
        // Any failure here, such as numberEdit not being set, is ignored so that the detail screen
        // still opens.
        try {
            VehicleInfoActivity.numberEdit.setText(StringDecoder.decode(-78794288405856L));
        } catch (Exception ex) {}
        // The detail screen is started before the ad is shown.
        this.activity.startActivity(new Intent(this.activity, VehicleDetailActivity.class));
        // show runs only if the ad loaded before the lookup finished. A failed or still pending
        // load shows nothing.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this.activity);
            // The callback is attached after show is called. When it sees the showing event, it
            // nulls interstitialAd.
            this.interstitialAd.setFullScreenContentCallback(new TrendingAdDismissCallback(this));
        }
        // The handler uses the current thread's looper, which is the UI thread when this is called
        // from onPostExecute.
        new Handler().postDelayed(new MainActivityFallbackRunnable(1, this), 1500L);
    }

    /**
     * Fills infoList from the POST response in the same label/value layout. A missing key read
     * outside a try block, or a badly formed date, ends the fill with an exception.
     */
    public final void fillRegistrationInfo(final JSONObject response) throws JSONException {
        VehicleInfoActivity.infoList = new ArrayList<>();
        // Unlike the GET response, the fields here sit one object deep.
        final JSONObject details = response.getJSONObject(StringDecoder.decode(-72643895237984L));
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-72678254976352L));
        JsonFieldAdder.addField(-72772744256864L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-72837168766304L));
        JsonFieldAdder.addField(-72893003341152L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-72935953014112L));
        JsonFieldAdder.addField(-73004672490848L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73051917131104L));
        JsonFieldAdder.addField(-73120636607840L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73176471182688L));
        JsonFieldAdder.addField(-73228010790240L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73322500070752L));
        JsonFieldAdder.addField(-73391219547488L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73429874253152L));
        JsonFieldAdder.addField(-73502888697184L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73545838370144L));
        JsonFieldAdder.addField(-73597377977696L, details, VehicleInfoActivity.infoList);
        VehicleInfoActivity.infoList.add(StringDecoder.decode(-73636032683360L));
        // Read without a try block, so a missing key throws out of the method, and onPostExecute
        // then shows the error dialog.
        VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-73721932029280L)));
        // A marker value in the date field gives a fixed pair instead of the computed age.
        if (details.getString(StringDecoder.decode(-73794946473312L)).equals(StringDecoder.decode(-73867960917344L))) {
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-73928090459488L));
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-73988220001632L));
        } else {
            // parts[0] is the day, parts[1] the month, parts[2] the year
            final String[] parts = details.getString(StringDecoder.decode(-74048349543776L)).split(StringDecoder.decode(-74121363987808L));
            // A month name that matches none of the twelve leaves regMonth at 1. A date with fewer
            // than two parts throws on parts[1].
            int regMonth = 1;
            if (parts[1].equals(StringDecoder.decode(-74129953922400L))) {
                regMonth = 1;
            } else if (parts[1].equals(StringDecoder.decode(-74147133791584L))) {
                regMonth = 2;
            } else if (parts[1].equals(StringDecoder.decode(-74164313660768L))) {
                regMonth = 3;
            } else if (parts[1].equals(StringDecoder.decode(-74181493529952L))) {
                regMonth = 4;
            } else if (parts[1].equals(StringDecoder.decode(-74198673399136L))) {
                regMonth = 5;
            } else if (parts[1].equals(StringDecoder.decode(-74215853268320L))) {
                regMonth = 6;
            } else if (parts[1].equals(StringDecoder.decode(-74233033137504L))) {
                regMonth = 7;
            } else if (parts[1].equals(StringDecoder.decode(-74250213006688L))) {
                regMonth = 8;
            } else if (parts[1].equals(StringDecoder.decode(-74267392875872L))) {
                regMonth = 9;
            } else if (parts[1].equals(StringDecoder.decode(-74284572745056L))) {
                regMonth = 10;
            } else if (parts[1].equals(StringDecoder.decode(-74301752614240L))) {
                regMonth = 11;
            } else if (parts[1].equals(StringDecoder.decode(-74318932483424L))) {
                regMonth = 12;
            }
            // Today's date comes from Calendar.getInstance, which uses the device's default time
            // zone and locale.
            final Calendar calendar = Calendar.getInstance();
            // MONTH is zero-based, hence the +1.
            final int currentYear = calendar.get(Calendar.YEAR);
            final int currentMonth = calendar.get(Calendar.MONTH) + 1;
            final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // A non-numeric day or year throws NumberFormatException, which nothing in this method
            // catches.
            final int regYear = Integer.parseInt(parts[2]);
            // Day and year are parsed only after the month has been matched, so a bad month text
            // alone never throws.
            final int regDay = Integer.parseInt(parts[0]);
            // The age is given in years, months and days, with 30 days borrowed per month.
            // Example: registered on day 20, month 3, year 2018, and today is 10 January 2024. Day
            // 10 < 20, so month is 0 and days is 10-20+30 = 20. Month 0 < 3, so months is 0-3+12 =
            // 9 and years is 6-1 = 5.
            int years = currentYear - regYear;
            // borrowing days takes one month off
            final int month = currentDay >= regDay ? currentMonth : currentMonth - 1;
            int months;
            // Example with a wrap: registered 5 November 2020, today 15 June 2024. Day 15 >= 5, so
            // month is 6 and days is 10. Month 6 < 11, so months is 6-11+12 = 7 and years is 4-1 =
            // 3.
            if (month >= regMonth) {
                months = month - regMonth;
            } else {
                months = month - regMonth + 12;
            }
            int days;
            // Every month counts as 30 days here. Today's day 1 against a registered day 31 gives
            // 1-31+30 = 0 days.
            if (currentDay >= regDay) {
                days = currentDay - regDay;
            } else {
                days = currentDay - regDay + 30;
            }
            // A year is borrowed whenever the month count wrapped round 12.
            if (month < regMonth) {
                --years;
            }
            // Years, months and days are joined, each followed by its own decoded unit text.
            final String age = years + StringDecoder.decode(-74336112352608L) + months + StringDecoder.decode(-74366177123680L) + days + StringDecoder.decode(-74400536862048L);
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-74422011698528L));
            VehicleInfoActivity.infoList.add(age);
        }
        // Added only when non-empty. Unlike fillVehicleInfo, a missing key adds nothing here.
        try {
            if (details.getString(StringDecoder.decode(-74482141240672L)).length() > 0) {
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-74550860717408L));
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-74641055030624L)));
            }
        } catch (Exception ex) {}
        // Same marker and first-segment rule as in fillVehicleInfo.
        try {
            if (details.getString(StringDecoder.decode(-74709774507360L)).length() > 0) {
                if (details.getString(StringDecoder.decode(-74769904049504L)).equals(StringDecoder.decode(-74830033591648L))) {
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-74851508428128L));
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-74924522872160L));
                } else {
                    VehicleInfoActivity.infoList.add(StringDecoder.decode(-74984652414304L));
                    VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-75057666858336L)).split(StringDecoder.decode(-75117796400480L))[0]);
                }
            }
        } catch (Exception ex) {
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-75126386335072L));
            VehicleInfoActivity.infoList.add(StringDecoder.decode(-75199400779104L));
        }
        // Same rule as the other optional field above: only non-empty values are added, and a
        // missing key adds nothing.
        try {
            if (details.getString(StringDecoder.decode(-75259530321248L)).length() > 0) {
                VehicleInfoActivity.infoList.add(StringDecoder.decode(-75319659863392L));
                VehicleInfoActivity.infoList.add(details.getString(StringDecoder.decode(-75375494438240L)));
            }
        } catch (Exception ex) {}
        // A failed setText is ignored here too, so the detail screen still opens.
        try {
            VehicleInfoActivity.numberEdit.setText(StringDecoder.decode(-75435623980384L));
        } catch (Exception ex) {}
        // As in fillVehicleInfo, the detail screen starts first, and the ad is shown only if one
        // has loaded.
        this.activity.startActivity(new Intent(this.activity, VehicleDetailActivity.class));
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this.activity);
            this.interstitialAd.setFullScreenContentCallback(new TrendingAdDismissCallback(this));
        }
        // MainActionTask runs 1.5 seconds later on the current thread's looper.
        new Handler().postDelayed(new MainActionTask(1, this), 1500L);
    }

    /**
     * Runs off the UI thread. params is ignored, and the return value is always null because
     * onPostExecute works from the fields instead.
     */
    @Override
    public final Object doInBackground(final Object[] params) {
        try {
            // A new builder each run, so the field never carries text from an earlier body.
            this.responseBody = new StringBuilder();
            // regNumber must be set before postLookup and getLookup, which read it for the request
            // body and the URL.
            this.regNumber = this.vehicleNumber;
            // The POST lookup is skipped once isLoading has been set.
            if (!VehicleInfoActivity.isLoading) {
                try {
                    this.succeeded = this.postLookup();
                } catch (Exception ex) {
                    // Setting isLoading here also makes every later task skip the POST lookup.
                    VehicleInfoActivity.isLoading = true;
                    this.succeeded = false;
                }
            }
            try {
                // Reads the POST response. If postLookup was skipped, connection is still null and
                // this read throws into the catch below.
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
                // Reads line by line. readLine drops the line breaks, so the JSON text is joined
                // without them.
                while (true) {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    this.responseBody.append(line);
                }
                // A body whose status field differs from the expected value is discarded, and the
                // GET lookup takes over.
                if (!new JSONObject(this.responseBody.toString()).getString(StringDecoder.decode(-71286685572448L)).equals(StringDecoder.decode(-71333930212704L))) {
                    VehicleInfoActivity.isLoading = true;
                    this.responseBody = new StringBuilder();
                }
            } catch (Exception ex) {
                // Any read or parse failure drops the POST result and forces the GET path. This
                // includes an HTTP error code, for which getInputStream throws.
                VehicleInfoActivity.isLoading = true;
                this.responseBody = new StringBuilder();
                this.succeeded = false;
            }
            // the first lookup failed or was skipped, so the second one is used
            if (VehicleInfoActivity.isLoading || !this.succeeded) {
                try {
                    // isLoading is set again so it is true even when only succeeded was false.
                    // onPostExecute then takes the GET branch.
                    VehicleInfoActivity.isLoading = true;
                    // getLookup opens a new connection and stores it in the connection field,
                    // replacing the POST connection.
                    this.succeeded = this.getLookup();
                } catch (Exception ex) {
                    this.succeeded = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure outside the inner catches posts ShowTrendingErrorDialog to the UI thread.
            this.activity.runOnUiThread(new ShowTrendingErrorDialog(2, this));
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object result) {
        super.onPostExecute(result);
        try {
            // succeeded with isLoading false means the POST body was kept in responseBody.
            // succeeded with isLoading true means the GET request returned 200 and its body is
            // still unread.
            if (this.succeeded) {
                if (!VehicleInfoActivity.isLoading) {
                    // responseBody already holds the full POST text read in doInBackground.
                    final JSONObject jsonObject = new JSONObject(this.responseBody.toString());
                    // A non-matching status closes the dialog and passes the same number to
                    // VehicleInfoLoader. isLoading is set before that, so later tasks skip the
                    // POST lookup.
                    if (jsonObject.getString(StringDecoder.decode(-71406944656736L)).equals(StringDecoder.decode(-71454189296992L))) {
                        this.fillRegistrationInfo(jsonObject);
                        // The fill has already copied what it needs into infoList, so the
                        // connection can be closed afterwards.
                        this.connection.disconnect();
                        return;
                    }
                    VehicleInfoActivity.isLoading = true;
                    this.loadingDialog.dismiss();
                    // The hand-off uses regNumber, the same number this task looked up.
                    new VehicleInfoLoader(this.activity, this.regNumber).execute(new String[0]);
                    this.connection.disconnect();
                    return;
                } else {
                    // This reads the GET response on the UI thread, which depends on the
                    // StrictMode policy set in the constructor.
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        this.responseBody.append(line);
                    }
                    // The GET body is appended to the builder that doInBackground reset, so the
                    // text parses as a single JSON object.
                    final JSONObject jsonObject = new JSONObject(this.responseBody.toString());
                    if (jsonObject.getString(StringDecoder.decode(-71351110081888L)).equals(StringDecoder.decode(-71372584918368L))) {
                        this.fillVehicleInfo(jsonObject);
                        this.connection.disconnect();
                        return;
                    }
                }
            } else if (!VehicleInfoActivity.isLoading) {
                VehicleInfoActivity.isLoading = true;
                this.loadingDialog.dismiss();
                new VehicleInfoLoader(this.activity, this.regNumber).execute(new String[0]);
                this.connection.disconnect();
                return;
            }
            // Every other outcome, including a GET status that does not match, ends in ShowTrendingErrorDialog.
            this.activity.runOnUiThread(new ShowTrendingErrorDialog(2, this));
            this.connection.disconnect();
        } catch (Exception ex) {
            // Any exception here, such as bad JSON or a missing key inside a fill method, shows
            // the error dialog. runOnUiThread runs it at once because this is already the UI
            // thread.
            this.activity.runOnUiThread(new ShowTrendingErrorDialog(2, this));
            ex.printStackTrace();
        }
    }

    /**
     * Sends the number as a JSON body. Returns true only for HTTP 200 and false for any other code
     * or any exception. The connection stays open so the caller can read the body.
     */
    public final boolean postLookup() {
        try {
            // The new connection is stored in the field as soon as openConnection returns, so
            // doInBackground and onPostExecute can use it later.
            this.connection = (HttpURLConnection) new URL(StringDecoder.decode(-71471369166176L)).openConnection();
            this.connection.setRequestMethod(StringDecoder.decode(-71737657138528L));
            // Redirects are followed for this connection only, not for all connections.
            this.connection.setInstanceFollowRedirects(true);
            this.connection.setRequestProperty(StringDecoder.decode(-71759131975008L), StringDecoder.decode(-71814966549856L));
            this.connection.setRequestProperty(StringDecoder.decode(-71948110536032L), StringDecoder.decode(-71978175307104L));
            // Both directions are enabled: the request writes a body, and the caller later reads
            // the response from the same connection.
            this.connection.setDoOutput(true);
            this.connection.setDoInput(true);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(-72051189751136L), this.regNumber);
            final DataOutputStream dataOutputStream = new DataOutputStream(this.connection.getOutputStream());
            // writeBytes keeps only the low eight bits of each char, so the JSON goes out as one
            // byte per character.
            dataOutputStream.writeBytes(jsonObject.toString());
            dataOutputStream.flush();
            dataOutputStream.close();
            // getResponseCode sends the request if needed and waits for the status line. The body
            // is left unread for doInBackground.
            return this.connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The number is appended to the URL and also written as a JSON body. The return rule is the
     * same as postLookup. This replaces connection, so onPostExecute reads this response.
     */
    public final boolean getLookup() {
        try {
            // The number is appended to the decoded base text exactly as it is.
            this.connection = (HttpURLConnection) new URL(StringDecoder.decode(-72115614260576L) + this.regNumber).openConnection();
            this.connection.setRequestMethod(StringDecoder.decode(-72317477723488L));
            this.connection.setRequestProperty(StringDecoder.decode(-72338952559968L), StringDecoder.decode(-72394787134816L));
            this.connection.setRequestProperty(StringDecoder.decode(-72527931120992L), StringDecoder.decode(-72557995892064L));
            // doInput is left at its default of true, so onPostExecute can still read the
            // response.
            this.connection.setDoOutput(true);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(-72631010336096L), this.regNumber);
            final DataOutputStream dataOutputStream = new DataOutputStream(this.connection.getOutputStream());
            dataOutputStream.writeBytes(jsonObject.toString());
            dataOutputStream.flush();
            dataOutputStream.close();
            return this.connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onPreExecute() {
        super.onPreExecute();
        // Clears any list left by an earlier lookup before the dialog opens.
        VehicleInfoActivity.infoList = new ArrayList<>();
        (this.loadingDialog = new Dialog(this.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press cannot close the dialog, so it stays until code dismisses it.
        this.loadingDialog.setCancelable(false);
        // The layout must contain the loadingtext, videoview and videhide ids. Otherwise
        // findViewById returns null and the calls that follow throw.
        this.loadingDialog.setContentView(R.layout.customloading);
        ((TextView) this.loadingDialog.findViewById(R.id.loadingtext)).setText(StringDecoder.decode(-71054757338464L));
        final VideoView videoView = this.loadingDialog.findViewById(R.id.videoview);
        // plays the loading animation from the app's raw resources
        videoView.setVideoURI(Uri.parse(StringDecoder.decode(-71192196291936L) + this.activity.getPackageName() + StringDecoder.decode(-71278095637856L) + "2131755010"));
        final ImageView imageView = this.loadingDialog.findViewById(R.id.videhide);
        videoView.setOnPreparedListener(new TrendingVideoPreparedListener(videoView, imageView));
        videoView.setOnCompletionListener(new VideoLoopListener(videoView));
        // The dialog stays up through doInBackground. On the hand-off and error paths,
        // onPostExecute or ShowTrendingErrorDialog dismisses it.
        this.loadingDialog.show();
    }
}
