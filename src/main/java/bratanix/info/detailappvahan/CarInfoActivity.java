/*
 * Shows a vertical list of vehicles for an id passed in the starting intent. onCreate loads a
 * banner ad, reads the id and title from the extras and starts CarInfoLoadTask. Its onPreExecute
 * creates carInfoList and shows a full-screen loading dialog, doInBackground fetches a JSON
 * document over HTTP into responseBody, and onPostExecute turns one array in it into
 * separator-joined strings. CarListAdapter splits each string again to fill one card per row.
 * Being offline, a failed request or a parse error ends in a short toast and finish().
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.MultiScreenBackClickListener;
import app.listeners.CarInfoItemClickListener;
import app.listeners.ServiceHelper;
import app.listeners.CarInfoVideoPreparedListener;
import app.listeners.VideoLoopListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarInfoActivity extends AppCompatActivity
{
    public RecyclerView carInfoRecycler;
    public CarListAdapter adapter;
    /**
     * Each element holds four JSON fields joined by one separator; the adapter splits on the same
     * separator and reads name, image URL and price by position 0, 1 and 2.
     */
    public ArrayList<String> carInfoList;
    public String vehicleId;
    /**
     * Both fields are shared with the load task. connection is opened and disconnected in
     * doInBackground. responseBody is assigned only on an HTTP 200 reply, so it is null unless
     * success is true.
     */
    public HttpURLConnection connection;
    public StringBuilder responseBody;
    public AdView mAdView;
    public FrameLayout adContainerView;

    //on create
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);

        // Looked up before loadBanner because getAdRequest passes this container to
        // AdRequestHelper.createBuilder.
        adContainerView = findViewById(R.id.imp_ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner));
        loadBanner();

        findViewById(R.id.back_btn).setOnClickListener(new MultiScreenBackClickListener(this, 0));

        carInfoRecycler = findViewById(R.id.car_sub_info_recycle);
        // Vertical and not reversed, so rows appear in the order of the JSON array.
        carInfoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Bundle extras = getIntent().getExtras();

        // Starting this screen needs an extras bundle. Without one, extras is null and this line
        // throws. The id stays a string here and is parsed as an int only in the load task.
        vehicleId = extras.getString(StringDecoder.decode(-35509607996768L));
        final String vehicleName = extras.getString(StringDecoder.decode(-35543967735136L));
        ((TextView) findViewById(R.id.tv1)).setText(vehicleName);

        // Started last, so every view that onPostExecute fills has already been found.
        new CarInfoLoadTask().execute();
    }

    /**
     * Scans every NetworkInfo and returns true when any network whose type name matches either of
     * two decoded names (case ignored) reports connected. If no network matches, or none is
     * connected, it returns false.
     */
    public static boolean isOnline(CarInfoActivity activity)
    {
        boolean isGprsConnectFlag = false;
        boolean isWifiConnectFlag = false;

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-6535758617952L));
        NetworkInfo[] allNetInfo = cm.getAllNetworkInfo();

        for (NetworkInfo networkInfo:allNetInfo)
        {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-6591593192800L)) && networkInfo.isConnected())
            {
                isGprsConnectFlag = true;
            }

            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-6613068029280L)) && networkInfo.isConnected())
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
        // int divided by float gives float division. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast below truncates to 392.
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

    /**
     * Backed by the joined strings built in onPostExecute; it is created only after the list is
     * full, so getItemCount is fixed for this adapter.
     */
    public final class CarListAdapter extends RecyclerView.Adapter
    {
        public final ArrayList<String> cars;
        /**
         * Gives holders of the adapter, such as its click listener, a handle on the enclosing
         * activity.
         */
        public final CarInfoActivity activity = CarInfoActivity.this;

        public CarListAdapter(ArrayList<String> cars)
        {
            this.cars = cars;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.bike_sub_info_item,viewGroup,false);
            return new CarViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
        {
            CarViewHolder carViewHolder = (CarViewHolder) viewHolder;

            String entry = cars.get(position);
            // String.split treats the separator as a regular expression, and the entry is split
            // three times. A field that itself contains the separator would shift name, URL and
            // price to the wrong slots.
            String name = entry.split(StringDecoder.decode(-5955938032992L))[0];
            carViewHolder.brandNameText.setText(name);

            String imageUrl = entry.split(StringDecoder.decode(-5955938032992L))[1];
            // The price is shown with a decoded prefix in front of field 2.
            String price = StringDecoder.decode(-5431952022880L)+entry.split(StringDecoder.decode(-5955938032992L))[2];
            carViewHolder.priceText.setText(price);

            // The placeholder shows until the image at field 1 loads; centerCrop fills the
            // ImageView's bounds.
            Glide
                    .with(CarInfoActivity.this)
                    .load(imageUrl)
                    .placeholder(R.mipmap.car)
                    .centerCrop()
                    .into(carViewHolder.brandImage);

            // The listener receives the adapter and the row position, so it can reach both the
            // list and the activity.
            carViewHolder.cardView.setOnClickListener(new CarInfoItemClickListener(this, position));
        }

        @Override
        public final int getItemCount()
        {
            return cars.size();
        }

        public final class CarViewHolder extends RecyclerView.ViewHolder
        {
            public CardView cardView;
            public TextView brandNameText,priceText;
            public ImageView brandImage;

            public CarViewHolder(@NonNull View itemView)
            {
                super(itemView);
                // Each lookup targets an id inside bike_sub_info_item, the layout inflated in
                // onCreateViewHolder.
                cardView = itemView.findViewById(R.id.mailyou);
                brandNameText = itemView.findViewById(R.id.brand_name_text);
                priceText = itemView.findViewById(R.id.price_text);
                brandImage = itemView.findViewById(R.id.brand_img);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class CarInfoLoadTask extends AsyncTask<String,String,String>
    {
        /**
         * Becomes true only after a 200 body has been read in full. Any other status or any
         * exception leaves it false, which onPostExecute reports with the failure toast.
         */
        public boolean success = false;
        public Dialog loadingDialog;

        @Override
        public final String doInBackground(String... strings)
        {
            // Runs outside the try, so a non-numeric vehicleId throws here rather than reaching
            // the catch that sets success to false.
            int parsedId = Integer.parseInt(vehicleId);

            try
            {
                URL url = new URL(StringDecoder.decode(-6643132800352L) + parsedId);
                connection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request; a status other than 200 skips reading and
                // leaves success false.
                int statusCode = connection.getResponseCode();

                if (statusCode == HttpURLConnection.HTTP_OK)
                {
                    responseBody = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line = "";

                    // readLine strips line breaks, so the lines are joined with nothing between
                    // them. This does not affect JSON parsing.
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
                // Runs on both paths, so the connection is released even after an exception.
                if (connection != null) connection.disconnect();
            }

            // The result is unused; data reaches onPostExecute through responseBody and success
            // instead.
            return null;
        }

        @Override
        public final void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Dismissed before any branch can call finish(), so the dialog is not left on a
            // closing activity.
            loadingDialog.dismiss();

            // Connectivity is checked after the download. Being offline at this point takes
            // precedence over a successful request and shows its own toast.
            boolean networkAvailable = isOnline(CarInfoActivity.this);

            if (networkAvailable)
            {
                if (success)
                {
                    try
                    {
                        JSONObject root = new JSONObject(responseBody.toString());
                        JSONArray entries = root.getJSONArray(StringDecoder.decode(-5878628621664L));

                        for(int i = 0;i < entries.length();i++)
                        {
                            // Each array element is read as a string and parsed again into an
                            // object.
                            JSONObject entry = new JSONObject(entries.getString(i));
                            // Four fields in a fixed order, each joined by the separator the
                            // adapter splits on. A missing key throws JSONException here.
                            String combined = entry.getString(StringDecoder.decode(-5900103458144L)) + StringDecoder.decode(-5955938032992L)+entry.getString(StringDecoder.decode(-5964527967584L))+StringDecoder.decode(-5955938032992L)+entry.getString(StringDecoder.decode(-6011772607840L))+StringDecoder.decode(-5955938032992L)+entry.getString(StringDecoder.decode(-6089082019168L));
                            carInfoList.add(combined);
                        }

                        // The adapter is built only after the loop, so a failure partway through
                        // the array never shows a partial list.
                        adapter = new CarListAdapter(carInfoList);
                        carInfoRecycler.setAdapter(adapter);
                    }
                    catch (Exception e)
                    {
                        // Any exception in parsing, such as malformed JSON or a missing key, ends
                        // with this toast and closes the screen.
                        Toast.makeText(CarInfoActivity.this, StringDecoder.decode(-6101966921056L), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                else
                {
                    Toast.makeText(CarInfoActivity.this, StringDecoder.decode(-6209341103456L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else
            {
                Toast.makeText(CarInfoActivity.this, StringDecoder.decode(-6342485089632L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            // Created on the UI thread before doInBackground starts, so the list exists when
            // onPostExecute appends to it.
            carInfoList = new ArrayList<>();

            loadingDialog = new Dialog(CarInfoActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.customloading);

            TextView loadingText;
            loadingText = loadingDialog.findViewById(R.id.loadingtext);
            loadingText.setText(StringDecoder.decode(-5663880256864L));

            VideoView videoview = loadingDialog.findViewById(R.id.videoview);
            // The video URI is built from the package name and the raw resource id of the loading
            // video.
            videoview.setVideoURI(Uri.parse(StringDecoder.decode(-5784139341152L) + getPackageName() + StringDecoder.decode(-5870038687072L) + R.raw.videoloading));

            ImageView videoCover = loadingDialog.findViewById(R.id.videhide);
            // The prepared listener receives both the video and the cover image laid over it.
            videoview.setOnPreparedListener(new CarInfoVideoPreparedListener(videoview,videoCover));
            videoview.setOnCompletionListener(new VideoLoopListener(videoview));

            loadingDialog.show();
        }
    }
}
