/*
 * Shows one bike model's maker, price, colour swatches and a list of variant cards. onCreate sets
 * up an adaptive banner, reads the bike id and title from the intent extras and runs
 * FetchBikeSubInfoTask. The task resets the two lists, shows a loading dialog, downloads the JSON
 * off the UI thread and records success in isLoaded. Back on the UI thread, it first requires a
 * connected network, then fills the views. Each variant is packed into one separator-joined string
 * in variantList and split again to fill its card, which gets a BikeInfoClickListener carrying the
 * task and the variant's index.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.cardview.widget.CardView;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.BikeInfoClickListener;
import app.listeners.ClickActionListener;
import app.listeners.ServiceHelper;
import app.listeners.VideoLoopListener;
import app.listeners.VideoStartDelayedListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BikeSubInfoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_sub_info);

        adContainer = findViewById(R.id.imp_ad_view_container);
        this.bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner));
        // The request is built first, and loadAd runs only after setAdSize, as AdView requires.
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, bannerAdView).build();


        DisplayMetrics metrics=ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        // The width is in dp and truncated, e.g. 1440 px / 3.5 = 411.4, so 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

        findViewById(R.id.back_btn).setOnClickListener(new ClickActionListener(this, 0));

        colorsLayout = findViewById(R.id.colors_layout);
        makerText = findViewById(R.id.maker_txt);
        priceText = findViewById(R.id.price_txt);

        // Despite its id, this is a plain LinearLayout; one inflated card is added per variant,
        // with no recycling.
        variantsLayout = findViewById(R.id.bike_variants_recycle);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras, and bikeId must hold a decimal integer, because
        // doInBackground parses it outside its try block.
        bikeId = extras.getString(StringDecoder.decode(-37473099104L));
        titleText = findViewById(R.id.tv1);
        titleText.setText(extras.getString(StringDecoder.decode(-71832837472L)));


        new FetchBikeSubInfoTask().execute();
    }

    public HttpURLConnection mURLConnection;
    public StringBuilder mStringBuilder;

    public String bikeId;

    /**
     * Neither container is cleared before rows are added, so filling them twice would duplicate
     * the swatches and cards.
     */
    public LinearLayout colorsLayout,variantsLayout;

    public TextView makerText,priceText,titleText;

    /**
     * variantList holds one joined string per variant, later split by index. stringValues holds
     * each element of one JSON array as text. Both are replaced in onPreExecute.
     */
    public ArrayList<String> variantList,stringValues;


    public AdView bannerAdView;
    public FrameLayout adContainer;

    /**
     * Returns true when at least one network whose type name matches either of the two names is
     * connected; an empty network array gives false.
     */
    public static boolean isNetworkConnected(BikeSubInfoActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-5075469737312L));
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        boolean firstTypeConnected = false;
        boolean secondTypeConnected = false;
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-5131304312160L)) && networkInfo.isConnected()) {
                firstTypeConnected = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-5152779148640L)) && networkInfo.isConnected()) {
                secondTypeConnected = true;
            }
        }
        boolean result;
        if (!firstTypeConnected && !secondTypeConnected) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @SuppressLint("StaticFieldLeak")
    public final class FetchBikeSubInfoTask extends AsyncTask<String, String, String> {
        /**
         * Becomes true only after an HTTP 200 body has been read completely.
         */
        public boolean isLoaded = false;
        public Dialog progressDialog;
        /**
         * Keeps a reference to the outer activity.
         */
        public final BikeSubInfoActivity activity = BikeSubInfoActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // The lists are recreated before each fetch, so a rerun of the task does not append to
            // old entries.
            variantList=new ArrayList<>();
            stringValues=new ArrayList<>();

            // The dialog is full-screen and non-cancelable; it blocks input until onPostExecute
            // dismisses it.
            progressDialog = new Dialog(BikeSubInfoActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.customloading);

            ((TextView) progressDialog.findViewById(R.id.loadingtext)).setText(StringDecoder.decode(-3507806674272L));

            VideoView videoView=progressDialog.findViewById(R.id.videoview);

            // The URI combines the package name and the raw resource id of the loader clip.
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-3632360725856L)+getPackageName()+StringDecoder.decode(-3718260071776L)+R.raw.loader));

            videoView.setOnPreparedListener(new VideoStartDelayedListener(videoView,progressDialog.findViewById(R.id.videhide)));
            videoView.setOnCompletionListener(new VideoLoopListener(videoView));

            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... arg0) {

            int id = Integer.parseInt(bikeId);
            try {
                URL url = new URL(StringDecoder.decode(-5182843919712L) + id);
                // A non-200 status skips the read and leaves isLoaded false.
                mURLConnection = (HttpURLConnection) url.openConnection();

                if (mURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    mStringBuilder = new StringBuilder();
                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(mURLConnection.getInputStream()));
                    // Lines are concatenated without terminators, which JSON tolerates.
                    while ((line = reader.readLine()) != null) {
                        mStringBuilder.append(line);
                    }
                    reader.close();

                    isLoaded = true;

                }
            } catch (Exception e) {
                // Failures are swallowed here and reported only through isLoaded.
                e.printStackTrace();
            } finally {
                if (mURLConnection != null) mURLConnection.disconnect();
            }

            return null;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();

            // Connectivity is checked before the loaded flag, so even a fully downloaded body is
            // discarded when neither network type is connected.
            if (isNetworkConnected(BikeSubInfoActivity.this)) {

                if (isLoaded) {
                    try {

                        JSONObject jsonRootObject = new JSONObject(mStringBuilder.toString()).getJSONObject(StringDecoder.decode(-3726850006368L));

                        makerText.setText(jsonRootObject.getString(StringDecoder.decode(-3761209744736L)));
                        // The price field is shown after a fixed prefix string.
                        priceText.setText(StringDecoder.decode(-3804159417696L) + jsonRootObject.getString(StringDecoder.decode(-3812749352288L)));


                        // The loop bound comes from the array under one key, while the items are
                        // read from the array under another. If the second array is shorter,
                        // get(i) throws and the catch finishes the activity.
                        for (int i = 0; i < jsonRootObject.getJSONArray(StringDecoder.decode(-3881468829024L)).length(); i++) {
                            stringValues.add(jsonRootObject.getJSONArray(StringDecoder.decode(-3911533600096L)).get(i).toString());
                        }

                        ArrayList<View> colorsViewList=new ArrayList<>();

                        JSONArray colorsArray = jsonRootObject.getJSONArray(StringDecoder.decode(-3941598371168L));

                        // Swatches are 60×60 raw pixels with a 20-pixel right margin; they are not
                        // scaled by density.
                        for (int i = 0; i < colorsArray.length(); i++) {
                            ImageView colorView = new ImageView(BikeSubInfoActivity.this);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(60, 60);
                            layoutParams.setMargins(0, 0, 20, 0);
                            colorView.setLayoutParams(layoutParams);
                            // Each element is re-parsed from its text, so it must be a JSON
                            // object.
                            JSONObject colorObject=new JSONObject(colorsArray.get(i).toString());
                            // Only the part of the colour value before the first separator match
                            // is used, after a fixed prefix. Color.parseColor throws on an
                            // unparsable result, and that exception is caught below.
                            colorView.setBackgroundColor(Color.parseColor(StringDecoder.decode(-3971663142240L) + colorObject.getString(StringDecoder.decode(-3980253076832L)).split(StringDecoder.decode(-4044677586272L))[0]));
                            colorsViewList.add(colorView);
                        }

                        // Swatches are added only after every colour has parsed, so one bad colour
                        // adds none of them.
                        for (int i = 0; i < colorsViewList.size(); i++) {
                            colorsLayout.addView(colorsViewList.get(i));
                        }


                        JSONArray variantsArray = jsonRootObject.getJSONArray(StringDecoder.decode(-4053267520864L));

                        for (int i = 0; i < variantsArray.length(); i++) {
                            JSONObject variant=variantsArray.getJSONObject(i);
                            // Five fields are joined, each followed by the same separator. With
                            // separator S, "f0Sf1Sf2Sf3Sf4S" splits into [f0, f1, f2, f3, f4],
                            // because String.split drops the trailing empty string.
                            variantList.add(variant.getString(StringDecoder.decode(-4091922226528L))+StringDecoder.decode(-4104807128416L)+variant.getString(StringDecoder.decode(-4113397063008L))+StringDecoder.decode(-4104807128416L)+variant.getString(StringDecoder.decode(-4173526605152L))+StringDecoder.decode(-4104807128416L)+variant.getString(StringDecoder.decode(-4237951114592L))+StringDecoder.decode(-4104807128416L)+variant.getString(StringDecoder.decode(-4328145427808L))+StringDecoder.decode(-4104807128416L));
                        }


                        for (int i = 0; i < variantList.size(); i++) {
                            View variantItemView = LayoutInflater.from(BikeSubInfoActivity.this).inflate(R.layout.bike_variant_info_item, variantsLayout, false);
                            TextView nameText = variantItemView.findViewById(R.id.name_txt);
                            // This local variable shadows the priceText field; the field was
                            // filled above with the model price, and this one holds the variant's
                            // price.
                            TextView priceText = variantItemView.findViewById(R.id.price_txt);
                            TextView engineText = variantItemView.findViewById(R.id.engine_txt);
                            TextView specsText = variantItemView.findViewById(R.id.specs_txt);

                            CardView variantCard = variantItemView.findViewById(R.id.mailyou);

                            // The split parts are mapped by index: 1 is the name, 3 the engine, 4
                            // the price and 2 the specs, while part 0 is not shown. split treats
                            // the separator as a regex, and a field that contains it shifts these
                            // indices.
                            nameText.setText(variantList.get(i).split(StringDecoder.decode(-4104807128416L))[1]);
                            engineText.setText(variantList.get(i).split(StringDecoder.decode(-4104807128416L))[3]);
                            priceText.setText(variantList.get(i).split(StringDecoder.decode(-4104807128416L))[4]);
                            specsText.setText(variantList.get(i).split(StringDecoder.decode(-4104807128416L))[2]);




                            // The listener gets the task and the index i, which matches this
                            // variant's position in variantList.
                            variantCard.setOnClickListener(new BikeInfoClickListener(this, i));

                            // Cards are added in variantList order, so their on-screen position
                            // matches their index.
                            variantsLayout.addView(variantItemView);
                        }


                    } catch (Exception e) {
                        // Any JSON, colour or index error ends here, with a toast and finish;
                        // views already added stay until the activity closes.
                        e.printStackTrace();
                        Toast.makeText(BikeSubInfoActivity.this, StringDecoder.decode(-4426929675616L), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // Reached when a network is connected but the fetch did not complete.
                    Toast.makeText(BikeSubInfoActivity.this, StringDecoder.decode(-4534303858016L), Toast.LENGTH_SHORT).show();
                    finish();
                }


            } else {
                // Reached when neither network type is connected, whatever the fetch result.
                Toast.makeText(BikeSubInfoActivity.this, StringDecoder.decode(-4667447844192L), Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }
}
