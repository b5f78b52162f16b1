/*
 * Lets the user pick a city from a list read out of a bundled JSON asset, either by filtering the
 * list with text or through a GPS-based lookup. onCreate fills two parallel lists with city names
 * and codes, builds CityAdapter over them and refilters on every change to the search text.
 * Tapping a row sets MainActivity.cityPicked, sends the chosen name and code to MainActivity and
 * finishes this screen. requestLocation either shows a progress dialog and schedules
 * CityLookupOpenAppRunnable, or asks the user to act. onActivityResult with code 90 runs that
 * lookup again. Back first closes an open search field, and only a second back returns to
 * MainActivity.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdRequestHelper;

import app.listeners.ServiceHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import bratanix.info.detailappvahan.Recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.StringDecoder;

import app.location.LocationTracker;
import app.permissions.PermissionRequester;

import app.listeners.CancelDialogListener;
import app.listeners.CityLookupOpenAppRunnable;
import app.listeners.LocationOpenBackClickListener;
import app.listeners.OpenOrBackClickListener;

public class CityListActivity extends AppCompatActivity {
    /**
     * Static, so the value outlives this screen. In this class it is only set when the class
     * loads.
     */
    public static String locatedCity = StringDecoder.decode(-20554531872096L);
    public CityAdapter cityAdapter;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Parallel lists: cityCode.get(i) is the code for cityList.get(i). Both are final, so the
     * adapter's references to them never go stale.
     */
    public final ArrayList<String> cityList = new ArrayList<>();
    public final ArrayList<String> cityCode = new ArrayList<>();
    /**
     * Reset to 0 in onCreate and not read anywhere else in this class.
     */
    public int locationRetries = 0;
    /**
     * Created lazily by requestLocation, and nothing in this class dismisses it.
     */
    public ProgressDialog progressDialog;
    public EditText search_city;
    public LocationTracker locationHelper;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 90 rebuilds LocationTracker and copies coordinates from its location when
        // there is one. It then asks the Geocoder for at most one address and starts the city
        // lookup as requestLocation does. Every exception is swallowed, so a failure leaves the
        // screen as it was.
        if (requestCode == 90){
            try {
                locationHelper = new LocationTracker(this);
                if (locationHelper.gpsEnabled) {
                    // When the tracker has no Location, its existing latitude and longitude fields
                    // are used as they are.
                    if (locationHelper.location != null) locationHelper.latitude = locationHelper.location.getLatitude();
                    double latitude = locationHelper.latitude;
                    if (locationHelper.location != null) locationHelper.longitude = locationHelper.location.getLongitude();
                    double longitude = locationHelper.longitude;
                    Geocoder geocoder;
                    geocoder = new Geocoder(this, Locale.getDefault());

                    try {
                        geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // requestLocation is declared to throw IOException. Any such exception is
                    // swallowed by the surrounding catch.
                    requestLocation();
                }
            }catch (Exception e){}
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citylist);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, adView).build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        locationRetries = 0;
        // Add City
        try {

            // The whole asset is read in one call into a buffer sized from available(), then
            // decoded as UTF-8.
            InputStream inputStream = getAssets().open(StringDecoder.decode(-18711990902112L));

            int size = inputStream.available();

            byte[] buffer = new byte[size];

            inputStream.read(buffer);

            inputStream.close();

            String json = new String(buffer, StandardCharsets.UTF_8);

            try {

                // The asset must be a top-level JSON array of objects, and each object needs both
                // keys. A missing key throws, the loop stops and the cities read so far stay. If
                // the name was read but the code was missing, cityList ends up one entry longer
                // than cityCode.
                JSONArray jsonArray = new JSONArray(json);

                for (int i=0; i<jsonArray.length(); i++){

                    JSONObject city = jsonArray.getJSONObject(i);

                    cityList.add(city.getString(StringDecoder.decode(-18785005346144L)));
                    cityCode.add(city.getString(StringDecoder.decode(-18806480182624L)));

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        RecyclerView recyclerView = findViewById(R.id.city_list_recycler);
        VerticalRecyclerViewFastScroller fastScroller = findViewById(R.id.fast_scroller_city_list);
        // RecyclerView
        recyclerView.setHasFixedSize(true);
        fastScroller.setRecyclerView(recyclerView);

        // The fast scroller follows the list through this scroll listener, so its thumb moves with
        // both scrolling and dragging.
        recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The adapter gets the activity's own lists and copies them into its filtered lists.
        cityAdapter = new CityAdapter(this, cityList, cityCode);

        recyclerView.setAdapter(cityAdapter);

        ImageView locationButton = findViewById(R.id.location_btn);
        locationButton.setOnClickListener(new LocationOpenBackClickListener(this, 0));

        ImageView searchButton = findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new OpenOrBackClickListener(this, 0));

        search_city = findViewById(R.id.search_city);
        search_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit refilters from the full lists, not from the current filtered result.
                cityAdapter.filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * With GPS on, this shows a non-cancelable progress dialog, only if none exists yet, and runs
     * CityLookupOpenAppRunnable after 1000 ms. Otherwise a dialog asks the user to act.
     */
    public final void requestLocation() throws IOException {
        locationHelper = new LocationTracker(this);
        if (locationHelper.gpsEnabled) {
            // Once created, the dialog is not built or shown again here, even on later calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CityListActivity.this);
                progressDialog.setMessage(StringDecoder.decode(-18239544499552L));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            // The no-argument Handler posts to the calling thread's Looper. The lookup runs 1000
            // ms later.
            new Handler().postDelayed(new CityLookupOpenAppRunnable(this, 0), 1000);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringDecoder.decode(-18338328747360L));
            builder.setMessage(StringDecoder.decode(-18402753256800L));
            builder.setPositiveButton(StringDecoder.decode(-18643271425376L), new app.listeners.DialogActionClickListener(this, 0));
            builder.setNegativeButton(StringDecoder.decode(-18681926131040L), new CancelDialogListener());
            builder.show();
        }
    }

    public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
        public final Context context;
        public ArrayList<String> allCities, filteredCities;
        public ArrayList<String> allCodes, filteredCodes;

        public CityAdapter(Context context, ArrayList<String> allCities, ArrayList<String> allCodes) {
            this.context = context;
            this.allCities = allCities;
            this.allCodes = allCodes;
            // Copies are taken so that filterCities can clear the filtered lists without emptying
            // the activity's cityList and cityCode.
            filteredCities = new ArrayList<>();
            for (int i=0; i<allCities.size(); i++)
            filteredCities.add(allCities.get(i));
            filteredCodes = new ArrayList<>();
            for (int i=0; i<allCodes.size(); i++)
                filteredCodes.add(allCodes.get(i));
        }

        /**
         * Holds the row position from bind time and reads the filtered lists only when tapped, so
         * the name and code match the list shown at that moment.
         */
        public final class CityClickListener implements View.OnClickListener {
            public final int position;

            public CityClickListener(int position) {
                this.position = position;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                MainActivity.cityPicked = true;
                InputMethodManager inputManager = (InputMethodManager) CityListActivity.this.getSystemService(StringDecoder.decode(-17629659143520L));
                // The keyboard is hidden before leaving, using the search field's window token.
                inputManager.hideSoftInputFromWindow(search_city.getWindowToken(), 0);

                // Send Data to MainActivity
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra(StringDecoder.decode(-39881884704096L), filteredCities.get(position));
                intent.putExtra(StringDecoder.decode(-39924834377056L), filteredCodes.get(position));

                // CLEAR_TOP removes any activities above an existing MainActivity in the task, so
                // the city is delivered to that instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                CityListActivity.this.finish();
            }
        }

        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.city_list_row, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CityViewHolder holder, final int position) {

            holder.cityName.setText(filteredCities.get(position));

            holder.cardView.setOnClickListener(new CityClickListener(position));

        }

        /**
         * Rebuilds both filtered lists from the full ones. An empty query restores everything, and
         * any other query keeps the cities whose lowercase name contains the lowercase query. For
         * example, "PUR" keeps "Jaipur" and "Nagpur" and drops "Pune".
         */
        public void filterCities(String query) {

            filteredCities.clear();
            filteredCodes.clear();

            if (query.isEmpty()) {
                filteredCities.addAll(allCities);
                filteredCodes.addAll(allCodes);
            } else {
                // If the filter string is not empty.
                query = query.toLowerCase();

                for (int i = 0; i < allCities.size(); i++) {
                    String item = allCities.get(i);
                    if (item.toLowerCase().contains(query)) {
                        filteredCities.add(item);
                        // Keep each code at the same position as its city
                        if (i < allCodes.size()) {
                            filteredCodes.add(allCodes.get(i));
                        }
                    }
                }
            }
            // Every visible row is rebound, so existing click listeners are replaced with
            // positions in the new filtered lists.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count follows the filtered names, so codes are looked up by the same index.
            return filteredCities.size();
        }

        public final class CityViewHolder extends RecyclerView.ViewHolder {

            public TextView cityName;
            public CardView cardView;

            public CityViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.petrol_price_tv_homely);
                cityName = itemView.findViewById(R.id.petrol_price_tv_home);
            }
        }

    }

    public void back_btn(View view) {
        // Sends this through onBackPressed so both routes share its two-step behaviour.
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // The first back only hides the search field and resets the filter. A second back leaves
        // the screen.
        if (search_city.getVisibility() == View.VISIBLE){
            search_city.setVisibility(View.GONE);
            // setText fires the TextWatcher, which already refilters. The explicit call after it
            // refilters once more with its own constant.
            search_city.setText(StringDecoder.decode(-18823660051808L));
            cityAdapter.filterCities(StringDecoder.decode(-18827955019104L));
        } else {
            // MainActivity is started without flags, and this screen finishes itself.
            startActivity(new Intent(CityListActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is passed unchanged to PermissionRequester.
        PermissionRequester.handleResult(requestCode, permissions, grantResults);
    }

}
