/*
 * Shows a detail screen for one car. onCreate starts loading a full-screen interstitial and an
 * adaptive banner, wires the back button, looks up seventeen section layouts, reads an id and a
 * title from the launching intent's extras, and starts CarInfoFetchTask. The task shows a
 * non-cancelable loading dialog and fetches a JSON document for that id on a background thread
 * into the shared responseBody field. Back on the UI thread it fills each section with
 * title/detail rows, using a placeholder row for any section it cannot read. With no connection, a
 * failed request or unreadable top-level JSON, a toast is shown and the activity finishes.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.ButtonClickListener;
import app.listeners.CarInfoAdLoadCallback;
import app.listeners.CarInfoDismissRunnable;
import app.listeners.ServiceHelper;
import app.listeners.VideoLoopListener;
import app.listeners.VideoPreparedListener;

import ads.AdRequestHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Fields are public and shared between onCreate, the inner fetch task and onBackPressed. The task
 * reads and writes them through CarInfoFinalActivity.this rather than receiving them as arguments.
 */
public class CarInfoFinalActivity extends AppCompatActivity {
    /**
     * Assigned on the background thread inside doInBackground and disconnected in that method's
     * finally block. It stays null until the first openConnection call succeeds.
     */
    public HttpURLConnection connection;
    /**
     * Handed to AdRequestHelper together with mAdView in onCreate, before the banner's size is
     * set.
     */
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    public AdView mAdView;
    /**
     * One container per spec section, each filled by its own block in onPostExecute. Rows are only
     * ever appended to these layouts and never removed.
     */
    public LinearLayout overviewLayout, dimensionsLayout, capacityLayout, engineLayout, suspensionsLayout, safetyLayout, brakingLayout, locksLayout, comfortLayout, seatsLayout, storageLayout, doorsLayout, exteriorLayout, lightingLayout, instrumentationLayout, entertainmentLayout, manufacturerLayout;
    /**
     * Written only by doInBackground once the server answers HTTP 200, and read only by
     * onPostExecute when success is true. AsyncTask runs onPostExecute after doInBackground
     * returns, so the read always sees the finished text.
     */
    public StringBuilder responseBody;

    /**
     * Kept as the raw string from the extras and converted to an int only inside doInBackground,
     * so a bad value surfaces on the worker thread rather than here.
     */
    public String id;

