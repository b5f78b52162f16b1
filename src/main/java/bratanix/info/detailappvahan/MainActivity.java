/*
 * Runs the app's main screen. onCreate loads an adaptive banner ad, attaches click listeners from
 * app.listeners to dozens of buttons, picks a city and starts FuelPriceTask, then lists the
 * entries of a documents folder through VehicleDocsAdapter. FuelPriceTask scrapes four fuel prices
 * with Jsoup from URLs derived from priceUrl and may start one follow-up copy of itself.
 * CarInfoTask and BikeInfoTask each download a JSON document into the shared connection and
 * responseBody fields, then on the UI thread turn it into separator-joined strings shown in a
 * three-column grid by CarBrandAdapter or BikeBrandAdapter. The static flags cityPicked and
 * exitRequested carry state beyond one activity instance, and a document delete needs
 * selectedDocIndex set before onActivityResult receives request code 102.
 */
package bratanix.info.detailappvahan;

import androidx.core.app.BundleCompat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import app.permissions.PermissionRequester;
import prefs.PreferenceHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.ui.widgets.NavClickListener;

import app.listeners.ActionClickListener;
import app.listeners.ActorCarWashClickListener;
import app.listeners.BikeTabCarInsuranceClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.UsedCarBackDismissClickListener;
import app.listeners.CalculatorsTabAddFolderClickListener;
import app.listeners.LpgDeleteDismissClickListener;
import app.listeners.CarTabPucClickListener;
import app.listeners.DeleteConfirmClickListener;
import app.listeners.DelayedNavigationClickListener;
import app.listeners.SellBikeDeleteModeClickListener;
import app.listeners.DocumentOpenClickListener;
import app.listeners.EmptyDialogListener;
import app.listeners.ExamPreparationFastagClickListener;
import app.listeners.ExpenseManagerAtmClickListener;
import app.listeners.ItemClickListener;
import app.listeners.ChallanShareCarBrandClickListener;
import app.listeners.MultiOwnerClickListener;
import app.listeners.ChangeCityCarRentClickListener;
import app.listeners.AnalyticsGarageClickListener;
import app.listeners.BikeRetryVehicleServicesClickListener;
import app.listeners.SingersChallanClickListener;
import app.listeners.SpeedometerCngPumpClickListener;
import app.listeners.MileagePoliceStationClickListener;
import app.listeners.RtoSignsVipNumberClickListener;
import app.listeners.ActressChargingStationClickListener;
import app.listeners.LoanCalculatorBankClickListener;
import app.listeners.RtoInfoCarDealerClickListener;
import app.listeners.RtoExamRentDriverClickListener;
import app.listeners.MultiClickListener;
import app.listeners.PermissionDialogListener;
import app.listeners.SellCarRateNowClickListener;
import app.listeners.FuelRefreshCarRepairClickListener;
import app.listeners.ResaleDialogParkingClickListener;
import app.listeners.MenuActionClickListener;
import app.listeners.ServiceHelper;
import app.listeners.ServicesTabRateLaterClickListener;
import app.listeners.SettingsBuyFastagClickListener;
import app.listeners.TabSelectClickListener;
import app.listeners.VehicleInfoInsuranceClickListener;

import app.exam.ExamResultStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import util.ListenerHelper;

