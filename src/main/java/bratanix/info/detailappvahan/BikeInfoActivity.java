/*
 * Shows a list of items for one id. onCreate loads a banner ad, reads the id and a title from the
 * intent extras and starts LoadBikeInfoTask. The task covers the screen with a looping video
 * dialog and fetches JSON for the id over HTTP on a background thread. It then parses each array
 * element into one delimited string in bikeEntries and hands that list to SubInfoAdapter, whose
 * rows split the string back into name, image and price. The task passes data through activity
 * fields (connection, responseBody, bikeEntries) rather than its return value, so these fields are
 * valid only in step order: onPreExecute, then doInBackground, then onPostExecute. Each failure
 * shows a toast and finishes the activity.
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BackDateSaveClickListener;
import app.listeners.BikeSubInfoClickListener;
import app.listeners.ServiceHelper;
import app.listeners.VideoLoopListener;
import app.listeners.VideoStartDelayedListener;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BikeInfoActivity extends AppCompatActivity {
    public String bikeId;
    public HttpURLConnection connection;
    public StringBuilder responseBody;
    public ArrayList<String> bikeEntries;
    public RecyclerView recyclerView;
    public SubInfoAdapter adapter;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_info);

        // ads
        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        findViewById(R.id.back_btn).setOnClickListener(new BackDateSaveClickListener(this, 0));
        recyclerView = findViewById(R.id.car_sub_info_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        Bundle bundle = getIntent().getExtras();
        // Callers must launch this screen with extras; bikeId must hold decimal digits, since
        // doInBackground turns it into an int for the request URL.
        bikeId = bundle.getString(StringDecoder.decode(-35286269697376L));
        ((TextView) findViewById(R.id.tv1)).setText(bundle.getString(StringDecoder.decode(-35320629435744L)));

        // One task per onCreate, so a recreated activity starts a fresh fetch.
        new LoadBikeInfoTask().execute();
    }

    /**
     * Scans every network the ConnectivityManager reports and returns true if one whose type name
     * matches either of two decoded names, ignoring case, is connected; with no match the result
     * is false.
     */
    public static boolean isNetworkAvailable(BikeInfoActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-1124099824992L));
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        boolean wifi = false, mobile = false;

        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-1179934399840L)))
                if (networkInfo.isConnected())
                    wifi = true;
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-1201409236320L)))
                if (networkInfo.isConnected())
                    mobile = true;
        }

        return (wifi || mobile);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = ServiceHelper.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
        // 392.7, so 392.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * status is the task's real outcome: false until a 200 response has been read to its end, and
     * onPostExecute reads it together with responseBody.
     */
    @SuppressLint("StaticFieldLeak")
    public final class LoadBikeInfoTask extends AsyncTask<String, Void, String> {

        public Dialog loadingDialog;
        public boolean status = false;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A new list for each run, so entries from an earlier run never mix into this result.
            bikeEntries = new ArrayList<>();
            // Create a new Dialog.
            loadingDialog = new Dialog(BikeInfoActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Back presses cannot cancel the dialog, so only onPostExecute closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.customloading);
            // Set up the loading text properties.
            TextView loadingText = loadingDialog.findViewById(R.id.loadingtext);
            loadingText.setText(StringDecoder.decode(-243631529312L));
            // Set up the loading animation video.
            VideoView videoView = loadingDialog.findViewById(R.id.videoview);
            // The video URI is a decoded prefix, this app's package name, a decoded separator and
            // a fixed numeric suffix.
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-368185580896L) + getPackageName() + StringDecoder.decode(-454084926816L) + "2131755010"));
            ImageView videoCover = loadingDialog.findViewById(R.id.videhide);
            // Playback listeners for the loading video.
            VideoStartDelayedListener startListener = new VideoStartDelayedListener(videoView, videoCover);
            videoView.setOnPreparedListener(startListener);
            videoView.setOnCompletionListener(new VideoLoopListener(videoView));
            // Show the custom loading screen.
            loadingDialog.show();
        }

        @Override
        public final String doInBackground(String... arg0) {
            int id = Integer.parseInt(bikeId);
            try {
                // The numeric id is appended directly after a decoded base address.
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-1231474007392L) + id).openConnection();
                // Any status other than 200 skips reading, leaving status false and responseBody
                // as it was.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    responseBody = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    // readLine drops line breaks, so the body is stored as one joined string,
                    // which JSON parsing accepts.
                    while ((line = reader.readLine()) != null) {
                        responseBody.append(line);
                    }
                    reader.close();
                    status = true;
                }
            } catch (Exception e) {
                // Network and read errors are only printed; status stays false unless the whole
                // body was read, and the finally block still disconnects.
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            // The result is unused; the body is passed on through responseBody.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is closed before any branch, so every outcome, including finish, starts
            // with it dismissed.
            loadingDialog.dismiss();
            // Connectivity is checked after the request and is tested first: with no connected
            // network, the third message shows even if status is true.
            if (isNetworkAvailable(BikeInfoActivity.this)) {
                if (status) {
                    try {
                        JSONObject root = new JSONObject(responseBody.toString());
                        // Expects a top-level object holding an array under a decoded key; a
                        // missing key or a malformed body throws into the catch below.
                        JSONArray items = root.getJSONArray(StringDecoder.decode(-462674861408L));
                        for (int i = 0; i < items.length(); i++) {
                            // Each element is read as a string and parsed again, so elements must
                            // be JSON objects or strings holding them.
                            JSONObject item = new JSONObject(items.getString(i));
                            // Four fields are joined with the same separator the adapter later
                            // splits on, and field values must not contain it or the indices
                            // shift. For fields A, B, C and D the entry is A+sep+B+sep+C+sep+D,
                            // and binding reads index 0 as the name, 1 as the image and 2 as the
                            // price.
                            bikeEntries.add(item.getString(StringDecoder.decode(-484149697888L)) + StringDecoder.decode(-544279240032L)
                                    + item.getString(StringDecoder.decode(-552869174624L)) + StringDecoder.decode(-544279240032L)
                                    + item.getString(StringDecoder.decode(-600113814880L)) + StringDecoder.decode(-544279240032L)
                                    + item.getString(StringDecoder.decode(-677423226208L)));
                        }
                        // The adapter keeps this same list, not a copy.
                        adapter = new SubInfoAdapter(bikeEntries);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        // One bad element aborts the whole list rather than being skipped.
                        Toast.makeText(BikeInfoActivity.this, StringDecoder.decode(-690308128096L), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(BikeInfoActivity.this, StringDecoder.decode(-797682310496L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(BikeInfoActivity.this, StringDecoder.decode(-930826296672L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public final class SubInfoAdapter extends RecyclerView.Adapter<SubInfoAdapter.SubInfoViewHolder> {

        public ArrayList<String> items;
        public final BikeInfoActivity activity = BikeInfoActivity.this;

        public SubInfoAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public final SubInfoAdapter.SubInfoViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bike_sub_info_item, parent, false);
            return new SubInfoViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(BikeInfoActivity.SubInfoAdapter.SubInfoViewHolder holder, int position) {
            // The stored string is split again for each of the three fields on every bind.
            holder.brandNameText.setText(items.get(position).split(StringDecoder.decode(-544279240032L))[0]);
            // The price is shown after a decoded prefix.
            holder.priceText.setText(StringDecoder.decode(-11703295328L) + items.get(position).split(StringDecoder.decode(-544279240032L))[2]);
            // Glide shows the placeholder mipmap until the image at index 1 arrives, then
            // center-crops it into the row's image view.
            com.bumptech.glide.Glide.with(BikeInfoActivity.this).load(items.get(position).split(StringDecoder.decode(-544279240032L))[1]).placeholder(R.mipmap.car).centerCrop().into(holder.brandImage);
            // The listener receives the adapter and the bound position.
            holder.cardView.setOnClickListener(new BikeSubInfoClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public final class SubInfoViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public TextView brandNameText, priceText;
            public ImageView brandImage;

            /**
             * Views are looked up once per inflated row and reused on each bind.
             */
            public SubInfoViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.mailyou);
                brandNameText = itemView.findViewById(R.id.brand_name_text);
                priceText = itemView.findViewById(R.id.price_text);
                brandImage = itemView.findViewById(R.id.brand_img);
            }
        }
    }
}
