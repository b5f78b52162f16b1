/*
 * Drives a screen with a number field, a list of saved history files, an adaptive banner ad and
 * parsers that turn a JSON response into display rows. The parse methods rebuild the static
 * infoList as alternating label and value strings, with fallbacks for missing or empty fields;
 * parseVehicleDetailsAndOpen and parseSimpleVehicleAndOpen then write the number field and open
 * VehicleDetailActivity. The shared state sits in static fields, so numberEdit must already be set
 * by onCreate before a parse method or a result writes to it. onResume reloads the history each
 * time the screen returns, and onActivityResult sends an image result to CropImageWordsActivity or
 * puts a returned string into the number field.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import imaging.ImageUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.json.JsonFieldAdder;

import ads.AdRequestHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.RotateShareCaptureClickListener;
import app.listeners.ActivityNavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.OcrBackSpeechClickListener;
import app.listeners.ReportFileClickListener;
import app.listeners.ServiceHelper;
import app.listeners.ShareVehicleInfoClickListener;
import app.listeners.VehicleDeleteClickListener;

/**
 * Static fields belong to the class rather than one instance, so they outlive any single activity
 * object. The instance fields hold views found in onCreate and the current history listing.
 */
public class VehicleInfoActivity extends AppCompatActivity {

    /**
     * Set in onCreate and written by parseVehicleDetailsAndOpen, parseSimpleVehicleAndOpen and the
     * request 200 branch of onActivityResult. Being static, it keeps pointing at the view of the
     * most recent onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static EditText numberEdit;
    /**
     * Rebuilt from scratch by each parse method, never appended across calls. Entries come in
     * pairs, a label string followed by its value, so code reading it can step by two.
     */
    public static ArrayList<String> infoList;
    /**
     * Filled in the request 10 branch of onActivityResult, from the decoded file after the
     * orientation step, before the crop screen is started.
     */
    public static Bitmap photoBitmap;
    public static boolean isLoading;
    public TextView emptyText;
    public RecyclerView historyList;
    /**
     * Replaced by loadHistory on every call, and the adapter keeps a reference to the list built
     * there.
     */
    public ArrayList<File> historyFiles;
    /**
     * Read in onActivityResult to rebuild the image file name. String concatenation turns a null
     * value into the text "null" rather than throwing.
     */
    public String imageName;