    /**
     * Order matters: the layout must be inflated before any findViewById, and every section layout
     * must be looked up before the task starts, because onPostExecute adds rows to these fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_final);
        // The load result goes to CarInfoAdLoadCallback, which is given this activity. Nothing in
        // this method waits for it, so the screen keeps loading whether or not an ad arrives.
        InterstitialAd.load(this, getString(R.string.full), new AdRequest.Builder().build(), new CarInfoAdLoadCallback(this));
        this.adContainer = findViewById(R.id.imp_ad_view_container);
        this.mAdView = new AdView(this);
        this.mAdView.setAdUnitId(getString(R.string.banner));
        // The request is built before the size is set, but loadAd runs only after setAdSize below.
        // An AdView needs both its size and its unit id before loadAd.
        AdRequest adRequest = AdRequestHelper.createBuilder(this.adContainer, this.mAdView).build();
        // Adaptive banner sized to the screen width in dp
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Width is converted from pixels to dp and truncated to an int. For example, 1080 px at
        // density 2.625 gives 411.43, passed as 411.
        this.mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        this.mAdView.loadAd(adRequest);
        // The listener is given the code 0 and this activity, and it alone decides what a tap on
        // the back button does.
        findViewById(R.id.back_btn).setOnClickListener(new ButtonClickListener(0, this));
        this.overviewLayout = findViewById(R.id.overview_txt_layout);
        this.dimensionsLayout = findViewById(R.id.dimensions_txt_layout);
        this.capacityLayout = findViewById(R.id.capacity_txt_layout);
        this.engineLayout = findViewById(R.id.engine_txt_layout);
        this.suspensionsLayout = findViewById(R.id.suspensions_txt_layout);
        this.safetyLayout = findViewById(R.id.safety_txt_layout);
        this.brakingLayout = findViewById(R.id.braking_txt_layout);
        this.locksLayout = findViewById(R.id.locks_txt_layout);
        this.comfortLayout = findViewById(R.id.comfort_txt_layout);
        this.seatsLayout = findViewById(R.id.seats_txt_layout);
        this.storageLayout = findViewById(R.id.storage_txt_layout);
        this.doorsLayout = findViewById(R.id.doors_txt_layout);
        this.exteriorLayout = findViewById(R.id.exterior_txt_layout);
        this.lightingLayout = findViewById(R.id.lighting_txt_layout);
        this.instrumentationLayout = findViewById(R.id.instrumentation_txt_layout);
        this.entertainmentLayout = findViewById(R.id.entertainment_txt_layout);
        this.manufacturerLayout = findViewById(R.id.manufacturer_txt_layout);
        // The launching intent must carry extras: getExtras returns null otherwise, and the
        // getString call on the next line would throw.
        Bundle extras = getIntent().getExtras();
        // The id is not checked here. An absent key leaves id null, and doInBackground then fails
        // when it parses it.
        this.id = extras.getString(StringDecoder.decode(-12222295317856L));
        ((TextView) findViewById(R.id.tv1)).setText(extras.getString(StringDecoder.decode(-12256655056224L)));
        // The task ignores its parameters, so an empty array is passed. It reads everything it
        // needs from the activity's fields.
        new CarInfoFetchTask().execute(new String[0]);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the activity and reaches its
     * fields and views directly. onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs on a worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final class CarInfoFetchTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in each branch of onPostExecute, so the loading
         * overlay disappears however the fetch ends.
         */
        public Dialog dialog;
        /**
         * Starts false and becomes true only after a full HTTP 200 body has been read and the
         * reader closed. onPostExecute uses this flag instead of the task's result to choose its
         * branch.
         */
        public boolean success = false;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A full-screen, untitled dialog with a transparent window background covers the
            // activity while loading. Because it is not cancelable, the back key cannot close it
            // before onPostExecute runs.
            this.dialog = new Dialog(CarInfoFinalActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.dialog.setCancelable(false);
            this.dialog.setContentView(R.layout.customloading);
            TextView loadingText = this.dialog.findViewById(R.id.loadingtext);
            // The loading caption is set from a decoded string rather than a string resource.
            loadingText.setText(StringDecoder.decode(-6883650968928L));
            VideoView videoView = this.dialog.findViewById(R.id.videoview);
            // The video URI is assembled from a decoded prefix, this app's package name, a decoded
            // separator and the fixed number shown, in that order.
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-7003910053216L) + CarInfoFinalActivity.this.getPackageName() + StringDecoder.decode(-7089809399136L) + "2131755010"));
            ImageView videoCover = this.dialog.findViewById(R.id.videhide);
            // Both listeners are given the video view. The prepared listener is also given the
            // cover image view, so they work together on what is visible while the video starts
            // and ends.
            videoView.setOnPreparedListener(new VideoPreparedListener(videoView, videoCover));
            videoView.setOnCompletionListener(new VideoLoopListener(videoView));
            // The dialog is shown only after its content, text and video listeners are all set up.
            this.dialog.show();
        }

        @Override
        public final String doInBackground(String... params) {
            // This parse runs before the try block, so a null or non-numeric id throws
            // NumberFormatException that the catch below does not handle.
            int parsedId = Integer.parseInt(CarInfoFinalActivity.this.id);
            try {
                // The URL is a decoded base string followed by the parsed integer. An id of "0042"
                // parses to 42, so the URL ends in 42, not 0042.
                URL url = new URL(StringDecoder.decode(-10697581927776L) + parsedId);
                CarInfoFinalActivity.this.connection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request. Any status other than 200 skips reading,
                // leaving success false and responseBody unchanged.
                if (CarInfoFinalActivity.this.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // A fresh builder is created per successful response, so text from an earlier
                    // fetch never carries over.
                    CarInfoFinalActivity.this.responseBody = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(CarInfoFinalActivity.this.connection.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine strips line terminators and the lines are appended with no
                        // separator. The lines "{"a":" and "1}" become "{"a":1}", which still
                        // parses because JSON treats newlines as plain whitespace.
                        CarInfoFinalActivity.this.responseBody.append(line);
                    }
                    reader.close();
                    // Set after the loop and close both finish. An IOException part-way through
                    // the read jumps to the catch with success still false.
                    this.success = true;
                }
            } catch (Exception e) {
                // Every failure in the request or the read, such as a bad URL or an IO error, is
                // printed and dropped. The UI thread learns of it only through success staying
                // false.
                e.printStackTrace();
            } finally {
                // Runs on every path, including after an exception. The null check covers the case
                // where the URL could not be built and no connection was ever assigned.
                if (CarInfoFinalActivity.this.connection != null) CarInfoFinalActivity.this.connection.disconnect();
            }
            // Always null. onPostExecute takes the outcome from the success flag and the body from
            // responseBody.
            return null;
        }

        /**
         * The network check comes first. When there is no connection at this moment, even a
         * successful fetch is discarded and the activity closes.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // This is a live check at the time the task finishes, separate from whatever happened
            // during the request.
            if (!CarInfoFinalActivity.isNetworkConnected(CarInfoFinalActivity.this)) {
                this.dialog.dismiss();
                Toast.makeText(CarInfoFinalActivity.this, StringDecoder.decode(-10396934217056L), Toast.LENGTH_SHORT).show();
                CarInfoFinalActivity.this.finish();
            } else if (this.success) {
                try {
                    // Failures at this level, such as a body that is not a JSON object or a
                    // missing top-level car object, skip every section and land in the outer
                    // catch, which closes the screen.
                    JSONObject root = new JSONObject(CarInfoFinalActivity.this.responseBody.toString());
                    // Every section below reads from this one object, so each section can fail on
                    // its own without affecting the others.
                    JSONObject car = root.getJSONObject(StringDecoder.decode(-7098399333728L));
                    // Each section falls back to a single placeholder row when its data is missing
                    try {
                        // Path: the array under a decoded key, then element 0, then the row array
                        // under another decoded key. A missing key, an index past the end or a
                        // wrong type at any step throws JSONException and switches to the
                        // placeholder.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-7132759072096L)).getJSONObject(0).getJSONArray(StringDecoder.decode(-7171413777760L));
                        // If an entry in the middle lacks a field, the rows already added stay put
                        // and the catch appends the placeholder after them. For example, a failure
                        // at entry 3 of 5 leaves rows 0 to 2 followed by the placeholder.
                        for (int i = 0; i < rows.length(); i++) {
                            // Passing a parent with attachToRoot false only gives the row that
                            // parent's layout parameters. The row is attached explicitly with
                            // addView below, and the same overviewLayout parent is used for every
                            // section.
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            // getString throws when either field is absent, which sends the rest
                            // of this section to the placeholder branch.
                            titleText.setText(entry.getString(StringDecoder.decode(-7197183581536L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-7235838287200L)));
                            CarInfoFinalActivity.this.overviewLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // The fallback inflates the same row layout, so a placeholder looks like a
                        // normal row. Its title and detail come from decoded strings.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-7278787960160L));
                        detailsText.setText(StringDecoder.decode(-7291672862048L));
                        CarInfoFinalActivity.this.overviewLayout.addView(placeholder);
                    }
                    try {
                        // Dimensions reads element 0 of the array under its own decoded key. Its
                        // rows go to dimensionsLayout even though inflation still uses
                        // overviewLayout as the parent.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-7304557763936L)).getJSONObject(0).getJSONArray(StringDecoder.decode(-7368982273376L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-7394752077152L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-7433406782816L)));
                            CarInfoFinalActivity.this.dimensionsLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // Reached on any exception in the dimensions block, possibly after some
                        // real rows were already added.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-7476356455776L));
                        detailsText.setText(StringDecoder.decode(-7489241357664L));
                        CarInfoFinalActivity.this.dimensionsLayout.addView(placeholder);
                    }
                    try {
                        // Capacity reads element 1 of its array. An array with a single element
                        // makes getJSONObject(1) throw, and capacity then shows only the
                        // placeholder.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-7502126259552L)).getJSONObject(1).getJSONArray(StringDecoder.decode(-7566550768992L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-7592320572768L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-7630975278432L)));
                            CarInfoFinalActivity.this.capacityLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // The capacity placeholder goes into capacityLayout, and later sections
                        // run no matter which branch is taken here.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-7673924951392L));
                        detailsText.setText(StringDecoder.decode(-7686809853280L));
                        CarInfoFinalActivity.this.capacityLayout.addView(placeholder);
                    }
                    try {
                        // Engine reads element 2, so its array needs at least three elements for
                        // real rows to appear.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-7699694755168L)).getJSONObject(2).getJSONArray(StringDecoder.decode(-7764119264608L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-7789889068384L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-7828543774048L)));
                            CarInfoFinalActivity.this.engineLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A fallback row is added to engineLayout when element 2 or its row array
                        // or fields cannot be read.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-7871493447008L));
                        detailsText.setText(StringDecoder.decode(-7884378348896L));
                        CarInfoFinalActivity.this.engineLayout.addView(placeholder);
                    }
                    try {
                        // Suspensions reads element 3 of its array, continuing the
                        // one-index-per-section pattern of the blocks above.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-7897263250784L)).getJSONObject(3).getJSONArray(StringDecoder.decode(-7961687760224L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-7987457564000L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8026112269664L)));
                            CarInfoFinalActivity.this.suspensionsLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A suspensions failure affects only suspensionsLayout. The safety block
                        // still runs.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8069061942624L));
                        detailsText.setText(StringDecoder.decode(-8081946844512L));
                        CarInfoFinalActivity.this.suspensionsLayout.addView(placeholder);
                    }
                    try {
                        // Safety starts again at element 0, under its own decoded array key. From
                        // here on each section reads the next index of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8094831746400L)).getJSONObject(0).getJSONArray(StringDecoder.decode(-8133486452064L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-8159256255840L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8197910961504L)));
                            CarInfoFinalActivity.this.safetyLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // The placeholder for safety is appended to safetyLayout after any rows
                        // added before the failure.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8240860634464L));
                        detailsText.setText(StringDecoder.decode(-8253745536352L));
                        CarInfoFinalActivity.this.safetyLayout.addView(placeholder);
                    }
                    try {
                        // Braking reads element 1 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8266630438240L)).getJSONObject(1).getJSONArray(StringDecoder.decode(-8305285143904L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-8331054947680L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8369709653344L)));
                            CarInfoFinalActivity.this.brakingLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A braking failure leaves a placeholder in brakingLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8412659326304L));
                        detailsText.setText(StringDecoder.decode(-8425544228192L));
                        CarInfoFinalActivity.this.brakingLayout.addView(placeholder);
                    }
                    try {
                        // Locks reads element 2 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8438429130080L)).getJSONObject(2).getJSONArray(StringDecoder.decode(-8477083835744L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-8502853639520L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8541508345184L)));
                            CarInfoFinalActivity.this.locksLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A placeholder is added to locksLayout when its data cannot be read.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8584458018144L));
                        detailsText.setText(StringDecoder.decode(-8597342920032L));
                        CarInfoFinalActivity.this.locksLayout.addView(placeholder);
                    }
                    try {
                        // Comfort reads element 3 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8610227821920L)).getJSONObject(3).getJSONArray(StringDecoder.decode(-8648882527584L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-8674652331360L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8713307037024L)));
                            CarInfoFinalActivity.this.comfortLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A comfort failure appends a placeholder to comfortLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8756256709984L));
                        detailsText.setText(StringDecoder.decode(-8769141611872L));
                        CarInfoFinalActivity.this.comfortLayout.addView(placeholder);
                    }
                    try {
                        // Seats reads element 4, so its array needs at least five elements.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8782026513760L)).getJSONObject(4).getJSONArray(StringDecoder.decode(-8820681219424L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-8846451023200L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-8885105728864L)));
                            CarInfoFinalActivity.this.seatsLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A seats failure leaves a placeholder in seatsLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-8928055401824L));
                        detailsText.setText(StringDecoder.decode(-8940940303712L));
                        CarInfoFinalActivity.this.seatsLayout.addView(placeholder);
                    }
                    try {
                        // Storage reads element 5 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-8953825205600L)).getJSONObject(5).getJSONArray(StringDecoder.decode(-8992479911264L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9018249715040L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9056904420704L)));
                            CarInfoFinalActivity.this.storageLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A storage failure appends a placeholder to storageLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9099854093664L));
                        detailsText.setText(StringDecoder.decode(-9112738995552L));
                        CarInfoFinalActivity.this.storageLayout.addView(placeholder);
                    }
                    try {
                        // Doors reads element 6 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9125623897440L)).getJSONObject(6).getJSONArray(StringDecoder.decode(-9164278603104L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9190048406880L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9228703112544L)));
                            CarInfoFinalActivity.this.doorsLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A doors failure leaves a placeholder in doorsLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9271652785504L));
                        detailsText.setText(StringDecoder.decode(-9284537687392L));
                        CarInfoFinalActivity.this.doorsLayout.addView(placeholder);
                    }
                    try {
                        // Exterior reads element 7 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9297422589280L)).getJSONObject(7).getJSONArray(StringDecoder.decode(-9336077294944L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9361847098720L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9400501804384L)));
                            CarInfoFinalActivity.this.exteriorLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // An exterior failure appends a placeholder to exteriorLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9443451477344L));
                        detailsText.setText(StringDecoder.decode(-9456336379232L));
                        CarInfoFinalActivity.this.exteriorLayout.addView(placeholder);
                    }
                    try {
                        // Lighting reads element 8 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9469221281120L)).getJSONObject(8).getJSONArray(StringDecoder.decode(-9507875986784L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9533645790560L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9572300496224L)));
                            CarInfoFinalActivity.this.lightingLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // A lighting failure leaves a placeholder in lightingLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9615250169184L));
                        detailsText.setText(StringDecoder.decode(-9628135071072L));
                        CarInfoFinalActivity.this.lightingLayout.addView(placeholder);
                    }
                    try {
                        // Instrumentation reads element 9 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9641019972960L)).getJSONObject(9).getJSONArray(StringDecoder.decode(-9679674678624L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9705444482400L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9744099188064L)));
                            CarInfoFinalActivity.this.instrumentationLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // An instrumentation failure appends a placeholder to
                        // instrumentationLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9787048861024L));
                        detailsText.setText(StringDecoder.decode(-9799933762912L));
                        CarInfoFinalActivity.this.instrumentationLayout.addView(placeholder);
                    }
                    try {
                        // Entertainment reads element 10 of its array.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9812818664800L)).getJSONObject(10).getJSONArray(StringDecoder.decode(-9851473370464L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-9877243174240L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-9915897879904L)));
                            CarInfoFinalActivity.this.entertainmentLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // An entertainment failure leaves a placeholder in entertainmentLayout.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-9958847552864L));
                        detailsText.setText(StringDecoder.decode(-9971732454752L));
                        CarInfoFinalActivity.this.entertainmentLayout.addView(placeholder);
                    }
                    try {
                        // Manufacturer reads element 11, the highest index used. Its array needs
                        // twelve elements, or this section falls back to the placeholder.
                        JSONArray rows = car.getJSONArray(StringDecoder.decode(-9984617356640L)).getJSONObject(11).getJSONArray(StringDecoder.decode(-10023272062304L));
                        for (int i = 0; i < rows.length(); i++) {
                            View row = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                            TextView titleText = (TextView) row.findViewById(R.id.title_txt);
                            TextView detailsText = (TextView) row.findViewById(R.id.details_txt);
                            JSONObject entry = rows.getJSONObject(i);
                            titleText.setText(entry.getString(StringDecoder.decode(-10049041866080L)));
                            detailsText.setText(entry.getString(StringDecoder.decode(-10087696571744L)));
                            CarInfoFinalActivity.this.manufacturerLayout.addView(row);
                        }
                    } catch (Exception unused) {
                        // This is the last fallback. After it, every one of the seventeen layouts
                        // holds at least one row, real or placeholder.
                        View placeholder = LayoutInflater.from(CarInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, CarInfoFinalActivity.this.overviewLayout, false);
                        TextView titleText = (TextView) placeholder.findViewById(R.id.title_txt);
                        TextView detailsText = (TextView) placeholder.findViewById(R.id.details_txt);
                        titleText.setText(StringDecoder.decode(-10130646244704L));
                        detailsText.setText(StringDecoder.decode(-10143531146592L));
                        CarInfoFinalActivity.this.manufacturerLayout.addView(placeholder);
                    }
                    // Reached only after all seventeen section blocks have run. The return stops
                    // execution so it cannot fall through into the failure handling.
                    this.dialog.dismiss();
                    return;
                } catch (Exception unused) {
                    // The car data could not be read at all. The dialog is closed, a message is
                    // shown and the screen finishes without showing partial data.
                    this.dialog.dismiss();
                    Toast.makeText(CarInfoFinalActivity.this, StringDecoder.decode(-10156416048480L), Toast.LENGTH_SHORT).show();
                    CarInfoFinalActivity.this.finish();
                    return;
                }
            } else {
                // The network is up but the fetch did not succeed, either because the status was
                // not 200 or because an exception was swallowed in doInBackground.
                this.dialog.dismiss();
                Toast.makeText(CarInfoFinalActivity.this, StringDecoder.decode(-10263790230880L), Toast.LENGTH_SHORT).show();
                CarInfoFinalActivity.this.finish();
            }
        }
    }

    /**
     * super.onBackPressed is not called here, so the default back handling does not run in this
     * method. Whatever happens next is up to the delayed runnable.
     */
    @Override
    public final void onBackPressed() {
        // A new dialog is built on every back press, using the black theme and an untitled window.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
        // The overlay is inflated with no parent, so its root layout parameters are not applied
        // from a container.
        View overlay = LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(overlay);
        // Not cancelable, so further back presses cannot dismiss the overlay while it is showing.
        dialog.setCancelable(false);
        dialog.show();
        // The no-argument Handler is bound to the calling thread's looper, which is the main
        // thread in onBackPressed. After 1000 ms it runs CarInfoDismissRunnable with this activity
        // and the dialog.
        new Handler().postDelayed(new CarInfoDismissRunnable(this, dialog), 1000);
    }

    // True when any network of the two checked types is connected
    public static boolean isNetworkConnected(CarInfoFinalActivity activity) {
        // The service looked up by a decoded name is cast to ConnectivityManager, and the check
        // loops over the array of NetworkInfo it returns.
        NetworkInfo[] allNetworkInfo = ((ConnectivityManager) activity.getSystemService(StringDecoder.decode(-10590207745376L))).getAllNetworkInfo();
        // These are used as 0/1 flags. Each is set to 1 once any entry of its type is connected
        // and is never reset inside the loop.
        int firstTypeConnected = 0;
        int secondTypeConnected = 0;
        for (NetworkInfo networkInfo : allNetworkInfo) {
            // Type names are compared ignoring case, and an entry counts only when isConnected is
            // also true.
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-10646042320224L)) && networkInfo.isConnected()) {
                firstTypeConnected = 1;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-10667517156704L)) && networkInfo.isConnected()) {
                secondTypeConnected = 1;
            }
        }
        // With the first type disconnected and the second connected, the flags are 0 and 1, so the
        // result is true. An empty network array leaves both at 0 and returns false.
        return firstTypeConnected != 0 || secondTypeConnected != 0;
    }
}
