/*
 * Shows details for one car: maker, price, a row of colour swatches and a list of variant cards.
 * onCreate loads a banner ad, takes the car id and title from the intent extras and starts
 * SubInfoLoadTask. Its onPreExecute creates the variant and colour lists and shows a loading
 * dialog, doInBackground fetches JSON for the id into responseBody, and onPostExecute reads one
 * object from it. That object fills the text views, supplies swatch ImageViews for colorsLayout
 * and gives one inflated card per variant in variantsLayout. Being offline, a failed request or
 * any parse error shows a toast and closes the screen.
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

import app.listeners.NavigationClickListener;
import app.listeners.CarInfoClickListener;
import app.listeners.ServiceHelper;
import app.listeners.VideoStartListener;
import app.listeners.VideoLoopListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSubInfoActivity extends AppCompatActivity
{
    public String carId;
    public HttpURLConnection connection;
    public StringBuilder responseBody;
    /**
     * Each entry holds five JSON fields, each followed by the separator. The variant loop splits
     * on that separator and displays fields 1 to 4.
     */
    public ArrayList<String> variantList;
    public ArrayList<String> colorNames;
    /**
     * Found in onCreate and filled only by onPostExecute, so they hold their layout defaults while
     * loading.
     */
    public TextView titleText,makerText,priceText;
    public LinearLayout colorsLayout,variantsLayout;
    public AdView mAdView;
    public FrameLayout adContainerView;

    //on create
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sub_info);

        // Looked up before loadBanner because getAdRequest passes this container to
        // AdRequestHelper.createBuilder.
        adContainerView = findViewById(R.id.imp_ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner));
        loadBanner();

        findViewById(R.id.back_btn).setOnClickListener(new NavigationClickListener(this, 0));

        colorsLayout = findViewById(R.id.colors_layout);
        makerText = findViewById(R.id.maker_txt);
        priceText = findViewById(R.id.price_txt);
        variantsLayout = findViewById(R.id.bike_variants_recycle);

        Bundle extras = getIntent().getExtras();

        // Needs an extras bundle, or this line throws. The id stays a string until the task parses
        // it.
        carId = extras.getString(StringDecoder.decode(-5457721826656L));
        final String vehicleName = extras.getString(StringDecoder.decode(-5492081565024L));
        titleText = findViewById(R.id.tv1);
        titleText.setText(vehicleName);

        // Started after every view lookup, since onPostExecute writes into these views.
        new SubInfoLoadTask().execute();
    }

    /**
     * Returns true when any network whose type name matches either of two decoded names (case
     * ignored) reports connected, and false when none does.
     */
    public static boolean isOnline(CarSubInfoActivity activity)
    {
        boolean isGprsConnectFlag = false;
        boolean isWifiConnectFlag = false;

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-12497173224800L));
        NetworkInfo[] allNetInfo = cm.getAllNetworkInfo();

        for (NetworkInfo networkInfo:allNetInfo)
        {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-12553007799648L)) && networkInfo.isConnected())
            {
                isGprsConnectFlag = true;
            }

            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-12574482636128L)) && networkInfo.isConnected())
            {
                isWifiConnectFlag = true;
            }
        }

        if (isGprsConnectFlag || isWifiConnectFlag)
        {
            return true;
        }

        return false;
    }

    private void loadBanner()
    {
        // Create an ad request.
        AdRequest adRequest = getAdRequest();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Step 4 - Set the ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    // Determine the screen width to use the ideal ad size.
    // This method is only called when the Activity is first created.
    private AdSize getAdSize()
    {

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics dispMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        float density = dispMetrics.density;
        int adWidthPixels = dispMetrics.widthPixels;
        // Float division gives the width in dp. For example, 720 px at density 2.0 gives 360.0,
        // which becomes 360 after the cast below.
        float adWidth = (adWidthPixels / density);

        // Step 3 - Get the ad size for that width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    // Returns the ad request.
    private AdRequest getAdRequest()
    {
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainerView, mAdView);
        return builder.build();
    }

    @SuppressLint("StaticFieldLeak")
    public final class SubInfoLoadTask extends AsyncTask<String,String,String>
    {
        /**
         * Becomes true only after a complete 200 body has been read. Other statuses and exceptions
         * leave it false.
         */
        public boolean success = false;
        public Dialog loadingDialog;
        /**
         * Gives code holding this task, such as the variant card listener, a handle on the
         * activity.
         */
        public final CarSubInfoActivity activity = CarSubInfoActivity.this;

        @Override
        public final String doInBackground(String... strings)
        {
            // Parsed outside the try, so a non-numeric carId throws here instead of going through
            // the catch.
            int parsedId = Integer.parseInt(carId);

            try
            {
                URL url = new URL(StringDecoder.decode(-12604547407200L) + parsedId);
                connection = (HttpURLConnection) url.openConnection();
                int statusCode = connection.getResponseCode();
                // Only a 200 status is read; any other status skips to the finally block with
                // success still false.
                if (statusCode == HttpURLConnection.HTTP_OK)
                {
                    responseBody = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line = "";

                    while ((line = reader.readLine()) != null)
                    {
                        responseBody.append(line);
                    }
                    reader.close();

                    success = true;
                }
            }
            catch (Exception e)
            {
                success = false;
                e.printStackTrace();
            }
            finally
            {
                // Releases the connection after both success and exceptions.
                if (connection != null) connection.disconnect();
            }

            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Dismissed first, so no branch below calls finish() while the dialog is still
            // showing.
            loadingDialog.dismiss();

            // Checked after the download, so being offline now overrides a successful response.
            boolean networkAvailable = isOnline(CarSubInfoActivity.this);

            if (networkAvailable)
            {
                if (success)
                {
                    try
                    {
                        final JSONObject root = new JSONObject(responseBody.toString());
                        // All the data shown comes from this one nested object; a missing key
                        // throws and is caught below.
                        final JSONObject car = root.getJSONObject(StringDecoder.decode(-11165733363040L));

                        makerText.setText(car.getString(StringDecoder.decode(-11200093101408L)));
                        // The price text is a decoded prefix followed by the price field.
                        priceText.setText(StringDecoder.decode(-11243042774368L) + car.getString(StringDecoder.decode(-11251632708960L)));

                        // The array is fetched again on each pass. colorNames receives each
                        // element's string form.
                        for(int i = 0;i < car.getJSONArray(StringDecoder.decode(-11320352185696L)).length();i++)
                        {
                            colorNames.add(car.getJSONArray(StringDecoder.decode(-11350416956768L)).get(i).toString());
                        }

                        ArrayList<ImageView> colorViews = new ArrayList<>();

                        // One ImageView swatch is built for each element of this array.
                        JSONArray colorBlocks = car.getJSONArray(StringDecoder.decode(-11380481727840L));

                        for(int i = 0;i < colorBlocks.length();i++)
                        {
                            ImageView colorView = new ImageView(CarSubInfoActivity.this);
                            LinearLayout.LayoutParams params = new
                                    LinearLayout.LayoutParams(60, 60);
                            params.setMargins(0, 0, 20, 0);
                            colorView.setLayoutParams(params);

                            JSONObject colorObject = new JSONObject(colorBlocks.get(i).toString());
                            // Only the part of the colour string before the first separator is
                            // kept as the hex value.
                            String hex = colorObject.getString(StringDecoder.decode(-11419136433504L)).split(StringDecoder.decode(-11483560942944L))[0];

                            // Color.parseColor throws IllegalArgumentException for a value it
                            // cannot read, and the outer catch handles it.
                            colorView.setBackgroundColor(Color.parseColor(StringDecoder.decode(-11410546498912L) + hex));
                            colorViews.add(colorView);
                        }

                        // Swatches are added only after all of them are built. If the third colour
                        // is invalid, none of them reach colorsLayout.
                        for(int i = 0;i < colorViews.size();i++)
                        {
                            colorsLayout.addView(colorViews.get(i));
                        }

                        JSONArray variantsArray = car.getJSONArray(StringDecoder.decode(-11492150877536L));

                        for(int i = 0;i < variantsArray.length();i++)
                        {
                            JSONObject variantObject = variantsArray.getJSONObject(i);
                            // Every field, the last included, gets a trailing separator.
                            // String.split drops trailing empty strings, so a normal entry yields
                            // indexes 0 to 4. If the final field is empty, only 4 parts remain and
                            // index 4 below throws, which ends in the catch.
                            String variantEntry = variantObject.getString(StringDecoder.decode(-11530805583200L))+StringDecoder.decode(-11543690485088L)+variantObject.getString(StringDecoder.decode(-11552280419680L))+StringDecoder.decode(-11543690485088L)+variantObject.getString(StringDecoder.decode(-11612409961824L))+StringDecoder.decode(-11543690485088L)+variantObject.getString(StringDecoder.decode(-11659654602080L))+StringDecoder.decode(-11543690485088L)+variantObject.getString(StringDecoder.decode(-11749848915296L))+StringDecoder.decode(-11543690485088L);
                            variantList.add(variantEntry);
                        }

                        for(int i = 0;i < variantList.size();i++)
                        {
                            LayoutInflater inflater = LayoutInflater.from(CarSubInfoActivity.this);
                            // Inflated with attachToRoot false, so addView below attaches each
                            // card exactly once.
                            View view = inflater.inflate(R.layout.car_variant_info_item, variantsLayout, false);

                            TextView variantNameTxt = view.findViewById(R.id.name_txt);
                            TextView variantPriceTxt = view.findViewById(R.id.price_txt);
                            TextView variantEngineTxt = view.findViewById(R.id.engine_txt);
                            TextView variantSpecsTxt = view.findViewById(R.id.specs_txt);
                            CardView cardView = view.findViewById(R.id.mailyou);

                            // Field 0 is never displayed. Name comes from field 1, specs from 2,
                            // engine from 3 and price from 4.
                            variantNameTxt.setText(variantList.get(i).split(StringDecoder.decode(-11543690485088L))[1]);
                            variantEngineTxt.setText(variantList.get(i).split(StringDecoder.decode(-11543690485088L))[3]);
                            variantPriceTxt.setText(variantList.get(i).split(StringDecoder.decode(-11543690485088L))[4]);
                            variantSpecsTxt.setText(variantList.get(i).split(StringDecoder.decode(-11543690485088L))[2]);

                            // Here this is the SubInfoLoadTask, so the listener receives the task
                            // and the variant's index i.
                            cardView.setOnClickListener(new CarInfoClickListener(this, i));
                            variantsLayout.addView(view);
                        }
                    }
                    catch (Exception e)
                    {
                        // Cards added before the failure stay in the layout, but finish() closes
                        // the screen anyway.
                        e.printStackTrace();
                        Toast.makeText(CarSubInfoActivity.this, StringDecoder.decode(-11848633163104L), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                else
                {
                    Toast.makeText(CarSubInfoActivity.this, StringDecoder.decode(-11956007345504L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else
            {
                Toast.makeText(CarSubInfoActivity.this, StringDecoder.decode(-12089151331680L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();

            // Both lists are created on the UI thread before doInBackground runs, so onPostExecute
            // can append to them.
            variantList = new ArrayList<>();
            colorNames = new ArrayList<>();

            loadingDialog = new Dialog(CarSubInfoActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setCancelable(false);
            // Non-cancelable and full-screen, the dialog blocks the screen until onPostExecute
            // dismisses it.
            loadingDialog.setContentView(R.layout.customloading);

            TextView loadingText;
            loadingText = loadingDialog.findViewById(R.id.loadingtext);
            loadingText.setText(StringDecoder.decode(-10950984998240L));

            VideoView videoview = loadingDialog.findViewById(R.id.videoview);
            // The video URI is built from the package name and the raw resource id of the loading
            // video.
            videoview.setVideoURI(Uri.parse(StringDecoder.decode(-11071244082528L) + getPackageName() + StringDecoder.decode(-11157143428448L) + R.raw.videoloading));

            ImageView videoCover = loadingDialog.findViewById(R.id.videhide);
            // The prepared listener receives the video and its cover image; the completion
            // listener receives only the video.
            videoview.setOnPreparedListener(new VideoStartListener(videoview,videoCover));
            videoview.setOnCompletionListener(new VideoLoopListener(videoview));

            loadingDialog.show();
        }
    }
}
