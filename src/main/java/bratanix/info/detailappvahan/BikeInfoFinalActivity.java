/*
 * Shows one bike's specifications as six titled lists: overview, engine, brakes and wheels,
 * dimensions, fuel efficiency and features. onCreate starts an interstitial load and an adaptive
 * banner, reads the bike id and title from the intent extras, then runs FetchBikeInfoTask. That
 * task shows a full-screen loading dialog, downloads the JSON body off the UI thread into
 * mStringBuilder and sets isLoaded only on a complete read. Back on the UI thread it inflates one
 * row per JSON item into each section; a parse failure, a failed fetch or no network each show a
 * toast and finish the activity. Back presses raise a blocking overlay that BackPressDismissTask
 * receives one second later.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import tasks.BackPressDismissTask;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.BikeInfoLoadCallback;
import app.listeners.DialogOpenClickListener;
import app.listeners.ServiceHelper;
import app.listeners.VideoCoverPreparedListener;
import app.listeners.VideoRestartListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the section containers, the ad views and the fetch state that FetchBikeInfoTask writes in
 * the background and reads in onPostExecute.
 */
public class BikeInfoFinalActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_info_final);

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Loading starts as soon as the screen is created; the outcome goes to
        // BikeInfoLoadCallback, which is handed this activity.
        InterstitialAd.load(this, getString(R.string.full), interstitialRequest, new BikeInfoLoadCallback(this));

        adContainer = findViewById(R.id.imp_ad_view_container);
        this.bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner));
        // The request is built here, but loadAd waits until setAdSize below, because an AdView
        // must have a size before it loads.
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, bannerAdView).build();


        DisplayMetrics metrics=ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        // The banner width is the screen width in dp, truncated: for example, 1080 px at density
        // 2.75 gives 392.7, so 392 is passed.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);



        // The listener gets this activity and mode 0; the system back key takes the separate
        // onBackPressed path below.
        findViewById(R.id.back_btn).setOnClickListener(new DialogOpenClickListener(this, 0));

        overviewLayout = findViewById(R.id.overview_txt_layout);
        engineLayout = findViewById(R.id.engine_txt_layout);
        brakesWheelsLayout = findViewById(R.id.breakwheels_txt_layout);
        dimensionLayout = findViewById(R.id.dimension_txt_layout);
        fuelEfficiencyLayout = findViewById(R.id.fuel_efficience_txt_layout);
        featuresLayout = findViewById(R.id.features_txt_layout);


        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or extras is null here. bikeId must also hold a
        // decimal integer, because doInBackground parses it.
        bikeId = extras.getString(StringDecoder.decode(-4800591830368L));
        ((TextView) findViewById(R.id.tv1)).setText(extras.getString(StringDecoder.decode(-4834951568736L)));

        // Each onCreate starts a new fetch, so a recreated activity downloads the data again.
        new FetchBikeInfoTask().execute();
    }

    /**
     * Both are written in doInBackground. AsyncTask runs onPostExecute only after doInBackground
     * returns, so the body is complete when it is parsed.
     */
    public HttpURLConnection mURLConnection;
    public StringBuilder mStringBuilder;

    public String bikeId;

    /**
     * Every loop in onPostExecute appends rows to one of these six containers; none of them is
     * cleared first.
     */
    public LinearLayout overviewLayout,engineLayout,brakesWheelsLayout,dimensionLayout,fuelEfficiencyLayout,featuresLayout;

    public InterstitialAd interstitialAd;

    public AdView bannerAdView;
    public FrameLayout adContainer;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity is not finished here. The overlay is
        // non-cancelable, so further back presses cannot close it, and BackPressDismissTask
        // receives it after 1000 ms with code 1.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
        View overlay = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(overlay);
        dialog.setCancelable(false);
        dialog.show();

        new Handler().postDelayed(new BackPressDismissTask(1, BikeInfoFinalActivity.this, dialog), 1000);

    }

    @SuppressLint("StaticFieldLeak")
    public final class FetchBikeInfoTask extends AsyncTask<String, String, String> {
        /**
         * True only after an HTTP 200 response has been read to the end; every other outcome
         * leaves it false.
         */
        public boolean isLoaded = false;
        public Dialog progressDialog;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // The dialog is full-screen and non-cancelable, so the user cannot interact until
            // onPostExecute dismisses it.
            progressDialog = new Dialog(BikeInfoFinalActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.customloading);

            ((TextView) progressDialog.findViewById(R.id.loadingtext)).setText(StringDecoder.decode(-1476287143264L));


            VideoView videoView = progressDialog.findViewById(R.id.videoview);


            // The video URI combines the package name and the raw resource id of the bundled
            // loader clip.
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-1600841194848L)+getPackageName()+StringDecoder.decode(-1686740540768L)+R.raw.loader));

            // The prepared listener gets both the video and the view with id videhide, and the
            // completion listener gets the video; both take mode 0.
            videoView.setOnPreparedListener(new VideoCoverPreparedListener(videoView,progressDialog.findViewById(R.id.videhide), 0));
            videoView.setOnCompletionListener(new VideoRestartListener(videoView, 0));

            progressDialog.show();

        }

        @Override
        public final String doInBackground(String... arg0) {

            // Parsing happens before the try block, so a non-numeric bikeId throws out of
            // doInBackground and is not caught below.
            int id = Integer.parseInt(bikeId);
            try {
                URL url = new URL(StringDecoder.decode(-3250108636512L) + id);
                mURLConnection = (HttpURLConnection) url.openConnection();
                // Any status other than 200 skips the read, so isLoaded stays false and
                // mStringBuilder keeps its earlier value.
                if (mURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    mStringBuilder = new StringBuilder();
                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(mURLConnection.getInputStream()));
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators, so the lines are joined without
                        // separators. This is harmless for JSON, where newlines are only
                        // whitespace.
                        mStringBuilder.append(line);
                    }
                    reader.close();

                    // This is set only after the whole body has been read; an exception during the
                    // read leaves it false.
                    isLoaded = true;

                }
            } catch (Exception e) {
                // Network, I/O and URL errors are all swallowed here; the UI step learns of them
                // only through isLoaded.
                e.printStackTrace();
            } finally {
                // The connection is disconnected on every path, including after an exception.
                if (mURLConnection != null) mURLConnection.disconnect();
            }

            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // The loading dialog is dismissed first, on every outcome.
            progressDialog.dismiss();

            // Connectivity is checked after the fetch, not before. A loaded body is shown whatever
            // the network; otherwise, with neither of the two network type names connected, the
            // activity finishes.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) getSystemService(StringDecoder.decode(-3142734454112L))).getAllNetworkInfo();
            boolean firstTypeConnected = false;
            boolean secondTypeConnected = false;
            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-3198569028960L)) && networkInfo.isConnected()) {
                    firstTypeConnected = true;
                }
                if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-3220043865440L)) && networkInfo.isConnected()) {
                    secondTypeConnected = true;
                }
            }

            // Three outcomes: if loaded, the body is parsed; if not loaded but a network is up,
            // the first failure toast is shown; with neither, the second toast is shown. Each
            // failure path finishes the activity.
            if (isLoaded || firstTypeConnected || secondTypeConnected) {

                if (isLoaded) {
                    try {


                        // All six section arrays are read from one nested root object.
                        JSONObject jsonRootObject = new JSONObject(mStringBuilder.toString()).getJSONObject(StringDecoder.decode(-1695330475360L));

                        JSONArray overviewArray = jsonRootObject.getJSONArray(StringDecoder.decode(-1729690213728L));

                        // Each section takes a fixed element of its own array: index 0 for
                        // overview, engine and features, 1 for brakes and wheels, 2 for dimensions
                        // and 3 for fuel efficiency. An array with too few elements makes
                        // getJSONObject throw, which lands in the catch below.
                        JSONArray overviewList = overviewArray.getJSONObject(0).getJSONArray(StringDecoder.decode(-1768344919392L));

                        for (int i = 0; i < overviewList.length(); i++) {

                            // Rows are inflated with overviewLayout as parent only for layout
                            // params and attached by addView. The later loops reuse overviewLayout
                            // as parent, and because all six targets are LinearLayouts, the params
                            // fit wherever a row is added.
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=overviewList.getJSONObject(i);
                            // getString throws when a key is missing; the rows already added in
                            // this or earlier loops stay visible until finish takes effect.
                            titleText.setText(itemObject.getString(StringDecoder.decode(-1794114723168L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-1832769428832L)));
                            overviewLayout.addView(infoItemView);
                        }

                        // The sections are filled in a fixed order, so a failure in one section
                        // leaves the earlier sections filled and the later ones empty.
                        JSONArray engineArray = jsonRootObject.getJSONArray(StringDecoder.decode(-1875719101792L));

                        JSONArray engineList = engineArray.getJSONObject(0).getJSONArray(StringDecoder.decode(-1940143611232L));

                        for (int i = 0; i < engineList.length(); i++) {
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=engineList.getJSONObject(i);
                            titleText.setText(itemObject.getString(StringDecoder.decode(-1965913415008L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-2004568120672L)));
                            engineLayout.addView(infoItemView);
                        }

                        JSONArray brakesAndWheelsArray = jsonRootObject.getJSONArray(StringDecoder.decode(-2047517793632L));

                        JSONArray brakesAndWheelsList = brakesAndWheelsArray.getJSONObject(1).getJSONArray(StringDecoder.decode(-2111942303072L));

                        for (int i = 0; i < brakesAndWheelsList.length(); i++) {
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=brakesAndWheelsList.getJSONObject(i);
                            titleText.setText(itemObject.getString(StringDecoder.decode(-2137712106848L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-2176366812512L)));
                            brakesWheelsLayout.addView(infoItemView);
                        }

                        JSONArray dimensionArray = jsonRootObject.getJSONArray(StringDecoder.decode(-2219316485472L));

                        JSONArray dimensionsList = dimensionArray.getJSONObject(2).getJSONArray(StringDecoder.decode(-2283740994912L));

                        for (int i = 0; i < dimensionsList.length(); i++) {
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=dimensionsList.getJSONObject(i);
                            titleText.setText(itemObject.getString(StringDecoder.decode(-2309510798688L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-2348165504352L)));
                            dimensionLayout.addView(infoItemView);
                        }

                        JSONArray fuelEfficiencyArray = jsonRootObject.getJSONArray(StringDecoder.decode(-2391115177312L));

                        JSONArray fuelEfficiencyList = fuelEfficiencyArray.getJSONObject(3).getJSONArray(StringDecoder.decode(-2455539686752L));

                        for (int i = 0; i < fuelEfficiencyList.length(); i++) {
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=fuelEfficiencyList.getJSONObject(i);
                            titleText.setText(itemObject.getString(StringDecoder.decode(-2481309490528L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-2519964196192L)));
                            fuelEfficiencyLayout.addView(infoItemView);
                        }

                        JSONArray featuresArray = jsonRootObject.getJSONArray(StringDecoder.decode(-2562913869152L));

                        JSONArray featuresList = featuresArray.getJSONObject(0).getJSONArray(StringDecoder.decode(-2601568574816L));

                        for (int i = 0; i < featuresList.length(); i++) {
                            View infoItemView = LayoutInflater.from(BikeInfoFinalActivity.this).inflate(R.layout.bike_final_info_item, overviewLayout, false);
                            TextView titleText = infoItemView.findViewById(R.id.title_txt);
                            TextView detailsText = infoItemView.findViewById(R.id.details_txt);
                            JSONObject itemObject=featuresList.getJSONObject(i);
                            titleText.setText(itemObject.getString(StringDecoder.decode(-2627338378592L)));
                            detailsText.setText(itemObject.getString(StringDecoder.decode(-2665993084256L)));
                            featuresLayout.addView(infoItemView);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(BikeInfoFinalActivity.this, StringDecoder.decode(-2708942757216L), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // Reached when the fetch failed but one of the two named network types is
                    // connected.
                    Toast.makeText(BikeInfoFinalActivity.this, StringDecoder.decode(-2816316939616L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Reached when the fetch failed and neither network type is connected.
                Toast.makeText(BikeInfoFinalActivity.this, StringDecoder.decode(-2949460925792L), Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }


}
