/*
 * Collects a vehicle's company, model, year and trim through four spinners that are filled from a
 * web service in a fixed chain, then sends them with a typed km figure to fetch a resale value.
 * onCreate loads a banner ad, reads the title and numeric id from the intent extras and starts
 * CompanyTask. When a list task succeeds it fills its spinner and starts the next level (models,
 * then years, then trims), and picking an item in an upper spinner reruns the chain from the level
 * below. The four list tasks share one progress dialog that stays up across the chain until
 * TrimTask dismisses it, and any failure in them closes the screen. ValueTask sends every
 * selection and either shows a message or opens the detail screen with the raw response, and all
 * tasks write the one shared connection field.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.CaptureOrOpenClickListener;
import app.listeners.ServiceHelper;
import app.listeners.ToolbarActionClickListener;
import app.listeners.VideoLoopListener;
import app.listeners.VideoPreparedDelayListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.strings.StringDecoder;
import ads.AdRequestHelper;

public class VehicleResaleValueActivity extends androidx.appcompat.app.AppCompatActivity
{
    public Spinner companySpinner,modelSpinner,yearSpinner,trimSpinner;
    public EditText kmDrivenEditText;
    /**
     * Shared by the four list tasks. Each task's onPreExecute changes its message and shows it
     * again, and only failures or TrimTask's onPostExecute dismiss it, so it covers the whole
     * company-to-trim chain.
     */
    public ProgressDialog progressDialog;

    /**
     * Every task's doInBackground overwrites this before using it, so it only ever holds the
     * connection of the latest request started.
     */
    public HttpURLConnection connection;

    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Parsed from the intent extras in onCreate and put, unencoded, right after the first fragment
     * of every request URL.
     */
    public int vehicleId;
    public TextView titleText;
    public String vehicleTitle;
    /**
     * Backing lists for the four spinners. Each is replaced with a new empty list in its task's
     * onPreExecute, so an adapter built on an earlier list keeps its old items.
     */
    public ArrayList<String> companies,models,years,trims;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_resale_value);
        // The banner is created in code and handed, with its container, to the request helper
        // before its size and ad are set.
        adContainer=findViewById(R.id.imp_ad_view_container);
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder adBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest=adBuilder.build();
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float adWidthPixels = displayMetrics.widthPixels;
        float adDensity = displayMetrics.density;
        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner size, for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / adDensity);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(adRequest);
        kmDrivenEditText=findViewById(R.id.kmdriven_edittext);
        ImageView checkPrice = findViewById(R.id.checkprice);
        checkPrice.setOnClickListener(new CaptureOrOpenClickListener(this, 3));
        progressDialog=new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a list request is running.
        progressDialog.setMessage(StringDecoder.decode(-146272519593312L));
        progressDialog.setCancelable(false);
        titleText=findViewById(R.id.tv1);
        View back=findViewById(R.id.back_btn);
        back.setOnClickListener(new ToolbarActionClickListener(this, 4));
        Bundle extras = getIntent().getExtras();
        vehicleTitle = extras.getString(StringDecoder.decode(-146336944102752L));
        // The header shows the title with a fixed decoded suffix appended. A missing key yields
        // null here, which string concatenation prints as text rather than throwing.
        titleText.setText(vehicleTitle + StringDecoder.decode(-146362713906528L));
        String productType=extras.getString(StringDecoder.decode(-146336944102752L));
        // Only when the title equals one fixed decoded value does the km field get a different
        // hint. A missing key makes productType null, and this equals call then throws.
        if(productType.equals(StringDecoder.decode(-146448613252448L)))
            kmDrivenEditText.setHint(StringDecoder.decode(-146474383056224L));
        // The id travels as a string extra and must parse as an int. Non-numeric or missing text
        // throws here and stops onCreate.
        vehicleId=Integer.parseInt(extras.getString(StringDecoder.decode(-146543102532960L)));
        companySpinner = findViewById(R.id.select_company_spinner);
        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // A new company reloads models, and ModelTask's success then reloads years and
                // trims, so the lower spinners never keep items from a previous company.
                new ModelTask().execute();
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        modelSpinner = findViewById(R.id.select_model_spinner);
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A new model refetches years, and YearTask's success then refetches trims.
                new YearTask().execute();
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        yearSpinner = findViewById(R.id.select_year_spinner);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the trim list depends on the year, so a year change starts just the last
                // task of the chain.
                new TrimTask().execute();
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // trimSpinner gets no selection listener because nothing below it depends on the trim.
        trimSpinner = findViewById(R.id.select_trim_spinner);
        // Starts the chain. Every spinner is empty until CompanyTask returns.
        new CompanyTask().execute();

    }

    /**
     * Returns true when any reported network whose type name matches one of two fixed names is
     * connected. Every other network type is ignored, so a connection of another kind counts as
     * offline here.
     */
    public static boolean isOnline(VehicleResaleValueActivity activity)
    {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-146577462271328L));
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean wifiOnline = false;
        boolean mobileOnline = false;
        for (NetworkInfo ni : netInfo)
        {
            if (ni.getTypeName().equalsIgnoreCase(StringDecoder.decode(-146633296846176L)))
                if (ni.isConnected())
                    wifiOnline = true;
            if (ni.getTypeName().equalsIgnoreCase(StringDecoder.decode(-146654771682656L)))
                if (ni.isConnected())
                    mobileOnline = true;
        }

        // The result only chooses which failure message the tasks show. It never blocks or retries
        // a request.
        return wifiOnline || mobileOnline;
    }

    @SuppressLint("StaticFieldLeak")
    public final class ValueTask extends AsyncTask
    {
        public boolean success=false;
        /**
         * Body of this task's successful request. Each task keeps its own, so a task that runs
         * before this one's onPostExecute cannot replace it.
         */
        public StringBuilder response;
        public Dialog loadingDialog;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A full-screen no-title theme with a transparent window background makes the custom
            // layout float over the activity.
            loadingDialog=new Dialog(VehicleResaleValueActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.customloading);
            TextView loadingText = loadingDialog.findViewById(R.id.loadingtext);
            loadingText.setText(StringDecoder.decode(-143837273136480L));
            VideoView videoView = loadingDialog.findViewById(R.id.videoview);
            // The video URI is a decoded scheme prefix, this app's package name, a decoded
            // separator and a fixed resource number, joined in that order.
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-143944647318880L) + getPackageName() + StringDecoder.decode(-144030546664800L) + "2131755011"));
            ImageView imageView = loadingDialog.findViewById(R.id.videhide);
            // The prepared listener is handed both the video and the cover image view, and
            // completion is handled by a separate listener on the video alone.
            videoView.setOnPreparedListener(new VideoPreparedDelayListener(videoView, imageView));
            videoView.setOnCompletionListener(new VideoLoopListener(videoView));
            loadingDialog.show();
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            // Copies the activity's id once so the URL is built from a single read.
            int vId=vehicleId;
            try {
                // An empty list has no selected item: its null fails here and counts as a failure.
                String make=companySpinner.getSelectedItem().toString();
                String model=modelSpinner.getSelectedItem().toString();
                String year=yearSpinner.getSelectedItem().toString();
                String version=trimSpinner.getSelectedItem().toString();
                String kmDriven=kmDrivenEditText.getText().toString();
                // The request carries every current selection plus the km text, each URL-encoded.
                // An empty field adds nothing after the last fragment.
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-147664088997216L) + vId + StringDecoder.decode(-147891722263904L) + URLEncoder.encode(make, "UTF-8") + StringDecoder.decode(-147921787034976L) + URLEncoder.encode(model, "UTF-8") + StringDecoder.decode(-147956146773344L) + URLEncoder.encode(year, "UTF-8") + StringDecoder.decode(-147986211544416L) + URLEncoder.encode(version, "UTF-8") + StringDecoder.decode(-148016276315488L) + URLEncoder.encode(kmDriven, "UTF-8")).openConnection();
                connection.setRequestProperty(StringDecoder.decode(-148261089451360L), StringDecoder.decode(-148304039124320L));
                // Only HTTP 200 counts as success. Any other code leaves response null and success
                // false, so onPostExecute never reads it.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    response = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    // readLine drops line breaks, so a body of "{" then "\"a\":1}" on two lines is
                    // stored as "{\"a\":1}".
                    while ((inputLine = reader.readLine()) != null)
                        response.append(inputLine);
                    // Logs the full response body at error level under a fixed tag before success
                    // is set.
                    Log.e(StringDecoder.decode(-148488722718048L),response+StringDecoder.decode(-148527377423712L));
                    success = true;
                } else {
                    success = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object o) {
            // doInBackground always returns null. The outcome travels through success and the
            // shared response field instead.
            super.onPostExecute(o);
            // Dismissed before any branch so that the toast or the next screen is not covered by
            // the full-screen dialog.
            loadingDialog.dismiss();
            if(success)
            {
                try
                {
                    // A response that contains a fixed decoded marker is treated as a message for
                    // the user rather than a value, and the screen stays put.
                    if(response.toString().contains(StringDecoder.decode(-144039136599392L)))
                    {
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(StringDecoder.decode(-144107856076128L));
                        // Hides the keyboard opened by the km field before the toast or the new
                        // screen appears.
                        inputManager.hideSoftInputFromWindow(kmDrivenEditText.getWindowToken(), 0);
                        Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-144163690650976L), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(StringDecoder.decode(-144378439015776L));
                        inputManager.hideSoftInputFromWindow(kmDrivenEditText.getWindowToken(), 0);
                        Intent intent = new Intent(VehicleResaleValueActivity.this, VehicleResaleValueDetailActivity.class);
                        // The detail screen gets the unparsed response text plus the title, so any
                        // JSON parsing happens there.
                        intent.putExtra(StringDecoder.decode(-144434273590624L), response.toString());
                        intent.putExtra(StringDecoder.decode(-144481518230880L), vehicleTitle);
                        startActivity(intent);
                    }

                }
                catch (Exception e)
                {
                    loadingDialog.dismiss();
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-144520172936544L), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                loadingDialog.dismiss();
                // Chooses between two failure messages depending on whether a matching network is
                // connected. Unlike the list tasks, this path does not finish the activity.
                if(isOnline(VehicleResaleValueActivity.this))
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-144623252151648L), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-144760691105120L), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class TrimTask extends AsyncTask
    {
        public boolean success=false;
        public StringBuilder response;
        @Override
        public final Object doInBackground(Object[] objects) {
            // These reads sit inside the try, so an upstream spinner without a selected item
            // counts as a failure.
            int vId=vehicleId;
            try {
                String make=companySpinner.getSelectedItem().toString();
                String model=modelSpinner.getSelectedItem().toString();
                String year=yearSpinner.getSelectedItem().toString();
                // The URL adds the URL-encoded make, model and year after the id. For example a
                // make of "Land Rover" is sent as "Land+Rover".
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-147372031221088L) + vId + StringDecoder.decode(-147569599716704L) + URLEncoder.encode(make, "UTF-8") + StringDecoder.decode(-147599664487776L) + URLEncoder.encode(model, "UTF-8") + StringDecoder.decode(-147634024226144L) + URLEncoder.encode(year, "UTF-8")).openConnection();
               if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    response = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null)
                        response.append(inputLine);
                    success = true;
                } else
                    success = false;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A fresh list is created before the request, so a failed fetch leaves trims empty
            // rather than holding stale entries.
            trims=new ArrayList<>();
            progressDialog.setMessage(StringDecoder.decode(-145353396591968L));
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);
            // TrimTask ends the chain, so it dismisses the shared dialog on every path, including
            // after a successful parse.
            progressDialog.dismiss();
           if(success)
           {
               try
               {
                   // The body must be a JSON object holding an array under a fixed decoded key. A
                   // missing key or a non-object body throws into the catch below.
                   JSONObject jsonObject = new JSONObject(response.toString());
                   JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(-145422116068704L));
                   for (int i=0; i < jsonArray.length(); i++)
                       trims.add(jsonArray.get(i).toString());
                   // Setting the adapter replaces the spinner's entries with this run's list in
                   // place of any earlier one.
                   ArrayAdapter<String> adapter = new ArrayAdapter<>(VehicleResaleValueActivity.this, R.layout.spinner_text,trims);
                   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                   trimSpinner.setAdapter(adapter);
               }
               catch (Exception e)
               {
                   progressDialog.dismiss();
                   Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145443590905184L), Toast.LENGTH_SHORT).show();
                   // A body that cannot be parsed closes the whole screen, as a failed request
                   // does below.
                   finish();
               }
            }
            else
            {
                progressDialog.dismiss();
                if(isOnline(VehicleResaleValueActivity.this))
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145546670120288L), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145684109073760L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class YearTask extends AsyncTask
    {
        public boolean success=false;
        public StringBuilder response;
        @Override
        public final Object doInBackground(Object[] objects) {
            int vId=vehicleId;
            try {
                String make=companySpinner.getSelectedItem().toString();
                String model=modelSpinner.getSelectedItem().toString();
                // Sends the id, then the URL-encoded make and model. The year and trim spinners
                // are not read.
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-147110038216032L) + vId + StringDecoder.decode(-147307606711648L) + URLEncoder.encode(make, "UTF-8") + StringDecoder.decode(-147337671482720L) + URLEncoder.encode(model, "UTF-8")).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    response = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null)
                        response.append(inputLine);
                    success = true;
                } else
                    success = false;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            years=new ArrayList<>();
            progressDialog.setMessage(StringDecoder.decode(-145812958092640L));
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);
            // On success the shared dialog is left showing. TrimTask's onPreExecute re-labels it,
            // and TrimTask dismisses it.
            if(success)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Reads the year array under a fixed decoded key. A missing key throws and
                    // closes the screen through the catch.
                    JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(-145881677569376L));
                    for (int i=0; i < jsonArray.length(); i++)
                        years.add(jsonArray.get(i).toString());
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(VehicleResaleValueActivity.this, R.layout.spinner_text,years);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    yearSpinner.setAdapter(adapter);
                    // Trims are fetched here directly, besides any fetch started by the year
                    // spinner's own selection listener.
                    new TrimTask().execute();
                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145903152405856L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else
            {
                progressDialog.dismiss();
                if(isOnline(VehicleResaleValueActivity.this))
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-146006231620960L), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-146143670574432L), Toast.LENGTH_SHORT).show();
                // Any failed year fetch ends the activity, since the trim and value steps cannot
                // run without a year.
                finish();
            }
        }
    }

     @SuppressLint("StaticFieldLeak")
     public final class ModelTask extends AsyncTask
    {
        public boolean success=false;
        public StringBuilder response;
        @Override
        public final Object doInBackground(Object[] objects) {
            int vId=vehicleId;
            try {
                String make=companySpinner.getSelectedItem().toString();
                // Only the id and the URL-encoded make are sent. An empty company list gives a
                // null selection, whose toString throws and counts as a failure.
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-146882404949344L) + vId + StringDecoder.decode(-147079973444960L) + URLEncoder.encode(make, "UTF-8")).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    response = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null)
                        response.append(inputLine);
                    success = true;
                } else
                    success = false;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            return null;
        }

         @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Replaced before the request, like the other lists, so the adapter built in
            // onPostExecute holds only this run's models.
            models=new ArrayList<>();
            progressDialog.setMessage(StringDecoder.decode(-144889540124000L));
            progressDialog.show();
          }

        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(success)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The model array must sit under a fixed decoded key in a top-level JSON
                    // object, and each entry is stored by its toString text.
                    JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(-144962554568032L));
                    for (int i=0; i < jsonArray.length(); i++)
                        models.add(jsonArray.get(i).toString());
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(VehicleResaleValueActivity.this, R.layout.spinner_text,models);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    modelSpinner.setAdapter(adapter);
                    // Continues the chain while the dialog is still showing. YearTask re-labels
                    // and re-shows it.
                    new YearTask().execute();
                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-144984029404512L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else
            {
                progressDialog.dismiss();
                if(isOnline(VehicleResaleValueActivity.this))
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145087108619616L), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-145224547573088L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class CompanyTask extends AsyncTask
    {
        public boolean success=false;
        public StringBuilder response;
        @Override
        public final Object doInBackground(Object[] objects) {
            int vId=vehicleId;
            try {
                // No spinner is read here, so this is the only list request that cannot fail
                // because a selection is missing.
                connection = (HttpURLConnection) new URL(StringDecoder.decode(-146684836453728L) + vId).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    response = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null)
                        response.append(inputLine);
                    success = true;
                } else
                    success = false;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Resets the company list before the request, so each run of this task builds its
            // adapter from an empty list.
            companies=new ArrayList<>();
            progressDialog.setMessage(StringDecoder.decode(-143364826733920L));
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(success)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The company array is read under a fixed decoded key. An empty array gives an
                    // empty spinner, and the ModelTask started next then fails on the null
                    // selection and closes the screen.
                    JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(-143446431112544L));
                    for (int i=0; i < jsonArray.length(); i++)
                        companies.add(jsonArray.get(i).toString());
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(VehicleResaleValueActivity.this, R.layout.spinner_text,companies);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    companySpinner.setAdapter(adapter);
                    // Starts the next level while the progress dialog stays up. Each later task
                    // re-labels it until TrimTask dismisses it.
                    new ModelTask().execute();
                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-143467905949024L), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else
            {
                progressDialog.dismiss();
                if(isOnline(VehicleResaleValueActivity.this))
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-143570985164128L), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(VehicleResaleValueActivity.this, StringDecoder.decode(-143708424117600L), Toast.LENGTH_SHORT).show();
                // A failed company fetch closes the screen, because none of the later requests can
                // be built without a selected company.
                finish();
            }
        }
    }
}