    /**
     * Created in onCreate with the unit id from resources. adContainer is passed with it to
     * AdRequestHelper.createBuilder.
     */
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Static parser with the same step order as parseVehicleDetailsAndOpen that only fills
     * infoList and starts nothing. Unguarded getString and getJSONObject calls throw JSONException
     * out of the method for a missing key, leaving infoList partly filled. The try blocks turn
     * such failures into fallback values instead.
     */
    public static void fillInfoList(JSONObject response) throws JSONException {
        infoList = new ArrayList<>();
        // The response must hold three nested objects. org.json's getJSONObject throws
        // JSONException if any level is missing or not an object.
        JSONObject resInfo = response.getJSONObject(StringDecoder.decode(-135225863708000L)).getJSONObject(StringDecoder.decode(-135247338544480L)).getJSONObject(StringDecoder.decode(-135285993250144L));
        infoList.add(StringDecoder.decode(-135324647955808L));
        // The value after this label comes from JsonFieldAdder.addField, which receives a key,
        // resInfo and the list instead of an explicit add.
        JsonFieldAdder.addField(-135419137236320L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-135505036582240L));
        // A value equal to a fixed string is shown as a fixed text. Any other value goes through
        // two chained replace calls. This getString is outside a try, so a missing key aborts the
        // whole parse.
        if (resInfo.getString(StringDecoder.decode(-135560871157088L)).equals(StringDecoder.decode(-135612410764640L))) {
            infoList.add(StringDecoder.decode(-135625295666528L));
        } else {
            infoList.add(resInfo.getString(StringDecoder.decode(-135685425208672L)).replace(StringDecoder.decode(-135736964816224L), StringDecoder.decode(-135758439652704L)).replace(StringDecoder.decode(-135762734620000L), StringDecoder.decode(-135771324554592L)));
        }
        infoList.add(StringDecoder.decode(-135775619521888L));
        JsonFieldAdder.addField(-135844338998624L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-135904468540768L));
        JsonFieldAdder.addField(-135973188017504L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-136029022592352L));
        // If the first read is non-empty, the value under the next key is added. If it is empty,
        // or any read throws, two other values joined by a fixed separator are added instead. The
        // catch repeats the joined form, so a missing first key behaves like an empty one.
        try {
            if (resInfo.getString(StringDecoder.decode(-136080562199904L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-136097742069088L)));
            } else {
                infoList.add(resInfo.getString(StringDecoder.decode(-136114921938272L)) + StringDecoder.decode(-136162166578528L) + resInfo.getString(StringDecoder.decode(-136170756513120L)));
            }
        } catch (Exception e) {
            infoList.add(resInfo.getString(StringDecoder.decode(-136209411218784L)) + StringDecoder.decode(-136256655859040L) + resInfo.getString(StringDecoder.decode(-136265245793632L)));
        }
        infoList.add(StringDecoder.decode(-136303900499296L));
        // Values longer than five characters are cut to all but their last four and get a fixed
        // suffix. A 10-character value keeps its first 6. Values of five or fewer characters go
        // through JsonFieldAdder.addField instead.
        if (resInfo.getString(StringDecoder.decode(-136372619976032L)).length() > 5) {
            String regString = resInfo.getString(StringDecoder.decode(-136432749518176L)).substring(0, resInfo.getString(StringDecoder.decode(-136492879060320L)).length() - 4) + StringDecoder.decode(-136553008602464L);
            infoList.add(regString);
        } else {
            JsonFieldAdder.addField(-136574483438944L, resInfo, infoList);
        }
        infoList.add(StringDecoder.decode(-136634612981088L));
        // Same cut as above for the next label. A 6-character value keeps 2 characters plus the
        // suffix.
        if (resInfo.getString(StringDecoder.decode(-136707627425120L)).length() > 5) {
            String infoString = resInfo.getString(StringDecoder.decode(-136772051934560L)).substring(0, resInfo.getString(StringDecoder.decode(-136836476444000L)).length() - 4) + StringDecoder.decode(-136900900953440L);
            infoList.add(infoString);
        } else {
            JsonFieldAdder.addField(-136922375789920L, resInfo, infoList);
        }
        infoList.add(StringDecoder.decode(-136986800299360L));
        JsonFieldAdder.addField(-137038339906912L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-137081289579872L));
        // Only a missing or non-string key reaches the catch, which adds a fixed fallback so the
        // label is still followed by a value.
        try {
            infoList.add(resInfo.getString(StringDecoder.decode(-137167188925792L)));
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-137244498337120L));
        }
        infoList.add(StringDecoder.decode(-137304627879264L));
        try {
            // trim() means a value of only spaces counts as empty and takes the fixed fallback. A
            // missing key takes the catch fallback.
            if (resInfo.getString(StringDecoder.decode(-137364757421408L)).trim().length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-137416297028960L)));
            } else {
                infoList.add(StringDecoder.decode(-137467836636512L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-137527966178656L));
        }
        infoList.add(StringDecoder.decode(-137588095720800L));
        try {
            // Unlike the previous block there is no trim, so a value of spaces is added as it is.
            if (resInfo.getString(StringDecoder.decode(-137678290034016L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-137751304478048L)));
            } else {
                infoList.add(StringDecoder.decode(-137824318922080L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-137884448464224L));
        }
        infoList.add(StringDecoder.decode(-137944578006368L));
        // When the value is present but empty, the fallback is added, so the label above keeps a
        // value after it.
        try {
            if (resInfo.getString(StringDecoder.decode(-138017592450400L)).length() > 0) {
                // A value equal to a fixed string gets a fixed text. Any other non-empty value is
                // split on a separator and only the first piece is kept.
                if (resInfo.getString(StringDecoder.decode(-138082016959840L)).equals(StringDecoder.decode(-138146441469280L))) {
                    infoList.add(StringDecoder.decode(-138167916305760L));
                } else {
                    String[] pollutionSplit = resInfo.getString(StringDecoder.decode(-138228045847904L)).split(StringDecoder.decode(-138288175390048L));
                    infoList.add(pollutionSplit[0]);
                }
            } else {
                infoList.add(StringDecoder.decode(-138296765324640L));
            }
        } catch (Exception e) {
            // Uses the same constant as the empty case, so a missing key and an empty value look
            // the same in infoList.
            infoList.add(StringDecoder.decode(-138296765324640L));
        }
        infoList.add(StringDecoder.decode(-138356894866784L));
        // Both the empty case and the exception use one constant, which gives the label a fallback
        // value either way.
        try {
            if (resInfo.getString(StringDecoder.decode(-138412729441632L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-138472858983776L)));
            } else {
                infoList.add(StringDecoder.decode(-138532988525920L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-138532988525920L));
        }
    }

    /**
     * Sets up the ad first, then the views and click listeners. numberEdit and historyList must be
     * assigned here before onResume or any parse method uses them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(VehicleInfoActivity.this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder adBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = adBuilder.build();
        // The adaptive banner size is given in density-independent pixels, so the screen width is
        // divided by density and truncated. Example: 1080 px at density 2.625 gives 411.43, stored
        // as 411.
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(VehicleInfoActivity.this, adWidth));
        adView.loadAd(adRequest);

        emptyText = findViewById(R.id.recenttext);
        // Each listener gets this activity and an int argument, and does its work inside its own
        // class.
        findViewById(R.id.cameraimg).setOnClickListener(new RotateShareCaptureClickListener(this, 5));
        findViewById(R.id.speechtotextimg).setOnClickListener(new OcrBackSpeechClickListener(this, 2));
        // Assigned to the static field, so later callers write to the view of the latest activity
        // instance.
        numberEdit = findViewById(R.id.number_edttext);
        historyList = findViewById(R.id.vehicle_history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty; the list is actually filled by loadHistory, which onResume calls after
        // onCreate.
        historyFiles = new ArrayList<>();

        findViewById(R.id.backbtn).setOnClickListener(new NavigationClickListener(this, 2));
        findViewById(R.id.searchbtn).setOnClickListener(new ActivityNavClickListener(this, 3));

    }

    /**
     * The history is reloaded on every resume, so files added or deleted while another screen was
     * open show up on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Follows the same label and value steps as fillInfoList, then writes numberEdit, sets a flag
     * on LicenseInfoActivity and opens VehicleDetailActivity. infoList is filled before
     * startActivity, so the static list is complete when the next screen starts.
     */
    public final void parseVehicleDetailsAndOpen(JSONObject response) throws JSONException {
        infoList = new ArrayList<>();
        // A missing level throws JSONException before anything beyond the new empty infoList
        // exists.
        JSONObject resInfo = response.getJSONObject(StringDecoder.decode(-129019635965280L)).getJSONObject(StringDecoder.decode(-129041110801760L)).getJSONObject(StringDecoder.decode(-129079765507424L));
        infoList.add(StringDecoder.decode(-129118420213088L));
        JsonFieldAdder.addField(-129212909493600L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-129298808839520L));
        // A fixed match gives a fixed text; any other value has two replace calls applied. The
        // getString is not guarded.
        if (resInfo.getString(StringDecoder.decode(-129354643414368L)).equals(StringDecoder.decode(-129406183021920L))) {
            infoList.add(StringDecoder.decode(-129419067923808L));
        } else {
            infoList.add(resInfo.getString(StringDecoder.decode(-129479197465952L)).replace(StringDecoder.decode(-129530737073504L), StringDecoder.decode(-129552211909984L)).replace(StringDecoder.decode(-129556506877280L), StringDecoder.decode(-129565096811872L)));
        }
        infoList.add(StringDecoder.decode(-129569391779168L));
        JsonFieldAdder.addField(-129638111255904L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-129698240798048L));
        JsonFieldAdder.addField(-129766960274784L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-129822794849632L));
        try {
            // An empty first read or any exception falls back to two values joined by a separator.
            if (resInfo.getString(StringDecoder.decode(-129874334457184L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-129891514326368L)));
            } else {
                infoList.add(resInfo.getString(StringDecoder.decode(-129908694195552L)) + StringDecoder.decode(-129955938835808L) + resInfo.getString(StringDecoder.decode(-129964528770400L)));
            }
        } catch (Exception e) {
            infoList.add(resInfo.getString(StringDecoder.decode(-130003183476064L)) + StringDecoder.decode(-130050428116320L) + resInfo.getString(StringDecoder.decode(-130059018050912L)));
        }
        infoList.add(StringDecoder.decode(-130097672756576L));
        // Longer than five characters: the last four are dropped and a suffix is appended, so 8
        // characters keep 4. Otherwise JsonFieldAdder.addField supplies the value.
        if (resInfo.getString(StringDecoder.decode(-130166392233312L)).length() > 5) {
            String regString = resInfo.getString(StringDecoder.decode(-130226521775456L)).substring(0, resInfo.getString(StringDecoder.decode(-130286651317600L)).length() - 4) + StringDecoder.decode(-130346780859744L);
            infoList.add(regString);
        } else {
            JsonFieldAdder.addField(-130368255696224L, resInfo, infoList);
        }
        infoList.add(StringDecoder.decode(-130428385238368L));
        if (resInfo.getString(StringDecoder.decode(-130501399682400L)).length() > 5) {
            String infoString = resInfo.getString(StringDecoder.decode(-130565824191840L)).substring(0, resInfo.getString(StringDecoder.decode(-130630248701280L)).length() - 4) + StringDecoder.decode(-130694673210720L);
            infoList.add(infoString);
        } else {
            JsonFieldAdder.addField(-130716148047200L, resInfo, infoList);
        }
        infoList.add(StringDecoder.decode(-130780572556640L));
        JsonFieldAdder.addField(-130832112164192L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-130875061837152L));
        // A missing key yields a fixed fallback instead of aborting the parse.
        try {
            infoList.add(resInfo.getString(StringDecoder.decode(-130960961183072L)));
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-131038270594400L));
        }
        infoList.add(StringDecoder.decode(-131098400136544L));
        try {
            if (resInfo.getString(StringDecoder.decode(-131158529678688L)).trim().length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-131210069286240L)));
            } else {
                infoList.add(StringDecoder.decode(-131261608893792L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-131321738435936L));
        }
        infoList.add(StringDecoder.decode(-131381867978080L));
        try {
            if (resInfo.getString(StringDecoder.decode(-131472062291296L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-131545076735328L)));
            } else {
                infoList.add(StringDecoder.decode(-131618091179360L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-131678220721504L));
        }
        infoList.add(StringDecoder.decode(-131738350263648L));
        try {
            // Non-empty values either match a fixed string and get fixed text, or are split with
            // only the first piece kept. Empty values and exceptions share one fallback.
            if (resInfo.getString(StringDecoder.decode(-131811364707680L)).length() > 0) {
                if (resInfo.getString(StringDecoder.decode(-131875789217120L)).equals(StringDecoder.decode(-131940213726560L))) {
                    infoList.add(StringDecoder.decode(-131961688563040L));
                } else {
                    String[] pollutionSplit = resInfo.getString(StringDecoder.decode(-132021818105184L)).split(StringDecoder.decode(-132081947647328L));
                    infoList.add(pollutionSplit[0]);
                }
            } else {
                infoList.add(StringDecoder.decode(-132090537581920L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-132090537581920L));
        }
        infoList.add(StringDecoder.decode(-132150667124064L));
        try {
            if (resInfo.getString(StringDecoder.decode(-132206501698912L)).length() > 0) {
                infoList.add(resInfo.getString(StringDecoder.decode(-132266631241056L)));
            } else {
                infoList.add(StringDecoder.decode(-132326760783200L));
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-132326760783200L));
        }
        // Any exception from setText is swallowed, so the flag and the navigation below still run.
        try {
            numberEdit.setText(StringDecoder.decode(-132386890325344L));
        } catch (Exception ignored) {
        }
        // The static flag is raised before the detail screen starts.
        LicenseInfoActivity.showAdOnBack = true;
        startActivity(new Intent(VehicleInfoActivity.this, VehicleDetailActivity.class));
    }

    /**
     * Reads one nested level instead of three and builds a different label set. Its final part
     * adds an elapsed-time pair from a date value and up to three optional pairs, so the length of
     * infoList varies with the response.
     */
    public final void parseSimpleVehicleAndOpen(JSONObject response) throws JSONException {
        infoList = new ArrayList<>();
        JSONObject resInfo = response.getJSONObject(StringDecoder.decode(-132391185292640L));
        infoList.add(StringDecoder.decode(-132425545031008L));
        JsonFieldAdder.addField(-132520034311520L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-132584458820960L));
        // No fixed-value check here, unlike fillInfoList. The value always gets the two replace
        // calls, and a missing key throws.
        infoList.add(resInfo.getString(StringDecoder.decode(-132640293395808L)).replace(StringDecoder.decode(-132683243068768L), StringDecoder.decode(-132704717905248L)).replace(StringDecoder.decode(-132709012872544L), StringDecoder.decode(-132717602807136L)));
        infoList.add(StringDecoder.decode(-132721897774432L));
        JsonFieldAdder.addField(-132790617251168L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-132837861891424L));
        JsonFieldAdder.addField(-132906581368160L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-132962415943008L));
        JsonFieldAdder.addField(-133013955550560L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-133108444831072L));
        JsonFieldAdder.addField(-133177164307808L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-133215819013472L));
        JsonFieldAdder.addField(-133288833457504L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-133331783130464L));
        JsonFieldAdder.addField(-133383322738016L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-133421977443680L));
        // Unguarded read: a missing key throws JSONException out of the method.
        infoList.add(resInfo.getString(StringDecoder.decode(-133507876789600L)));
        // A value equal to a fixed string adds a fixed label and value pair and skips the date
        // arithmetic entirely.
        if (resInfo.getString(StringDecoder.decode(-133580891233632L)).equals(StringDecoder.decode(-133653905677664L))) {
            infoList.add(StringDecoder.decode(-133714035219808L));
            infoList.add(StringDecoder.decode(-133774164761952L));
        } else {
            // The split result is read at index 0 as the day, index 1 as a month text and index 2
            // as the year. A value with fewer than three parts, or a non-numeric day or year,
            // throws a runtime exception that leaves the method.
            String[] dobSplit = resInfo.getString(StringDecoder.decode(-133834294304096L)).split(StringDecoder.decode(-133907308748128L));
            int monthInt = 1;
            // monthInt starts at 1 and keeps it when index 1 equals the first constant or matches
            // none of the eleven checked ones. Any unrecognized month text therefore counts as
            // month 1.
            if (!dobSplit[1].equals(StringDecoder.decode(-133915898682720L))) {
                if (dobSplit[1].equals(StringDecoder.decode(-133933078551904L))) monthInt = 2;
                else if (dobSplit[1].equals(StringDecoder.decode(-133950258421088L))) monthInt = 3;
                else if (dobSplit[1].equals(StringDecoder.decode(-133967438290272L))) monthInt = 4;
                else if (dobSplit[1].equals(StringDecoder.decode(-133984618159456L))) monthInt = 5;
                else if (dobSplit[1].equals(StringDecoder.decode(-134001798028640L))) monthInt = 6;
                else if (dobSplit[1].equals(StringDecoder.decode(-134018977897824L))) monthInt = 7;
                else if (dobSplit[1].equals(StringDecoder.decode(-134036157767008L))) monthInt = 8;
                else if (dobSplit[1].equals(StringDecoder.decode(-134053337636192L))) monthInt = 9;
                else if (dobSplit[1].equals(StringDecoder.decode(-134070517505376L))) monthInt = 10;
                else if (dobSplit[1].equals(StringDecoder.decode(-134087697374560L))) monthInt = 11;
                else if (dobSplit[1].equals(StringDecoder.decode(-134104877243744L))) monthInt = 12;
            }
            // Elapsed time since the parsed date, counting a month as 30 days
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            int currentDate = cal.get(Calendar.DATE);
            // Integer.parseInt needs plain digits; surrounding spaces or other text make it throw
            // NumberFormatException.
            int year = Integer.parseInt(dobSplit[2]);
            int day = Integer.parseInt(dobSplit[0]);
            int finalYear = currentYear - year;
            int finalMonth;
            int finalDay;

            // Worked example: on 5 March 2024 with a parsed date of 20 / month 11 / 2010, the year
            // difference is 14. March is before November, so a year is borrowed: the result is 13
            // years and 3 - 11 + 12 = 4 months. The day 5 is before 20, so a month is borrowed
            // and 30 days are added: 3 months and 5 - 20 + 30 = 15 days.
            if (currentMonth >= monthInt) {
                finalMonth = currentMonth - monthInt;
            } else {
                finalYear--;
                finalMonth = currentMonth - monthInt + 12;
            }

            if (currentDate >= day) {
                finalDay = currentDate - day;
            } else {
                finalDay = currentDate - day + 30;
                // When borrowing a month makes it negative it wraps to 11 and a year is borrowed.
                // Example: today 10 January 2024 with a parsed 15 / month 1 / 2000 gives 24 years
                // and month 0. Since 10 is before 15, the day is 10 - 15 + 30 = 25 and the month
                // becomes 11 with 23 years.
                if (--finalMonth < 0) {
                    finalMonth = 11;
                    finalYear--;
                }
            }

            // Joins the three counts with fixed strings between them and after the day.
            String ageText = finalYear + StringDecoder.decode(-134122057112928L) + finalMonth + StringDecoder.decode(-134152121884000L) + finalDay + StringDecoder.decode(-134186481622368L);

            infoList.add(StringDecoder.decode(-134207956458848L));
            infoList.add(ageText);
        }
        // An optional pair is added only when the value is non-empty. A missing key is ignored and
        // adds nothing, so no label is left without a value.
        try {
            if (resInfo.getString(StringDecoder.decode(-134268086000992L)).length() > 0) {
                infoList.add(StringDecoder.decode(-134336805477728L));
                infoList.add(resInfo.getString(StringDecoder.decode(-134426999790944L)));
            }
        } catch (Exception ignored) {
        }
        // A non-empty value adds either a fixed pair or a label plus the first split piece. An
        // empty value adds nothing, and an exception adds a fixed fallback pair.
        try {
            if (resInfo.getString(StringDecoder.decode(-134495719267680L)).length() > 0) {
                if (resInfo.getString(StringDecoder.decode(-134555848809824L)).equals(StringDecoder.decode(-134615978351968L))) {
                    infoList.add(StringDecoder.decode(-134637453188448L));
                    infoList.add(StringDecoder.decode(-134710467632480L));
                } else {
                    infoList.add(StringDecoder.decode(-134770597174624L));
                    String[] pollutionSplit = resInfo.getString(StringDecoder.decode(-134843611618656L)).split(StringDecoder.decode(-134903741160800L));
                    infoList.add(pollutionSplit[0]);
                }
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-134912331095392L));
            infoList.add(StringDecoder.decode(-134985345539424L));
        }
        try {
            // Another optional pair, added only when present and non-empty.
            if (resInfo.getString(StringDecoder.decode(-135045475081568L)).length() > 0) {
                infoList.add(StringDecoder.decode(-135105604623712L));
                infoList.add(resInfo.getString(StringDecoder.decode(-135161439198560L)));
            }
        } catch (Exception ignored) {
        }
        // Here setText is not wrapped in a try, unlike parseVehicleDetailsAndOpen, so numberEdit
        // must be set before this call.
        numberEdit.setText(StringDecoder.decode(-135221568740704L));
        LicenseInfoActivity.showAdOnBack = true;
        startActivity(new Intent(VehicleInfoActivity.this, VehicleDetailActivity.class));
    }

    /**
     * Builds the same infoList layout as parseSimpleVehicleAndOpen, including the elapsed-time
     * arithmetic and optional pairs. It does not touch numberEdit or start any activity.
     */
    public final void parseVehicleFields(JSONObject response) throws JSONException {
        infoList = new ArrayList<>();
        JSONObject resInfo = response.getJSONObject(StringDecoder.decode(-138593118068064L));
        infoList.add(StringDecoder.decode(-138627477806432L));
        JsonFieldAdder.addField(-138721967086944L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-138786391596384L));
        infoList.add(resInfo.getString(StringDecoder.decode(-138842226171232L)).replace(StringDecoder.decode(-138885175844192L), StringDecoder.decode(-138906650680672L)).replace(StringDecoder.decode(-138910945647968L), StringDecoder.decode(-138919535582560L)));
        infoList.add(StringDecoder.decode(-138923830549856L));
        JsonFieldAdder.addField(-138992550026592L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139039794666848L));
        JsonFieldAdder.addField(-139108514143584L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139164348718432L));
        JsonFieldAdder.addField(-139215888325984L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139310377606496L));
        JsonFieldAdder.addField(-139379097083232L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139417751788896L));
        JsonFieldAdder.addField(-139490766232928L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139533715905888L));
        JsonFieldAdder.addField(-139585255513440L, resInfo, infoList);
        infoList.add(StringDecoder.decode(-139623910219104L));
        infoList.add(resInfo.getString(StringDecoder.decode(-139709809565024L)));
        // A fixed match adds a fixed pair instead of computing elapsed time.
        if (resInfo.getString(StringDecoder.decode(-139782824009056L)).equals(StringDecoder.decode(-139855838453088L))) {
            infoList.add(StringDecoder.decode(-139915967995232L));
            infoList.add(StringDecoder.decode(-139976097537376L));
        } else {
            // Index 0 is the day, index 1 the month text matched against constants with 1 as the
            // default, and index 2 the year.
            String[] dobSplit = resInfo.getString(StringDecoder.decode(-140036227079520L)).split(StringDecoder.decode(-140109241523552L));
            int monthInt = 1;
            if (!dobSplit[1].equals(StringDecoder.decode(-140117831458144L))) {
                if (dobSplit[1].equals(StringDecoder.decode(-140135011327328L))) monthInt = 2;
                else if (dobSplit[1].equals(StringDecoder.decode(-140152191196512L))) monthInt = 3;
                else if (dobSplit[1].equals(StringDecoder.decode(-140169371065696L))) monthInt = 4;
                else if (dobSplit[1].equals(StringDecoder.decode(-140186550934880L))) monthInt = 5;
                else if (dobSplit[1].equals(StringDecoder.decode(-140203730804064L))) monthInt = 6;
                else if (dobSplit[1].equals(StringDecoder.decode(-140220910673248L))) monthInt = 7;
                else if (dobSplit[1].equals(StringDecoder.decode(-140238090542432L))) monthInt = 8;
                else if (dobSplit[1].equals(StringDecoder.decode(-140255270411616L))) monthInt = 9;
                else if (dobSplit[1].equals(StringDecoder.decode(-140272450280800L)))
                    monthInt = 10;
                else if (dobSplit[1].equals(StringDecoder.decode(-140289630149984L)))
                    monthInt = 11;
                else if (dobSplit[1].equals(StringDecoder.decode(-140306810019168L)))
                    monthInt = 12;
            }
            // Elapsed time since the parsed date, counting a month as 30 days
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            int currentDate = cal.get(Calendar.DATE);
            int year = Integer.parseInt(dobSplit[2]);
            int day = Integer.parseInt(dobSplit[0]);
            int finalYear = currentYear - year;
            int finalMonth;
            int finalDay;

            // Same borrowing as in parseSimpleVehicleAndOpen. For today 5 March and a parsed 20
            // November, the month is 3 and the day is 15.
            if (currentMonth >= monthInt) {
                finalMonth = currentMonth - monthInt;
            } else {
                finalYear--;
                finalMonth = currentMonth - monthInt + 12;
            }

            if (currentDate >= day) {
                finalDay = currentDate - day;
            } else {
                finalDay = currentDate - day + 30;
                // Same wrap as in parseSimpleVehicleAndOpen. A parsed date of 31 / month 12 on 1
                // December gives month 0, then day 1 - 31 + 30 = 0, and the month wraps to 11 with
                // one less year.
                if (--finalMonth < 0) {
                    finalMonth = 11;
                    finalYear--;
                }
            }

            String ageText = finalYear + StringDecoder.decode(-140323989888352L) + finalMonth + StringDecoder.decode(-140354054659424L) + finalDay + StringDecoder.decode(-140388414397792L);

            infoList.add(StringDecoder.decode(-140409889234272L));
            infoList.add(ageText);
        }
        // Each optional block adds a pair only when the read succeeds and is non-empty, so callers
        // cannot assume a fixed list length.
        try {
            if (resInfo.getString(StringDecoder.decode(-140470018776416L)).length() > 0) {
                infoList.add(StringDecoder.decode(-140538738253152L));
                infoList.add(resInfo.getString(StringDecoder.decode(-140628932566368L)));
            }
        } catch (Exception ignored) {
        }
        // The exception path is the only case that adds a pair for a missing key.
        try {
            if (resInfo.getString(StringDecoder.decode(-140697652043104L)).length() > 0) {
                if (resInfo.getString(StringDecoder.decode(-140757781585248L)).equals(StringDecoder.decode(-140817911127392L))) {
                    infoList.add(StringDecoder.decode(-140839385963872L));
                    infoList.add(StringDecoder.decode(-140912400407904L));
                } else {
                    infoList.add(StringDecoder.decode(-140972529950048L));
                    String[] pollutionSplit = resInfo.getString(StringDecoder.decode(-141045544394080L)).split(StringDecoder.decode(-141105673936224L));
                    infoList.add(pollutionSplit[0]);
                }
            }
        } catch (Exception e) {
            infoList.add(StringDecoder.decode(-141114263870816L));
            infoList.add(StringDecoder.decode(-141187278314848L));
        }
        try {
            if (resInfo.getString(StringDecoder.decode(-141247407856992L)).length() > 0) {
                infoList.add(StringDecoder.decode(-141307537399136L));
                infoList.add(resInfo.getString(StringDecoder.decode(-141363371973984L)));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The two branches are independent checks on requestCode, and results with any code other than
     * RESULT_OK are ignored. The codes 10 and 200 must match the ones used when each request was
     * launched.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 10) {
            // The file name is a fixed prefix, imageName and a fixed suffix inside the public
            // Pictures directory. The same name has to be used when the picture is written.
            File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-142943919938912L) + imageName + StringDecoder.decode(-142965394775392L));
            // BitmapFactory.decodeFile returns null if the file cannot be decoded; the result is
            // passed on to ImageUtils.correctOrientation as it is.
            photoBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());

            photoBitmap = ImageUtils.correctOrientation(image, photoBitmap);

            // Build.VERSION_CODES.S is API level 31, so only API level 32 and above wait before
            // opening the crop screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                // The no-argument Handler binds to the current thread's looper, which is the main
                // thread here. The first check runs after 200 ms and the runnable re-posts itself
                // until the flag clears.
                Handler handler = new Handler();
                // Poll every 200 ms until the app-open ad is no longer showing
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // AppOpenManager.isShowingAd is a static flag read on each poll; while it
                        // stays true the crop screen is never started.
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivity(new Intent(VehicleInfoActivity.this, CropImageWordsActivity.class));
                        }
                    }
                }, 200);
            } else {
                startActivity(new Intent(VehicleInfoActivity.this, CropImageWordsActivity.class));
            }
            // Deletion runs right after the start is scheduled, possibly before the delayed start.
            // By then the pixels are already held in the static photoBitmap.
            image.delete();
        }
        if (resultCode == RESULT_OK && requestCode == 200) {
            ArrayList<String> results = intent.getStringArrayListExtra(StringDecoder.decode(-128882197011808L));
            // Throws NullPointerException if the result intent has no string list under that key.
            Objects.requireNonNull(results);
            // Only the first string is used. An empty list makes get(0) throw
            // IndexOutOfBoundsException.
            String recognizedNumber = results.get(0);
            // A replace with fixed strings is applied, then upper-casing, before the text goes
            // into the static number field.
            recognizedNumber = recognizedNumber.replace(StringDecoder.decode(-129006751063392L), StringDecoder.decode(-129015340997984L)).toUpperCase();
            numberEdit.setText(recognizedNumber);
        }

    }

    /**
     * Rebuilds historyFiles from a fixed subdirectory of the app's private files directory. It
     * then either binds a new adapter or shows the empty text.
     */
    public final void loadHistory() {
        historyFiles = new ArrayList<>();
        File directory;
        try {
            directory = new File(getFilesDir() + StringDecoder.decode(-81117865712992L));
            // Any exception while listing is caught and printed, leaving historyFiles empty so the
            // empty text is shown.
            historyFiles.addAll(Arrays.asList(directory.listFiles()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (historyFiles.size() > 0) {
            emptyText.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
            // Reverses the order listFiles returned before binding, and the adapter positions
            // follow this reversed order.
            Collections.reverse(historyFiles);
            VehicleHistoryAdapter historyAdapter = new VehicleHistoryAdapter(historyFiles);
            historyList.setAdapter(historyAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the connectivity service by a fixed name and scans every NetworkInfo it reports. An
     * empty array gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(StringDecoder.decode(-141423501516128L));
        NetworkInfo[] networkInfo = connectivity.getAllNetworkInfo();
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        for (NetworkInfo info : networkInfo) {
            // Type names are compared without regard to case against two fixed strings, and a
            // connected entry matching either one sets its flag.
            if (info.getTypeName().equalsIgnoreCase(StringDecoder.decode(-141479336090976L))) {
                if (info.isConnected()) {
                    wifiConnected = true;
                }
            }
            if (info.getTypeName().equalsIgnoreCase(StringDecoder.decode(-141500810927456L))) {
                if (info.isConnected()) {
                    mobileConnected = true;
                }
            }
        }
        return wifiConnected || mobileConnected;
    }

    /**
     * Binds one history file per row. The row listeners get this adapter and the row position, so
     * they can reach the file list and the enclosing activity.
     */
    public final class VehicleHistoryAdapter extends RecyclerView.Adapter<VehicleHistoryAdapter.HistoryViewHolder> {

        public final ArrayList<File> files;
        /**
         * Exposes the enclosing activity to the listener classes that receive the adapter.
         */
        public final VehicleInfoActivity activity = VehicleInfoActivity.this;

        /**
         * Keeps the caller's list reference, so the list handed in by loadHistory is the one that
         * positions index into.
         */
        public VehicleHistoryAdapter(ArrayList<File> files) {
            this.files = files;
        }

        @NonNull
        @Override
        public final HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false; RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_history_item, parent, false);
            return new HistoryViewHolder(view);
        }

        /**
         * The position is captured in the listeners at bind time, so they act on the index the row
         * had when it was last bound.
         */
        @Override
        public final void onBindViewHolder(@NonNull HistoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Applies the same two replacements to the file name as the next line, then splits on
            // a fixed separator. Piece 0 becomes the number text and piece 1 the name text, so
            // every name must split into at least two pieces.
            holder.numberText.setText(files.get(position).getName().replace(StringDecoder.decode(-81173700287840L), StringDecoder.decode(-127456267869536L)).replace(StringDecoder.decode(-81212354993504L), StringDecoder.decode(-127482037673312L)).split(StringDecoder.decode(-127486332640608L))[0]);
            holder.nameText.setText(files.get(position).getName().replace(StringDecoder.decode(-81173700287840L), StringDecoder.decode(-127533577280864L)).replace(StringDecoder.decode(-81212354993504L), StringDecoder.decode(-127559347084640L)).split(StringDecoder.decode(-127486332640608L))[1]);
            holder.itemLayout.setOnClickListener(new ReportFileClickListener(this, position));
            holder.shareButton.setOnClickListener(new ShareVehicleInfoClickListener(this, position));
            holder.deleteButton.setOnClickListener(new VehicleDeleteClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            // Row count follows the current size of the shared list.
            return files.size();
        }

        /**
         * Finds the row's child views once per holder, so binding only sets text and listeners.
         */
        public final class HistoryViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemLayout;
            public TextView nameText, numberText;
            public ImageView shareButton, deleteButton;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.forwaardly);
                nameText = itemView.findViewById(R.id.vehiclename);
                numberText = itemView.findViewById(R.id.vehiclenumber);
                shareButton = itemView.findViewById(R.id.iv_share);
                deleteButton = itemView.findViewById(R.id.iv_delete);
            }
        }
    }

}