@SuppressLint("StaticFieldLeak,SetTextI18n,TrustAllX509TrustManager,CustomX509TrustManager")

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this instance. In this class it is only ever set, to true, by
     * onBackPressed just before finish.
     */
    public static Boolean exitRequested = false;
    /**
     * Static flag that onCreate reads and then resets. When true, onCreate loads the city list and
     * takes the city from the intent extras; when false, it uses the city stored in preferences.
     * No code in this class sets it to true.
     */
    public static Boolean cityPicked = false;
    public static Boolean rtoExamChosen = false;
    /**
     * Base address for fuel prices: a decoded prefix followed by the city code. FuelPriceTask
     * derives its four page URLs from it by regex replacement, so it must be assigned before that
     * task starts; each path in onCreate that starts the task assigns it first.
     */
    public String priceUrl, cityName, cityCode;
    /**
     * Built anew on each qualifying back press; its two buttons are looked up inside it and kept
     * in laterBtn and rateNowBtn.
     */
    public Dialog rateDialog;
    /**
     * Reloaded from preferences on every back press rather than kept current here; the rate dialog
     * appears only while it is below 1.
     */
    public int launchCount;
    /**
     * Per-instance guard: once this activity instance has shown the rate dialog, later back
     * presses finish instead.
     */
    public boolean rateDialogShown = false;
    /**
     * The five tab pages, plus myDocumentsLayout below, are only bound in onCreate; switching
     * between them is left to the tab listeners.
     */
    public ScrollView homeLayout, calculatorsLayout, bikeInfoLayout, carInfoLayout, servicesLayout;
    public ImageView homeBtn, calculatorsBtn, bikeInfoBtn, carInfoBtn, servicesBtn, actorTrendBtn, actressTrendBtn, dancersTrendBtn, singersTrendBtn, laterBtn, rateNowBtn;
    public RelativeLayout myDocumentsLayout;
    /**
     * For both car and bike, a fetch task's onPreExecute shows the progress card and hides the
     * other two, and its onPostExecute hides progress and shows either the data card or the
     * internet card.
     */
    public CardView carProgressLayout, carDataLayout, carInternetLayout, bikeProgressLayout, bikeDataLayout, bikeInternetLayout;
    public TextView errorCarText, errorBikeText;
    public RecyclerView carSubInfoRecycle, bikeSubInfoRecycle;
    /**
     * Each entry is three JSON fields joined by a decoded separator. The brand adapters split it
     * again and use part 0 as the label and part 1 as the image URL.
     */
    public ArrayList<String> bikeInfoList, carInfoList;
    public BikeBrandAdapter bikeBrandAdapter;
    public CarBrandAdapter carBrandAdapter;
    /**
     * Shared by CarInfoTask and BikeInfoTask: a task's doInBackground assigns both, and its
     * onPostExecute parses responseBody, so they hold whatever the most recent download wrote.
     */
    public HttpURLConnection connection;
    public StringBuilder responseBody;
    public ImageView myDocumentsBtn, vehicleInfoBtn, licenseInfoBtn, challanInfoBtn, vehicleServicesBtn, carInsuranceBtn, bikeInsuranceBtn, commercialInsuranceBtn, pucDetailsBtn, examPreparationBtn, rtoExamBtn, rtoSignsBtn, rtoInfoBtn;
    public ImageView sellCarBtn, buyUsedCarBtn, carServicesBtn, carAccessoriesBtn, sellBikeBtn, buyUsedBikeBtn, bikeServicesBtn, bikeAccessoriesBtn, buyFastagBtn, checkFastagBtn, rentADriverBtn, vipNumberBtn, carDealerBtn, carRentBtn, carRepairBtn, carWashBtn, chargingStationBtn, petrolPumpBtn, garageBtn, parkingBtn, atmBtn, cngPumpBtn, policeStationBtn, bankBtn;
    /**
     * Parallel lists filled in onCreate from an asset JSON array, where entry i of one belongs
     * with entry i of the other. They stay empty when cityPicked was false.
     */
    public final ArrayList<String> cityNames = new ArrayList<>();
    public final ArrayList<String> cityCodes = new ArrayList<>();
    public TextView textCity, dieselPriceText, petrolPriceText, cngPriceText, lpgPriceText, infoText;
    public ProgressBar dieselProgress, petrolProgress, cngProgress, lpgProgress;
    public FrameLayout adContainer;
    public AdView adView;
    public RecyclerView vehicleDocsList;
    /**
     * Rebuilt by refreshDocumentList in reversed listing order; selectedDocIndex is a position in
     * this order.
     */
    public ArrayList<File> vehicleDocFiles;
    /**
     * Accumulator that collectMatchingFiles appends to. This class never assigns it, so it must
     * hold a list before that method runs.
     */
    public ArrayList<String> matchingFilePaths;
    public int selectedDocIndex;

    /**
     * On API 23 and up, asks whether a rationale should be shown for the permission; if so, only a
     * toast appears. Otherwise, and always on older devices, a dialog opens. Its positive button
     * goes to PermissionDialogListener and its negative button gets EmptyDialogListener.
     */
    public final void ensureStoragePermission(String permission) {
        boolean showRationale = false;
        if (Build.VERSION.SDK_INT >= 23) {
            showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (showRationale) {
            ListenerHelper.showToast(-40959921495392L, this, Toast.LENGTH_SHORT);
        } else {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setMessage(StringDecoder.decode(-41080180579680L))
                    .setPositiveButton(StringDecoder.decode(-41346468552032L), new PermissionDialogListener(this))
                    .setNegativeButton(StringDecoder.decode(-41406598094176L), new EmptyDialogListener())
                    .create();
            // Not cancelable, so back presses and outside taps do not close it; one of its two
            // buttons must be used.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Builds a Custom Tabs view intent by hand from raw extra keys rather than through
     * CustomTabsIntent. Any exception, including ActivityNotFoundException when nothing can open
     * the URL, is caught and reported with a toast.
     */
    public final void openCustomTab(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            CustomTabColorSchemeParams.Builder tabBuilder = new CustomTabColorSchemeParams.Builder();
            // OR-ing with 0xFF000000 forces full opacity; for example, a resource color 0x00AABBCC
            // becomes 0xFFAABBCC.
            tabBuilder.setToolbarColor(androidx.core.content.ContextCompat.getColor(this, R.color.purple_700) | 0xFF000000);

            // A fresh intent never carries the session extra, so this branch always runs. The
            // session key with a null binder is what marks the intent as a Custom Tabs request to
            // the browser.
            if (!browserIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionExtras = new Bundle();
                BundleCompat.putBinder(sessionExtras, "android.support.customtabs.extra.SESSION", null);
                browserIntent.putExtras(sessionExtras);
            }
            browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // The builder was given a toolbar color just above, so this value is non-null and the
            // color extra is always added.
            Integer toolbarColor = tabBuilder.build().toolbarColor;
            Bundle toolbarExtras = new Bundle();
            if (toolbarColor != null) {
                toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            browserIntent.putExtras(toolbarExtras);
            // 0 is the default share state, which leaves the share action to the browser's own
            // choice.
            browserIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // setData returns the same intent, so the URL is attached and the launch happens in
            // one expression; a failed launch falls to the catch below.
            startActivity(browserIntent.setData(Uri.parse(url)));
        } catch (Exception e) {
            ListenerHelper.showToast(-38241207197024L, this, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedDocIndex must already be set for this request and
        // indexes vehicleDocFiles in its current, reversed order. The list is then rebuilt from
        // disk.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // deleteRecursively removes a folder's contents before the folder itself. Afterwards
            // refreshDocumentList replaces vehicleDocFiles, so selectedDocIndex must be set again
            // before the next delete.
            deleteRecursively(vehicleDocFiles.get(selectedDocIndex));
            Toast.makeText(this, StringDecoder.decode(-39198984904032L), Toast.LENGTH_SHORT).show();
            refreshDocumentList();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework's own handling runs first, then every result is forwarded unchanged to
        // PermissionRequester.handleResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Chooses between a one-time rate prompt and exiting. The preference file, count key and flag
     * key are decoded texts, read fresh on each press. Example: with the flag false, a count of 0
     * and no dialog yet from this instance, the dialog shows. Any press after that, or any press
     * with the flag true or a count of 1 or more, sets exitRequested and finishes.
     */
    @Override
    public final void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-41874749529440L), Context.MODE_PRIVATE);
        launchCount = prefs.getInt(StringDecoder.decode(-41913404235104L), 0);
        boolean rateUsPreference = prefs.getBoolean(StringDecoder.decode(-41960648875360L), false);

        // An absent count key reads as 0, so a first run meets the launchCount < 1 condition.
        if (!rateUsPreference && !rateDialogShown && launchCount < 1) {
            rateDialogShown = true;
            rateDialog = new Dialog(this);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not dismiss it, so its two buttons are the only
            // controls it offers.
            rateDialog.setCancelable(false);
            // A transparent window background lets the rate layout's own shape show without the
            // default dialog frame.
            rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            rateDialog.setContentView(R.layout.app_rateus_dialog);
            laterBtn = rateDialog.findViewById(R.id.laterbtn);
            rateNowBtn = rateDialog.findViewById(R.id.ratenowbtn);
            // These listener classes are shared with onCreate, which attaches
            // ServicesTabRateLaterClickListener to servicesBtn and SellCarRateNowClickListener to
            // sellCarBtn, both with 0; here both get 1.
            laterBtn.setOnClickListener(new ServicesTabRateLaterClickListener(this, 1));
            rateNowBtn.setOnClickListener(new SellCarRateNowClickListener(this, 1));
            rateDialog.show();
        } else {
            exitRequested = true;
            finish();
        }
    }

    /**
     * Sets up the screen in a fixed order: banner ad, the first row of service buttons, fuel
     * views, city and fuel-price loading, trend and calculator buttons, tabs, the remaining
     * service buttons, the exam store, and last the document list. Each field is bound before the
     * code that first touches it. Moving the city block above the fuel views would make
     * FuelPriceTask.onPreExecute or the offline branches reach null fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        // The ad unit id comes from a string resource and must be set before loadAd.
        adView.setAdUnitId(getString(R.string.banner));
        // ads.AdRequestHelper receives both the container and the view and returns the request
        // builder.
        AdRequest.Builder adBuilder = ads.AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = adBuilder.build();

        // The adaptive banner takes its width in dp: pixels divided by density. For example, 1080
        // px at density 2.75 gives 392.7, which the cast truncates to 392.
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        // The size must be set before loadAd, and an AdView accepts its size only once.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Each listener class takes this activity and an int, in either order, and several classes
        // are attached to two buttons with different ints. SettingsBuyFastagClickListener, for
        // example, goes on settings_btn with 0 and on buy_fasttag_btn with 1.
        findViewById(R.id.settings_btn).setOnClickListener(new SettingsBuyFastagClickListener(this, 0));
        findViewById(R.id.cehanalytics).setOnClickListener(new AnalyticsGarageClickListener(this, 0));

        vehicleInfoBtn = findViewById(R.id.vehicle_info_btn);
        vehicleInfoBtn.setOnClickListener(new VehicleInfoInsuranceClickListener(this, 0));
        licenseInfoBtn = findViewById(R.id.license_info_btn);
        licenseInfoBtn.setOnClickListener(new MultiOwnerClickListener(0, this));
        challanInfoBtn = findViewById(R.id.challan_info_btn);
        challanInfoBtn.setOnClickListener(new SingersChallanClickListener(this, 1));
        vehicleServicesBtn = findViewById(R.id.vehicle_services_btn);
        vehicleServicesBtn.setOnClickListener(new BikeRetryVehicleServicesClickListener(this, 1));
        carInsuranceBtn = findViewById(R.id.car_insurance_btn);
        carInsuranceBtn.setOnClickListener(new BikeTabCarInsuranceClickListener(this, 1));
        bikeInsuranceBtn = findViewById(R.id.bike_insurance_btn);
        bikeInsuranceBtn.setOnClickListener(new MenuActionClickListener(this, 1));
        commercialInsuranceBtn = findViewById(R.id.commercial_insurance_btn);
        commercialInsuranceBtn.setOnClickListener(new VehicleInfoInsuranceClickListener(this, 1));
        pucDetailsBtn = findViewById(R.id.puc_details_btn);
        pucDetailsBtn.setOnClickListener(new CarTabPucClickListener(this, 1));
        examPreparationBtn = findViewById(R.id.exampreparation_btn);
        examPreparationBtn.setOnClickListener(new ExamPreparationFastagClickListener(this, 0));
        rtoExamBtn = findViewById(R.id.rtoexambtn);
        rtoExamBtn.setOnClickListener(new RtoExamRentDriverClickListener(this, 0));
        rtoSignsBtn = findViewById(R.id.rtosigns);
        rtoSignsBtn.setOnClickListener(new RtoSignsVipNumberClickListener(this, 0));
        rtoInfoBtn = findViewById(R.id.rtoinfo);
        rtoInfoBtn.setOnClickListener(new RtoInfoCarDealerClickListener(this, 0));

        // FuelPriceTask.onPreExecute runs inside executeOnExecutor on this thread, and the offline
        // branches set these views directly, so they must be bound before the city block.
        textCity = findViewById(R.id.text_city);
        dieselPriceText = findViewById(R.id.diesel_price);
        petrolPriceText = findViewById(R.id.petrol_price);
        cngPriceText = findViewById(R.id.cng_price);
        lpgPriceText = findViewById(R.id.lpg_price);
        petrolProgress = findViewById(R.id.petrol_progress);
        dieselProgress = findViewById(R.id.diesel_progress);
        cngProgress = findViewById(R.id.cng_progress);
        lpgProgress = findViewById(R.id.lpg_progress);

        findViewById(R.id.changecity_ly).setOnClickListener(new ChangeCityCarRentClickListener(this, 0));
        findViewById(R.id.refreshprice).setOnClickListener(new FuelRefreshCarRepairClickListener(this, 0));

        // cityPicked is static and cleared here, so the city list and intent extras are handled
        // once until something sets it true again. Other creations use the saved city.
        if (cityPicked) {
            cityPicked = false;
            try {
                // An unreadable asset is caught and logged by the outer catch and leaves both city
                // lists empty; the intent extras are still handled below.
                InputStream inputStream = getAssets().open(StringDecoder.decode(-39770215554400L));
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                String jsonData = new String(buffer, StandardCharsets.UTF_8);
                try {
                    JSONArray jsonArray = new JSONArray(jsonData);
                    // A bad entry ends the loop at that point. If its name was read but its code
                    // was not, cityNames ends one entry longer than cityCodes.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject city = jsonArray.getJSONObject(i);
                        cityNames.add(city.getString(StringDecoder.decode(-39843229998432L)));
                        cityCodes.add(city.getString(StringDecoder.decode(-39864704834912L)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception ioException) {
                ioException.printStackTrace();
            }
            // With extras, the city comes from the intent, is saved, and drives the price load.
            // Without them, the city is looked up by the text already on screen.
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                cityName = intentExtras.getString(StringDecoder.decode(-39881884704096L));
                cityCode = intentExtras.getString(StringDecoder.decode(-39924834377056L));
                // String concatenation turns a missing code extra into the four letters null at
                // the end of the URL.
                priceUrl = StringDecoder.decode(-39963489082720L) + cityCode;
                // Name and code each go to their own preference file and key; the stored-city path
                // further down reads the same two pairs back.
                PreferenceHelper.save(this, StringDecoder.decode(-38417300856160L), StringDecoder.decode(-38455955561824L), cityName);
                PreferenceHelper.save(this, StringDecoder.decode(-38644934122848L), StringDecoder.decode(-38683588828512L), cityCode);
                if (isNetworkAvailable()) {
                    // Running on THREAD_POOL_EXECUTOR lets the task run beside other AsyncTasks
                    // instead of queueing behind them on the default serial executor.
                    new FuelPriceTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else {
                    // Offline: no task starts. The spinners hide, each price text shows a fixed
                    // decoded text, and a toast follows.
                    petrolPriceText.setVisibility(View.VISIBLE);
                    dieselPriceText.setVisibility(View.VISIBLE);
                    cngPriceText.setVisibility(View.VISIBLE);
                    lpgPriceText.setVisibility(View.VISIBLE);
                    dieselProgress.setVisibility(View.GONE);
                    petrolProgress.setVisibility(View.GONE);
                    cngProgress.setVisibility(View.GONE);
                    lpgProgress.setVisibility(View.GONE);
                    petrolPriceText.setText(StringDecoder.decode(-40238366989664L));
                    dieselPriceText.setText(StringDecoder.decode(-40255546858848L));
                    cngPriceText.setText(StringDecoder.decode(-40272726728032L));
                    lpgPriceText.setText(StringDecoder.decode(-40289906597216L));
                    Toast.makeText(this, StringDecoder.decode(-40307086466400L), Toast.LENGTH_SHORT).show();
                }
                // An empty or null name leaves textCity with its layout text.
                if (!TextUtils.isEmpty(cityName)) {
                    textCity.setText(cityName);
                }
            } else {
                // Nothing above has set textCity on this path, so the match is made against its
                // layout text. Each matching name saves and starts its own FuelPriceTask, so a
                // name listed twice starts two tasks. With no match, priceUrl stays unset and
                // nothing loads.
                for (int i = 0; i < cityNames.size(); i++) {
                    if (textCity.getText().toString().equals(cityNames.get(i))) {
                        cityCode = cityCodes.get(i);
                        priceUrl = StringDecoder.decode(-40461705289056L) + cityCode;
                        // cityName is never assigned on this path, so it is null here: textCity
                        // stays unchanged and PreferenceHelper.save receives null for the name.
                        if (!TextUtils.isEmpty(cityName)) {
                            textCity.setText(cityName);
                        }
                        PreferenceHelper.save(this, StringDecoder.decode(-38417300856160L), StringDecoder.decode(-38455955561824L), cityName);
                        PreferenceHelper.save(this, StringDecoder.decode(-38644934122848L), StringDecoder.decode(-38683588828512L), cityCode);
                        if (isNetworkAvailable()) {
                            new FuelPriceTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            petrolPriceText.setVisibility(View.VISIBLE);
                            dieselPriceText.setVisibility(View.VISIBLE);
                            cngPriceText.setVisibility(View.VISIBLE);
                            lpgPriceText.setVisibility(View.VISIBLE);
                            dieselProgress.setVisibility(View.GONE);
                            petrolProgress.setVisibility(View.GONE);
                            cngProgress.setVisibility(View.GONE);
                            lpgProgress.setVisibility(View.GONE);
                            petrolPriceText.setText(StringDecoder.decode(-40736583196000L));
                            dieselPriceText.setText(StringDecoder.decode(-40753763065184L));
                            cngPriceText.setText(StringDecoder.decode(-40770942934368L));
                            lpgPriceText.setText(StringDecoder.decode(-40788122803552L));
                            Toast.makeText(this, StringDecoder.decode(-40805302672736L), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else {
            // Stored-city path: each preference read falls back to a decoded default when nothing
            // was saved, and the stored code is appended to a decoded URL prefix.
            textCity.setText(getSharedPreferences(StringDecoder.decode(-38417300856160L), Context.MODE_PRIVATE).getString(StringDecoder.decode(-38455955561824L), StringDecoder.decode(-38494610267488L)));
            priceUrl = StringDecoder.decode(-38520380071264L) + getSharedPreferences(StringDecoder.decode(-38644934122848L), Context.MODE_PRIVATE).getString(StringDecoder.decode(-38683588828512L), StringDecoder.decode(-38717948566880L));
            // Same offline handling as the other two paths: a task starts only when a network is
            // up; otherwise the fixed texts and a toast appear.
            if (isNetworkAvailable()) {
                new FuelPriceTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                petrolPriceText.setVisibility(View.VISIBLE);
                dieselPriceText.setVisibility(View.VISIBLE);
                cngPriceText.setVisibility(View.VISIBLE);
                lpgPriceText.setVisibility(View.VISIBLE);
                dieselProgress.setVisibility(View.GONE);
                petrolProgress.setVisibility(View.GONE);
                cngProgress.setVisibility(View.GONE);
                lpgProgress.setVisibility(View.GONE);
                petrolPriceText.setText(StringDecoder.decode(-38846797585760L));
                dieselPriceText.setText(StringDecoder.decode(-38863977454944L));
                cngPriceText.setText(StringDecoder.decode(-38881157324128L));
                lpgPriceText.setText(StringDecoder.decode(-38898337193312L));
                Toast.makeText(this, StringDecoder.decode(-38915517062496L), Toast.LENGTH_SHORT).show();
            }
        }

        // ActorCarWashClickListener and the next three classes reappear with 1 on the car wash,
        // charging station, petrol pump and challan buttons.
        actorTrendBtn = findViewById(R.id.actor_trend);
        actorTrendBtn.setOnClickListener(new ActorCarWashClickListener(this, 0));
        actressTrendBtn = findViewById(R.id.actress_trend);
        actressTrendBtn.setOnClickListener(new ActressChargingStationClickListener(this, 0));
        dancersTrendBtn = findViewById(R.id.dancers_trend);
        dancersTrendBtn.setOnClickListener(new DelayedNavigationClickListener(this, 0));
        singersTrendBtn = findViewById(R.id.singers_trend);
        singersTrendBtn.setOnClickListener(new SingersChallanClickListener(this, 0));

        // Each of these five classes is attached again with 1, to the parking, ATM, CNG pump,
        // police station and bank buttons below.
        findViewById(R.id.vehicle_resale_value).setOnClickListener(new ResaleDialogParkingClickListener(this, 0));
        findViewById(R.id.vehicle_expense_manager).setOnClickListener(new ExpenseManagerAtmClickListener(this, 0));
        findViewById(R.id.speedometer_btn).setOnClickListener(new SpeedometerCngPumpClickListener(this, 0));
        findViewById(R.id.mileagecalculator_btn).setOnClickListener(new MileagePoliceStationClickListener(this, 0));
        findViewById(R.id.loancalculator_btn).setOnClickListener(new LoanCalculatorBankClickListener(this, 0));

        // These pages are only bound here; which one is visible is changed by the tab listeners,
        // not by code in this class.
        homeLayout = findViewById(R.id.home_layout);
        calculatorsLayout = findViewById(R.id.calculators_layout);
        bikeInfoLayout = findViewById(R.id.bikeinfo_layout);
        carInfoLayout = findViewById(R.id.carinfo_layout);
        servicesLayout = findViewById(R.id.services_layout);
        myDocumentsLayout = findViewById(R.id.mydocuments_layout);

        homeBtn = findViewById(R.id.home_btn);
        // TabSelectClickListener gets 0 here and 1 on myDocumentsBtn further down.
        homeBtn.setOnClickListener(new TabSelectClickListener(this, 0));
        calculatorsBtn = findViewById(R.id.calculators_btn);
        calculatorsBtn.setOnClickListener(new CalculatorsTabAddFolderClickListener(this, 0));

        bikeProgressLayout = findViewById(R.id.bike_progress_layout);
        errorBikeText = findViewById(R.id.error_bike_text);
        bikeDataLayout = findViewById(R.id.bike_data_layout);
        bikeInternetLayout = findViewById(R.id.bike_internet_layout);

        findViewById(R.id.retry_bike_loading_btn).setOnClickListener(new BikeRetryVehicleServicesClickListener(this, 0));
        bikeSubInfoRecycle = findViewById(R.id.bike_sub_info_recycle);
        // Both brand grids use three columns; their adapters are set only when a fetch task
        // succeeds.
        bikeSubInfoRecycle.setLayoutManager(new GridLayoutManager(this, 3));

        bikeInfoBtn = findViewById(R.id.bikeinfo_btn);
        bikeInfoBtn.setOnClickListener(new BikeTabCarInsuranceClickListener(this, 0));

        carProgressLayout = findViewById(R.id.car_progress_layout);
        errorCarText = findViewById(R.id.error_car_text);
        carDataLayout = findViewById(R.id.car_data_layout);
        carInternetLayout = findViewById(R.id.car_internet_layout);

        // The car retry button gets MenuActionClickListener with 0, the same class that
        // bikeInsuranceBtn gets with 1.
        findViewById(R.id.retry_car_loading_btn).setOnClickListener(new MenuActionClickListener(this, 0));
        carSubInfoRecycle = findViewById(R.id.car_sub_info_recycle);
        carSubInfoRecycle.setLayoutManager(new GridLayoutManager(this, 3));

        carInfoBtn = findViewById(R.id.carinfo_btn);
        carInfoBtn.setOnClickListener(new CarTabPucClickListener(this, 0));

        servicesBtn = findViewById(R.id.servicesbtn);
        servicesBtn.setOnClickListener(new ServicesTabRateLaterClickListener(this, 0));

        sellCarBtn = findViewById(R.id.sell_car_btn);
        sellCarBtn.setOnClickListener(new SellCarRateNowClickListener(this, 0));
        buyUsedCarBtn = findViewById(R.id.buyused_car_btn);
        buyUsedCarBtn.setOnClickListener(new UsedCarBackDismissClickListener(0, this));
        carServicesBtn = findViewById(R.id.car_services_btn);
        // NavClickListener, UsedCarBackDismissClickListener and LpgDeleteDismissClickListener take
        // the int first. MultiScreenBackClickListener, ActionClickListener and MultiClickListener
        // get 3, 2 and 2, the only values other than 0 and 1 in this method.
        carServicesBtn.setOnClickListener(new NavClickListener(1, this));
        carAccessoriesBtn = findViewById(R.id.car_accessories_btn);
        carAccessoriesBtn.setOnClickListener(new LpgDeleteDismissClickListener(0, this));
        sellBikeBtn = findViewById(R.id.sell_bike_btn);
        sellBikeBtn.setOnClickListener(new SellBikeDeleteModeClickListener(this, 0));
        buyUsedBikeBtn = findViewById(R.id.buyused_bike_btn);
        buyUsedBikeBtn.setOnClickListener(new MultiScreenBackClickListener(this, 3));
        bikeServicesBtn = findViewById(R.id.bike_services_btn);
        bikeServicesBtn.setOnClickListener(new ActionClickListener(this, 2));
        bikeAccessoriesBtn = findViewById(R.id.bike_accessories_btn);
        bikeAccessoriesBtn.setOnClickListener(new MultiClickListener(this, 2));
        buyFastagBtn = findViewById(R.id.buy_fasttag_btn);
        buyFastagBtn.setOnClickListener(new SettingsBuyFastagClickListener(this, 1));
        checkFastagBtn = findViewById(R.id.check_fasttag_btn);
        checkFastagBtn.setOnClickListener(new ExamPreparationFastagClickListener(this, 1));
        rentADriverBtn = findViewById(R.id.rent_a_driver_btn);
        rentADriverBtn.setOnClickListener(new RtoExamRentDriverClickListener(this, 1));
        vipNumberBtn = findViewById(R.id.vip_number_btn);
        vipNumberBtn.setOnClickListener(new RtoSignsVipNumberClickListener(this, 1));
        carDealerBtn = findViewById(R.id.car_dealer_btn);
        carDealerBtn.setOnClickListener(new RtoInfoCarDealerClickListener(this, 1));
        carRentBtn = findViewById(R.id.car_rent_btn);
        carRentBtn.setOnClickListener(new ChangeCityCarRentClickListener(this, 1));
        carRepairBtn = findViewById(R.id.car_repair_btn);
        carRepairBtn.setOnClickListener(new FuelRefreshCarRepairClickListener(this, 1));
        carWashBtn = findViewById(R.id.carwash_btn);
        carWashBtn.setOnClickListener(new ActorCarWashClickListener(this, 1));
        chargingStationBtn = findViewById(R.id.charging_station_btn);
        chargingStationBtn.setOnClickListener(new ActressChargingStationClickListener(this, 1));
        petrolPumpBtn = findViewById(R.id.petrol_pump_btn);
        petrolPumpBtn.setOnClickListener(new DelayedNavigationClickListener(this, 1));
        garageBtn = findViewById(R.id.garage_btn);
        garageBtn.setOnClickListener(new AnalyticsGarageClickListener(this, 1));
        parkingBtn = findViewById(R.id.parking_btn);
        parkingBtn.setOnClickListener(new ResaleDialogParkingClickListener(this, 1));
        atmBtn = findViewById(R.id.atm_btn);
        atmBtn.setOnClickListener(new ExpenseManagerAtmClickListener(this, 1));
        cngPumpBtn = findViewById(R.id.cng_pump_btn);
        cngPumpBtn.setOnClickListener(new SpeedometerCngPumpClickListener(this, 1));
        policeStationBtn = findViewById(R.id.police_station_btn);
        policeStationBtn.setOnClickListener(new MileagePoliceStationClickListener(this, 1));
        bankBtn = findViewById(R.id.bank_btn);
        bankBtn.setOnClickListener(new LoanCalculatorBankClickListener(this, 1));

        myDocumentsBtn = findViewById(R.id.mydocumentsbtn);
        myDocumentsBtn.setOnClickListener(new TabSelectClickListener(this, 1));

        // Runs on every onCreate: the shared exam store is emptied and refilled with 0 to 207, so
        // afterwards it holds 208 entries in ascending order.
        ExamResultStore.getInstance().items.clear();
        for (int i = 0; i < 208; i++) {
            ExamResultStore.getInstance().items.add(Integer.valueOf(i));
        }
        vehicleDocsList = findViewById(R.id.vehicle_docs_list);
        // Vertical and not reversed; the reversed order comes from refreshDocumentList reversing
        // the file list itself.
        vehicleDocsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        infoText = findViewById(R.id.info_txt);
        // add_data reuses CalculatorsTabAddFolderClickListener with 1; calculatorsBtn has it with
        // 0.
        findViewById(R.id.add_data).setOnClickListener(new CalculatorsTabAddFolderClickListener(this, 1));
        // Called last because it shows or hides vehicleDocsList and infoText, which are bound just
        // above.
        refreshDocumentList();
    }

    /**
     * Lists the direct children of one folder, whose path is built from the external storage root,
     * a decoded text, Pictures, another decoded text, the app name and a final decoded text. A
     * missing or unreadable folder makes listFiles return null; requireNonNull then throws, the
     * empty catch ignores it, and the empty-state text shows. A non-empty listing is reversed.
     * listFiles promises no order, so the result is only the reverse of what the file system
     * returned.
     */
    public final void refreshDocumentList() {
        vehicleDocFiles = new ArrayList<>();
        try {
            String sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            String directory = sdCardRoot + StringDecoder.decode(-42570534231392L) + Environment.DIRECTORY_PICTURES;
            String appDirectory = directory + StringDecoder.decode(-42579124165984L) + getResources().getString(R.string.app_name);
            // addAll copies the listed entries into the new list, so later changes on disk do not
            // affect it until the next refresh.
            vehicleDocFiles.addAll(Arrays.asList(Objects.requireNonNull(new File(appDirectory + StringDecoder.decode(-42587714100576L)).listFiles())));
        } catch (Exception e) {
        }
        if (vehicleDocFiles.size() > 0) {
            infoText.setVisibility(View.GONE);
            vehicleDocsList.setVisibility(View.VISIBLE);
            // Reversed before the adapter is created, because adapter positions and the
            // selectedDocIndex used in onActivityResult both index this reversed list.
            Collections.reverse(vehicleDocFiles);
            vehicleDocsList.setAdapter(new VehicleDocsAdapter(vehicleDocFiles));
            return;
        }
        // Reached when the folder is empty or could not be listed.
        infoText.setVisibility(View.VISIBLE);
        vehicleDocsList.setVisibility(View.GONE);
    }

    /**
     * Walks the tree depth-first, children before the node itself, and appends the absolute path
     * of each file or folder whose path contains a decoded text. Because the whole path is tested,
     * once a folder's path matches, everything under it matches too. An unreadable folder makes
     * requireNonNull throw, which ends the walk.
     */
    public final void collectMatchingFiles(File file) {
        if (file.isDirectory()) {
            for (File child : Objects.requireNonNull(file.listFiles())) {
                collectMatchingFiles(child);
            }
        }
        if (file.getAbsolutePath().contains(StringDecoder.decode(-39233344642400L))) {
            matchingFilePaths.add(file.getAbsolutePath());
        }
    }

    /**
     * Post-order delete: a folder's children go first because File.delete does not remove a
     * non-empty directory. The boolean result of delete is not checked. An unreadable folder
     * throws from requireNonNull before its own delete is reached.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : Objects.requireNonNull(file.listFiles())) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Finds the MediaStore image row whose decoded column equals the file's absolute path, then
     * returns EXTERNAL_CONTENT_URI with a decoded piece and the row id appended. With no match, an
     * existing file gets a new row holding its path, and the URI returned by the insert comes
     * back; a missing file gives null. The context parameter, not this activity, supplies the
     * content resolver.
     */
    public final Uri getMediaUri(Context context, File file) {
        String path = file.getAbsolutePath();
        int id = 0;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{StringDecoder.decode(-39095905688928L)}, StringDecoder.decode(-39113085558112L), new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Reads back the same decoded column the projection asked for, as an int id.
            id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(-39095905688928L)));
            // The hit path closes the cursor before returning; the miss path closes it just below.
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(-39168920132960L) + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(-39173215100256L), path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    /**
     * Returns true when at least one entry from getAllNetworkInfo has a type name equal, ignoring
     * case, to either of two decoded names and is connected. Connections of any other type count
     * as offline. The service name passed to getSystemService is decoded as well.
     */
    public final boolean isNetworkAvailable() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        NetworkInfo[] allNetworkInfo = ((ConnectivityManager) getSystemService(
                StringDecoder.decode(-39254819478880L))).getAllNetworkInfo();
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-39310654053728L)) && networkInfo.isConnected()) {
                haveConnectedWifi = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-39332128890208L)) && networkInfo.isConnected()) {
                haveConnectedMobile = true;
            }
        }
        if (haveConnectedWifi || haveConnectedMobile) {
            return true;
        }
        return false;
    }

    /**
     * Plays zoomin on the view and then, when it ends, zoomout, so the view grows and returns.
     * Both animations are loaded anew on each call, so separate calls share no animation objects.
     */
    public final void animateZoom(final ImageView view) {
        final Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        final Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        // The listener is attached after startAnimation. This still works because the animation
        // begins on the next drawn frame, long before it can end.
        view.startAnimation(zoomIn);
        // Zoom back out once the zoom-in animation has finished
        zoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(zoomOut);
            }
        });
    }

    /**
     * Downloads one fixed decoded URL and turns its JSON into carInfoList. success is true only
     * when the server answered 200 and the body was read to its end. onPostExecute then shows the
     * grid or sets one of three decoded error texts: offline at that moment, unparsable body, or
     * failed download.
     */
    @SuppressLint({"StaticFieldLeak"})
    public final class CarInfoTask extends AsyncTask<String, Void, String> {
        public boolean success = false;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Both result cards hide and the progress card shows until onPostExecute runs.
            carDataLayout.setVisibility(View.GONE);
            carInternetLayout.setVisibility(View.GONE);
            carProgressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final String doInBackground(String... strings) {
            MainActivity activity = MainActivity.this;
            boolean loaded = false;
            try {
                // The connection is stored on the activity before getResponseCode is read. A
                // status other than 200 leaves loaded false without reading the body, and any
                // exception is printed and counts as a failure.
                if ((activity.connection = (HttpURLConnection) new URL(StringDecoder.decode(-39568352091488L)).openConnection())
                        .getResponseCode() == HttpURLConnection.HTTP_OK) {
                    activity.responseBody = new StringBuilder();
                    // readLine drops line terminators, so the lines are joined end to end, and
                    // JSON needs no line breaks between its tokens. The reader uses the platform
                    // default charset, which is UTF-8 on Android.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(activity.connection.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        activity.responseBody.append(line);
                    }
                    loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The outcome travels in success and responseBody; onPostExecute does not use the null
            // returned here.
            this.success = loaded;
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            String text;
            super.onPostExecute(result);
            MainActivity.this.carProgressLayout.setVisibility(View.GONE);
            // Connectivity is checked again after the download, so being offline now takes
            // priority even over a successful fetch.
            if (!MainActivity.this.isNetworkAvailable()) {
                MainActivity.this.carInternetLayout.setVisibility(View.VISIBLE);
                text = StringDecoder.decode(-37734401056096L);
            } else if (this.success) {
                try {
                    // A new list on each success; any earlier adapter keeps its own reference to
                    // the previous list.
                    MainActivity.this.carInfoList = new ArrayList<>();
                    MainActivity.this.carDataLayout.setVisibility(View.VISIBLE);
                    // The array sits under a decoded key in the top-level object, and the string
                    // form of each element is parsed again into its own object.
                    JSONArray jsonArray = new JSONObject(MainActivity.this.responseBody.toString()).getJSONArray(StringDecoder.decode(-37360738901344L));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = new JSONObject(jsonArray.getString(i));
                        // Example: field values A, B and C become A, separator, B, separator, C.
                        // CarBrandAdapter later splits on the same decoded text, read as a regular
                        // expression, and uses only parts 0 and 1.
                        MainActivity.this.carInfoList.add(entry.getString(StringDecoder.decode(-37382213737824L)) + StringDecoder.decode(-37425163410784L)
                                + entry.getString(StringDecoder.decode(-37433753345376L)) + StringDecoder.decode(-37425163410784L)
                                + entry.getString(StringDecoder.decode(-37480997985632L)));
                    }
                    MainActivity.this.carBrandAdapter = new CarBrandAdapter(MainActivity.this.carInfoList);
                    MainActivity.this.carSubInfoRecycle.setAdapter(MainActivity.this.carBrandAdapter);
                    // Returning here skips the error-text update at the end of the method.
                    return;
                } catch (Exception e) {
                    // The data card was made visible before parsing, so a parse error leaves it
                    // showing next to the internet card.
                    MainActivity.this.carInternetLayout.setVisibility(View.VISIBLE);
                    text = StringDecoder.decode(-37493882887520L);
                }
            } else {
                MainActivity.this.carInternetLayout.setVisibility(View.VISIBLE);
                text = StringDecoder.decode(-37601257069920L);
            }
            // Only the three error branches reach this line, each with its own decoded text.
            MainActivity.this.errorCarText.setText(text);
        }
    }

    /**
     * Binds each entry of the list it was given to a label and a Glide image, splitting the entry
     * on the car separator at every bind. The adapter keeps the list reference itself. A tap on an
     * image goes to ChallanShareCarBrandClickListener with the adapter, the position and 1.
     */
    public final class CarBrandAdapter extends RecyclerView.Adapter {
        public final ArrayList<String> brandItems;
        public final MainActivity activity = MainActivity.this;

        public final class CarBrandViewHolder extends RecyclerView.ViewHolder {
            public TextView brandText;
            public ImageView brandImage;

            public CarBrandViewHolder(View view) {
                super(view);
                this.brandText = view.findViewById(R.id.brand_text);
                this.brandImage = view.findViewById(R.id.brand_img);
            }
        }

        public CarBrandAdapter(ArrayList<String> brandItems) {
            this.brandItems = brandItems;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Car rows reuse the bike_info_item layout; the holder binds its brand_text and
            // brand_img.
            return new CarBrandViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.bike_info_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CarBrandViewHolder carBrandViewHolder = (CarBrandViewHolder) holder;
            // Part 0 is the label. Every entry must contain the separator at least once, since
            // part 1 is read next as the image URL.
            carBrandViewHolder.brandText.setText(this.brandItems.get(position).split(StringDecoder.decode(-37425163410784L))[0]);
            // The placeholder shows while loading, and centerCrop fills the image view and crops
            // whatever overflows.
            Glide.with(MainActivity.this)
                    .load(this.brandItems.get(position).split(StringDecoder.decode(-37425163410784L))[1])
                    .placeholder(R.mipmap.car).centerCrop()
                    .into(carBrandViewHolder.brandImage);
            // A new listener object is made on every bind, holding this adapter and the position
            // bound to the row.
            carBrandViewHolder.brandImage.setOnClickListener(new ChallanShareCarBrandClickListener(this, position, 1));
        }

        @Override
        public final int getItemCount() {
            return this.brandItems.size();
        }

    }

    /**
     * Same flow as CarInfoTask, with its own decoded URL, JSON key, separator and views. One
     * difference: bikeInfoList is replaced by an empty list at the start of onPostExecute, so
     * after any error it is empty, while carInfoList keeps its earlier contents.
     */
    public final class BikeInfoTask extends AsyncTask<String, Void, String> {
        public boolean success = false;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            MainActivity.this.bikeDataLayout.setVisibility(View.GONE);
            MainActivity.this.bikeInternetLayout.setVisibility(View.GONE);
            MainActivity.this.bikeProgressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final String doInBackground(String... strings) {
            MainActivity activity = MainActivity.this;
            boolean loaded = false;
            try {
                // Stores the connection on the activity just as CarInfoTask does, so whichever
                // task ran last owns connection and responseBody.
                if ((activity.connection = (HttpURLConnection) new URL(StringDecoder.decode(-39362193661280L)).openConnection())
                        .getResponseCode() == HttpURLConnection.HTTP_OK) {
                    activity.responseBody = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(activity.connection.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        activity.responseBody.append(line);
                    }
                    loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.success = loaded;
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            String text;
            super.onPostExecute(result);
            // Replaced before any branch runs, unlike in the car task; an adapter set earlier
            // keeps its own reference to the old list.
            MainActivity.this.bikeInfoList = new ArrayList<>();
            MainActivity.this.bikeProgressLayout.setVisibility(View.GONE);
            // As in the car task, being offline at this moment takes priority over a successful
            // download.
            if (!MainActivity.this.isNetworkAvailable()) {
                MainActivity.this.bikeInternetLayout.setVisibility(View.VISIBLE);
                text = StringDecoder.decode(-37227594915168L);
            } else if (this.success) {
                try {
                    MainActivity.this.bikeDataLayout.setVisibility(View.VISIBLE);
                    // A parse error after this line leaves the data card visible along with the
                    // internet card.
                    JSONArray jsonArray = new JSONObject(MainActivity.this.responseBody.toString()).getJSONArray(StringDecoder.decode(-36853932760416L));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = new JSONObject(jsonArray.getString(i));
                        // BikeBrandAdapter splits on this same decoded separator, read as a
                        // regular expression.
                        MainActivity.this.bikeInfoList.add(entry.getString(StringDecoder.decode(-36875407596896L)) + StringDecoder.decode(-36918357269856L)
                                + entry.getString(StringDecoder.decode(-36926947204448L)) + StringDecoder.decode(-36918357269856L)
                                + entry.getString(StringDecoder.decode(-36974191844704L)));
                    }
                    MainActivity.this.bikeBrandAdapter = new BikeBrandAdapter(MainActivity.this.bikeInfoList);
                    MainActivity.this.bikeSubInfoRecycle.setAdapter(MainActivity.this.bikeBrandAdapter);
                    return;
                } catch (Exception e) {
                    MainActivity.this.bikeInternetLayout.setVisibility(View.VISIBLE);
                    text = StringDecoder.decode(-36987076746592L);
                }
            } else {
                MainActivity.this.bikeInternetLayout.setVisibility(View.VISIBLE);
                text = StringDecoder.decode(-37094450928992L);
            }
            // Only the error branches reach this line.
            MainActivity.this.errorBikeText.setText(text);
        }
    }

    /**
     * Same binding as CarBrandAdapter, but splits on the bike separator and sends image taps to
     * ItemClickListener with the adapter, the position and 1.
     */
    public final class BikeBrandAdapter extends RecyclerView.Adapter {
        public final ArrayList<String> brandItems;
        public final MainActivity activity = MainActivity.this;

        public final class BikeBrandViewHolder extends RecyclerView.ViewHolder {
            public TextView brandText;
            public ImageView brandImage;

            public BikeBrandViewHolder(View view) {
                super(view);
                this.brandText = view.findViewById(R.id.brand_text);
                this.brandImage = view.findViewById(R.id.brand_img);
            }
        }

        public BikeBrandAdapter(ArrayList<String> brandItems) {
            this.brandItems = brandItems;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same bike_info_item layout as the car grid.
            return new BikeBrandViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.bike_info_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BikeBrandViewHolder bikeBrandViewHolder = (BikeBrandViewHolder) holder;
            // Each entry must contain the bike separator, since part 1 is read next as the image
            // URL.
            bikeBrandViewHolder.brandText.setText(this.brandItems.get(position).split(StringDecoder.decode(-36918357269856L))[0]);
            // The car icon is the placeholder for bike images too.
            Glide.with(MainActivity.this)
                    .load(this.brandItems.get(position).split(StringDecoder.decode(-36918357269856L))[1])
                    .placeholder(R.mipmap.car).centerCrop()
                    .into(bikeBrandViewHolder.brandImage);
            bikeBrandViewHolder.brandImage.setOnClickListener(new ItemClickListener(this, position, 1));
        }

        @Override
        public final int getItemCount() {
            return this.brandItems.size();
        }

    }

    /**
     * Scrapes four pages derived from priceUrl with Jsoup, each through its own decoded CSS
     * selector and cleanup regex, and returns texts in the order petrol, diesel, CNG, LPG. An
     * IOException on any request replaces all four with decoded fallback texts, including any
     * already fetched. onPostExecute may start one follow-up task, marked by retry.
     */
    @SuppressLint({"StaticFieldLeak"})
    public final class FuelPriceTask extends AsyncTask<String, Void, String[]> {
        // Defaults to false for every task created with new FuelPriceTask(). It is set true only
        // on the follow-up, so that one cannot start another.
        public boolean retry;

        @Override
        public final void onPreExecute() {
            // Spinners are shown and price texts hidden until onPostExecute.
            MainActivity.this.dieselProgress.setVisibility(View.VISIBLE);
            MainActivity.this.petrolProgress.setVisibility(View.VISIBLE);
            MainActivity.this.cngProgress.setVisibility(View.VISIBLE);
            MainActivity.this.lpgProgress.setVisibility(View.VISIBLE);
            MainActivity.this.petrolPriceText.setVisibility(View.GONE);
            MainActivity.this.dieselPriceText.setVisibility(View.GONE);
            MainActivity.this.cngPriceText.setVisibility(View.GONE);
            MainActivity.this.lpgPriceText.setVisibility(View.GONE);
        }

        @Override
        public final String[] doInBackground(String... strings) {
            String petrol = StringDecoder.decode(-35732946296160L);
            String diesel = StringDecoder.decode(-35750126165344L);
            String cng = StringDecoder.decode(-35767306034528L);
            String lpg = StringDecoder.decode(-35784485903712L);
            // Each page URL is priceUrl with one decoded regex replaced by a decoded text. If the
            // pattern does not occur, replaceAll returns priceUrl unchanged and that page is
            // fetched as it is.
            String petrolUrl = MainActivity.this.priceUrl.replaceAll(StringDecoder.decode(-35801665772896L), StringDecoder.decode(-35853205380448L));
            String dieselUrl = MainActivity.this.priceUrl.replaceAll(StringDecoder.decode(-35883270151520L), StringDecoder.decode(-35934809759072L));
            String cngUrl = MainActivity.this.priceUrl.replaceAll(StringDecoder.decode(-35964874530144L), StringDecoder.decode(-36016414137696L));
            String lpgUrl = MainActivity.this.priceUrl.replaceAll(StringDecoder.decode(-36033594006880L), StringDecoder.decode(-36085133614432L));
            try {
                // Jsoup's text() joins the text of all matched elements with spaces; the result is
                // then cleaned by a regex replace and prefixed with a decoded text. The four
                // requests run one after another, so an early failure skips the rest.
                petrol = StringDecoder.decode(-36102313483616L) + Jsoup.connect(petrolUrl).get().select(StringDecoder.decode(-36110903418208L)).text()
                        .replaceAll(StringDecoder.decode(-36175327927648L), StringDecoder.decode(-36209687666016L));
                diesel = StringDecoder.decode(-36213982633312L) + Jsoup.connect(dieselUrl).get().select(StringDecoder.decode(-36222572567904L)).text()
                        .replaceAll(StringDecoder.decode(-36286997077344L), StringDecoder.decode(-36321356815712L));
                // A blank CNG text gets a decoded substitute instead of a bare prefix.
                String cngPrice = Jsoup.connect(cngUrl).get().select(StringDecoder.decode(-36325651783008L)).text();
                if (cngPrice.trim().length() == 0) {
                    cng = StringDecoder.decode(-36390076292448L);
                } else {
                    cng = StringDecoder.decode(-36407256161632L) + cngPrice.replaceAll(StringDecoder.decode(-36415846096224L), StringDecoder.decode(-36450205834592L));
                }
                // The LPG value is taken between two separators: element 1 of the first split,
                // then element 0 of the second. Both split arguments are regular expressions.
                // A text without the first separator gives a blank value.
                String[] lpgParts = Jsoup.connect(lpgUrl).get().select(StringDecoder.decode(-36454500801888L)).text().split(StringDecoder.decode(-36518925311328L));
                String lpgPrice = (lpgParts.length > 1 ? lpgParts[1] : "").split(StringDecoder.decode(-36531810213216L))[0];
                // As with CNG, a blank LPG part gets a decoded substitute.
                if (lpgPrice.trim().length() == 0) {
                    lpg = StringDecoder.decode(-36548990082400L);
                } else {
                    lpg = StringDecoder.decode(-36566169951584L) + lpgPrice.replaceAll(StringDecoder.decode(-36574759886176L), StringDecoder.decode(-36609119624544L));
                }
            } catch (IOException e) {
                e.printStackTrace();
                petrol = StringDecoder.decode(-36613414591840L);
                diesel = StringDecoder.decode(-36630594461024L);
                cng = StringDecoder.decode(-36647774330208L);
                lpg = StringDecoder.decode(-36664954199392L);
            }
            // onPostExecute relies on this index order: 0 petrol, 1 diesel, 2 CNG, 3 LPG.
            return new String[]{petrol, diesel, cng, lpg};
        }

        @Override
        public final void onPostExecute(String[] result) {
            // The texts are set before the check because it reads petrolPriceText; they stay
            // hidden until a branch below changes visibility.
            MainActivity.this.petrolPriceText.setText(result[0]);
            MainActivity.this.dieselPriceText.setText(result[1]);
            MainActivity.this.cngPriceText.setText(result[2]);
            MainActivity.this.lpgPriceText.setText(result[3]);
            // Load again while online when the petrol price could not be read
            if (MainActivity.this.petrolPriceText.getText().equals(StringDecoder.decode(-36682134068576L))) {
                // While online, a first result whose petrol text matches the marker starts one
                // more task; the retry's own result is shown as it is.
                if (!retry && MainActivity.this.isNetworkAvailable()) {
                    FuelPriceTask again = new FuelPriceTask();
                    again.retry = true;
                    again.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    // executeOnExecutor above has already run the new task's onPreExecute, which
                    // set this same state; these lines repeat it.
                    MainActivity.this.petrolPriceText.setVisibility(View.GONE);
                    MainActivity.this.dieselPriceText.setVisibility(View.GONE);
                    MainActivity.this.cngPriceText.setVisibility(View.GONE);
                    MainActivity.this.lpgPriceText.setVisibility(View.GONE);
                    MainActivity.this.dieselProgress.setVisibility(View.VISIBLE);
                    MainActivity.this.petrolProgress.setVisibility(View.VISIBLE);
                    MainActivity.this.cngProgress.setVisibility(View.VISIBLE);
                    MainActivity.this.lpgProgress.setVisibility(View.VISIBLE);
                    // Returning leaves the current texts set but hidden until the follow-up's
                    // onPostExecute replaces them.
                    return;
                }
                // Offline, or after the retry, the results with the marker text are shown as they
                // are.
                ListenerHelper.showToast(-36699313937760L, MainActivity.this, Toast.LENGTH_SHORT);
                MainActivity.this.petrolPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.dieselPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.cngPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.lpgPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.dieselProgress.setVisibility(View.GONE);
                MainActivity.this.petrolProgress.setVisibility(View.GONE);
                MainActivity.this.cngProgress.setVisibility(View.GONE);
                MainActivity.this.lpgProgress.setVisibility(View.GONE);
                // These repeat the texts already set at the top of the method.
                MainActivity.this.petrolPriceText.setText(result[0]);
                MainActivity.this.dieselPriceText.setText(result[1]);
                MainActivity.this.cngPriceText.setText(result[2]);
                MainActivity.this.lpgPriceText.setText(result[3]);
            } else {
                // Any petrol text other than the marker: texts show and spinners hide, with no
                // toast.
                MainActivity.this.petrolPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.dieselPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.cngPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.lpgPriceText.setVisibility(View.VISIBLE);
                MainActivity.this.dieselProgress.setVisibility(View.GONE);
                MainActivity.this.petrolProgress.setVisibility(View.GONE);
                MainActivity.this.cngProgress.setVisibility(View.GONE);
                MainActivity.this.lpgProgress.setVisibility(View.GONE);
                MainActivity.this.petrolPriceText.setText(result[0]);
                MainActivity.this.dieselPriceText.setText(result[1]);
                MainActivity.this.cngPriceText.setText(result[2]);
                MainActivity.this.lpgPriceText.setText(result[3]);
            }
        }
    }

    /**
     * Lists the given files by name. A tap on a name goes to DocumentOpenClickListener with the
     * adapter, holder and position, and the delete icon goes to DeleteConfirmClickListener with
     * the adapter and position. After each delete, onActivityResult calls refreshDocumentList,
     * which builds a new adapter, so fresh positions are bound for the new list.
     */
    public final class VehicleDocsAdapter extends RecyclerView.Adapter {
        public final ArrayList<File> files;
        public final MainActivity activity = MainActivity.this;

        public final class VehicleDocViewHolder extends RecyclerView.ViewHolder {
            public ImageView deleteBtn;
            public TextView vehicleNumberText;

            public VehicleDocViewHolder(View view) {
                super(view);
                // The row reuses the vehicle_expense_item layout; its vehiclenumber text shows the
                // file name.
                this.vehicleNumberText = view.findViewById(R.id.vehiclenumber);
                this.deleteBtn = view.findViewById(R.id.iv_delete);
            }
        }

        public VehicleDocsAdapter(ArrayList<File> files) {
            this.files = files;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new VehicleDocViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_expense_item, parent, false));

        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            VehicleDocViewHolder docHolder = (VehicleDocViewHolder) holder;
            // getName gives only the last path element, so folders and files alike appear by name
            // without their location.
            docHolder.vehicleNumberText.setText(files.get(position).getName());
            docHolder.vehicleNumberText.setOnClickListener(new DocumentOpenClickListener(this, docHolder, position));
            docHolder.deleteBtn.setOnClickListener(new DeleteConfirmClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            // Counts the list given at construction; a refresh creates a new adapter rather than
            // changing this one.
            return this.files.size();
        }
    }
}
