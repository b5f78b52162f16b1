/*
 * Looks up a driving licence record through a remote web form and keeps a history of past lookups
 * as files in app storage. `onCreate` loads the ads, sets the default birth date to eighteen years
 * before today and attaches click listeners. `SessionLoadTask` fetches a page to collect cookies,
 * two tokens and an image, then always starts `LicenseLookupTask`. That task posts the form using
 * those shared fields, scrapes table cells into `details`, maps fixed positions into
 * `vehicleDetails`, writes them to a history file and opens `LicenseDetailActivity`. `onResume`
 * rebuilds the history list from the files on disk.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BackDateSaveClickListener;
import app.listeners.LookupCaptureDeleteClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.LicenseInterstitialCallback;
import app.listeners.ChooserClickListener;
import app.listeners.ConfirmDeleteListener;
import app.listeners.LicenseAdCallback;
import app.listeners.LicenseFileClickListener;
import app.listeners.ServiceHelper;
import app.listeners.BackOrShareClickListener;
import app.listeners.ShareLicenseClickListener;
import app.listeners.VideoCoverPreparedListener;
import app.listeners.VideoRestartListener;
import app.ui.widgets.DeferredAction;

import org.jsoup.Jsoup;

import org.jsoup.Connection;

import imaging.ImageUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import org.jsoup.helper.Validate;

import ads.AdRequestHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LicenseInfoActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Static so the tasks can reach it. It is filled from a speech result in `onActivityResult`
     * and cleared after a successful lookup.
     */
    public static EditText numberEdit;
    public TextView birthDateText;
    public TextView emptyText;
    public RecyclerView historyList;
    /**
     * Replaced by a new list on every `reloadHistory` call and handed straight to a new
     * `HistoryAdapter`.
     */
    public ArrayList<File> historyFiles;

    /**
     * Start at today's date minus eighteen years, set in `onCreate`; the month is `Calendar`'s
     * 0-based value.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;

    /**
     * Holds the decoded, orientation-corrected camera picture, set just before
     * `CropImageWordsActivity` is started.
     */
    public static Bitmap photoBitmap;
    /**
     * Middle part of the camera file name read for request code 10; it must be set before that
     * result arrives.
     */
    public String photoName;
    public InterstitialAd interstitialAd;
    /**
     * Created in `SessionLoadTask.onPreExecute` and dismissed by `LicenseLookupTask.onPostExecute`
     * on its timeout and no-data branches.
     */
    public Dialog loadingDialog;

    /**
     * `SessionLoadTask` fills these three fields and `LicenseLookupTask` reads them, so the lookup
     * must run after the session load. `cookies` stays null if the first request throws before its
     * response arrives.
     */
    public LinkedHashMap cookies;
    public String sessionToken;
    public String csrfToken;

    /**
     * Scraped cell values in page order. `details.get(0)` is the searched number and the last
     * entry is the birth date text.
     */
    public ArrayList<String> details = new ArrayList<>();
    /**
     * Static list of alternating labels and values built in `LicenseLookupTask.onPostExecute`.
     */
    public static ArrayList vehicleDetails = new ArrayList<>();
    public static boolean showAdOnBack;

    /**
     * Scans every network the manager reports and returns true if any network whose type name
     * matches either of two names is connected. With an empty array it returns false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(StringDecoder.decode(-29646977637728L));
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        boolean isWiFi = false;
        boolean isMobile = false;
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-29702812212576L)) && networkInfo.isConnected()) {
                isWiFi = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-29724287049056L)) && networkInfo.isConnected()) {
                isMobile = true;
            }
        }
        if (isWiFi || isMobile) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Order matters here: the layout must be set before any `findViewById`, and the banner size is
     * set before `loadAd`.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_info);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The interstitial loads in the background and `LicenseInterstitialCallback` receives this
        // activity.
        InterstitialAd.load(this, getString(R.string.full), adRequest, new LicenseInterstitialCallback(this));

        adContainer = findViewById(R.id.imp_ad_view_container);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, bannerAd);
        AdRequest bannerRequest = builder.build();
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // Converts the screen width to density-independent units for the adaptive banner, for
        // example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(LicenseInfoActivity.this, adWidth);
        bannerAd.setAdSize(adaptiveSize);

        bannerAd.loadAd(bannerRequest);
        birthDateText = findViewById(R.id.second_edit);
        Calendar calendar = Calendar.getInstance();
        // The default birth date is exactly eighteen years before today, for example a current
        // year of 2030 gives 2012.
        birthYear = calendar.get(Calendar.YEAR) - 18;
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        findViewById(R.id.birthpick).setOnClickListener(new BackDateSaveClickListener(this, 2));
        emptyText = findViewById(R.id.recenttext);
        findViewById(R.id.cameraimg).setOnClickListener(new LookupCaptureDeleteClickListener(LicenseInfoActivity.this, 1));
        findViewById(R.id.speechtotextimg).setOnClickListener(new ChooserClickListener(0, LicenseInfoActivity.this));
        numberEdit = findViewById(R.id.number_edttext);
        historyList = findViewById(R.id.vehicle_history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyFiles = new ArrayList<>();
        findViewById(R.id.backbtn).setOnClickListener(new BackOrShareClickListener(LicenseInfoActivity.this, 0));
        findViewById(R.id.searchbtn).setOnClickListener(new ActivityClickListener(LicenseInfoActivity.this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 returns a speech result list. Only the first entry is used, with one
        // substring replaced and the text upper-cased. A missing list throws at `requireNonNull`,
        // and an empty list throws at `get(0)`.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            List<String> result = data.getStringArrayListExtra(StringDecoder.decode(-29466589011296L));
            Objects.requireNonNull(result);
            numberEdit.setText(result.get(0).replace(StringDecoder.decode(-29591143062880L), StringDecoder.decode(-29599732997472L)).toUpperCase());
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // Request 10 reads the picture from the public Pictures folder, under a name built
            // from `photoName` between a fixed prefix and suffix.
            File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-32842433305952L) + photoName + StringDecoder.decode(-32863908142432L));
            photoBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            photoBitmap = ImageUtils.correctOrientation(imgFile, photoBitmap);
            // Above SDK 31 the crop screen waits for `AppOpenManager.isShowingAd` to clear. It
            // re-checks every 200 ms, so it starts no sooner than 200 ms after the result.
            if (Build.VERSION.SDK_INT > 31) {
                final Handler handler = new Handler();
                // Waits until the app-open ad is no longer showing before opening the crop screen
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        if (AppOpenManager.isShowingAd) {

                            handler.postDelayed(this, 200);
                        } else {
                            LicenseInfoActivity.this.startActivity(new Intent(LicenseInfoActivity.this, CropImageWordsActivity.class));
                        }
                    }
                }, 200);

            } else {
                startActivity(new Intent(LicenseInfoActivity.this, CropImageWordsActivity.class));
            }
            // The file is deleted right after decoding; the bitmap already in memory does not
            // depend on it.
            imgFile.delete();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here makes entries added or deleted while another screen was open show up on
        // return.
        reloadHistory();
    }

    public final void reloadHistory() {
        historyFiles = new ArrayList<>();
        try {
            // If the history folder does not exist, `listFiles` gives null and `Arrays.asList`
            // throws. The catch leaves the list empty, so the empty text is shown.
            historyFiles.addAll(Arrays.asList(new File(getFilesDir() + StringDecoder.decode(-29754351820128L)).listFiles()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (historyFiles.size() > 0) {
            emptyText.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
            // Reverses the order `listFiles` returned; the adapter shows the files in this
            // reversed order.
            Collections.reverse(historyFiles);
            historyList.setAdapter(new HistoryAdapter(historyFiles));
            return;
        }
        emptyText.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
    }

    /**
     * First of two chained tasks. It loads a page to gather cookies and tokens, then starts the
     * lookup with the current input values.
     */
    public final class SessionLoadTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Stays null if the request fails, the status is not 200, or the image cannot be read.
         */
        public Bitmap photo;

        @Override
        public final Bitmap doInBackground(String... strings) {
            try {
                String pagePath = StringDecoder.decode(-26588960922976L);
                Connection connection = Jsoup.connect(StringDecoder.decode(-26481586740576L) + pagePath);
                connection.method(Connection.Method.GET);
                // 60 000 ms, so a stalled server holds the loading dialog for up to a minute per
                // request.
                connection.timeout(60000);
                String userAgent = StringDecoder.decode(-26777939484000L);
                Validate.notEmpty("User-Agent", "Header name must not be empty");
                connection.request().removeHeader("User-Agent");
                connection.request().addHeader("User-Agent", userAgent);
                Connection.Request request = connection.request();
                // With redirects off, a redirect response is not 200, so no tokens are read; its
                // cookies are still stored at the next step.
                request.followRedirects(false);
                Connection.Response response = connection.execute();
                connection.response(response);
                // Copied for every response, including non-200 ones, and later sent back with the
                // POST.
                cookies = new LinkedHashMap(response.cookies());
                if (response.statusCode() == HttpURLConnection.HTTP_OK) {
                    Element doc = response.parse();
                    // `selectFirst` returns null when nothing matches, and the resulting exception
                    // is caught, so a token stays at its previous value or null.
                    sessionToken = doc.selectFirst(StringDecoder.decode(-27271860723040L)).attr(StringDecoder.decode(-27636932943200L));
                    csrfToken = doc.selectFirst(StringDecoder.decode(-27658407779680L)).attr(StringDecoder.decode(-27804436667744L));
                    // Uses the second match, so a page with fewer than two matching elements
                    // throws and is caught, leaving `photo` null.
                    String imagePath = doc.select(StringDecoder.decode(-27830206471520L)).get(1).attr(StringDecoder.decode(-27847386340704L));
                    String imageBase = StringDecoder.decode(-27864566209888L);
                    photo = BitmapFactory.decodeStream(new URL(imageBase + imagePath).openStream());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photo;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A full-screen dialog that cannot be cancelled covers the screen for both tasks. It
            // shows a looping video with a cover image handled by the two listeners.
            loadingDialog = new Dialog(LicenseInfoActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.customloading);
            ((TextView) loadingDialog.findViewById(R.id.loadingtext)).setText(StringDecoder.decode(-26249658506592L));
            VideoView videoView = loadingDialog.findViewById(R.id.videoview);
            videoView.setVideoURI(Uri.parse(StringDecoder.decode(-26387097460064L) + getPackageName() + StringDecoder.decode(-26472996805984L) + "2131755010"));
            ImageView videoCover = loadingDialog.findViewById(R.id.videhide);
            videoView.setOnPreparedListener(new VideoCoverPreparedListener(videoView, videoCover, 1));
            videoView.setOnCompletionListener(new VideoRestartListener(videoView, 1));
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            // Starts the lookup whatever `doInBackground` produced. It reads the number and birth
            // date from the views on the UI thread at this moment.
            new LicenseInfoActivity.LicenseLookupTask(LicenseInfoActivity.numberEdit.getText().toString(), birthDateText.getText().toString()).execute(new String[0]);
        }
    }

    /**
     * Posts the form and scrapes the result page. `statusCode` ends as 408 on any exception, 999
     * when the page contains the error class, or otherwise the HTTP status.
     */
    public final class LicenseLookupTask extends AsyncTask<String, Void, String> {
        public int statusCode = 0;
        public String vehicleNumber;
        public String birthDate;

        @Override
        public final String doInBackground(String... strings) {
            StringDecoder.decode(-23591073750368L);
            String result = null;
            try {
                String lookupPath = StringDecoder.decode(-23595368717664L);
                // Cleared before the request, so every failure path reaches `onPostExecute` with
                // an empty list.
                details = new ArrayList<>();
                Connection connection = Jsoup.connect(StringDecoder.decode(-23483699567968L) + lookupPath);
                String headerName = StringDecoder.decode(-23737102638432L);
                String headerValue = StringDecoder.decode(-23797232180576L);
                Validate.notEmpty(headerName, "Header name must not be empty");
                connection.request().removeHeader(headerName);
                connection.request().addHeader(headerName, headerValue);
                // Redirects are not followed, so a redirect response is parsed as the page itself
                // and fails the success test.
                connection.followRedirects(false);
                String userAgent = StringDecoder.decode(-23964735905120L);
                Validate.notEmpty("User-Agent", "Header name must not be empty");
                connection.request().removeHeader("User-Agent");
                connection.request().addHeader("User-Agent", userAgent);
                // Form fields for the POST. The session token is sent under its own fixed name and
                // also as a field whose name and value are both the token. If `SessionLoadTask`
                // did not set the tokens, these values are null.
                connection.data(StringDecoder.decode(-24458657144160L), StringDecoder.decode(-24566031326560L));
                connection.data(StringDecoder.decode(-24587506163040L), sessionToken);
                connection.data(StringDecoder.decode(-24669110541664L), StringDecoder.decode(-24789369625952L));
                connection.data(StringDecoder.decode(-24810844462432L), StringDecoder.decode(-24926808579424L));
                connection.data(sessionToken, sessionToken);
                connection.data(StringDecoder.decode(-25167326748000L), StringDecoder.decode(-25210276420960L));
                connection.data(StringDecoder.decode(-25253226093920L), vehicleNumber);
                connection.data(StringDecoder.decode(-25330535505248L), birthDate);
                connection.data(StringDecoder.decode(-25429319753056L), csrfToken);
                connection.timeout(60000);
                LinkedHashMap cookieMap = cookies;
                // Throws when `SessionLoadTask` never stored cookies; the catch turns that into
                // status 408.
                Validate.notNull(cookieMap, "Cookie map must not be null");
                for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                    connection.cookie((String) entry.getKey(), (String) entry.getValue());
                }
                connection.method(Connection.Method.POST);
                Element page = connection.execute().parse();
                statusCode = connection.response().statusCode();
                Document parsed = Jsoup.parse(page.html());
                // Success needs at least one element matching the selector and the vehicle number
                // appearing in the raw HTML. Otherwise the error-class check below runs.
                if (parsed.body().select(StringDecoder.decode(-25523809033568L)).size() != 0 && page.html().contains(vehicleNumber)) {
                    // The value is unused, but `get(4)` throws when fewer than five elements
                    // match, which ends in status 408.
                    Jsoup.parse(page.html()).body().select(StringDecoder.decode(-25661247987040L)).get(4).html();
                    details.add(vehicleNumber);
                    Iterator<Element> firstTableRows = Jsoup.parse(page.html()).body().select(StringDecoder.decode(-25678427856224L)).get(0).select(StringDecoder.decode(-25704197660000L)).iterator();

                    // First table: every second cell of each row holds a value
                    while (firstTableRows.hasNext()) {
                        Elements cells = firstTableRows.next().select(StringDecoder.decode(-25717082561888L));
                        // Starts at index 1 and steps by 2, so a row of four cells adds cells 1
                        // and 3.
                        for (int j = 1; j < cells.size(); j += 2) {
                            details.add(cells.get(j).html());
                        }
                    }
                    // `get(1)`, `get(2)` and `get(3)` below need at least four matching tables;
                    // fewer throws and gives status 408.
                    Iterator<Element> secondTableRows = Jsoup.parse(page.html()).body().select(StringDecoder.decode(-25729967463776L)).get(1).select(StringDecoder.decode(-25755737267552L)).iterator();

                    while (secondTableRows.hasNext()) {
                        Elements cells = secondTableRows.next().select(StringDecoder.decode(-25768622169440L));
                        for (int j = 0; j < cells.size(); j++) {
                            details.add(cells.get(j).html());
                        }
                    }
                    Iterator<Element> thirdTableRows = Jsoup.parse(page.html()).body().select(StringDecoder.decode(-25781507071328L)).get(2).select(StringDecoder.decode(-25807276875104L)).iterator();

                    while (thirdTableRows.hasNext()) {
                        Elements cells = thirdTableRows.next().select(StringDecoder.decode(-25820161776992L));
                        for (int j = 0; j < cells.size(); j++) {
                            details.add(cells.get(j).html());
                        }
                    }
                    Iterator<Element> fourthTableRows = Jsoup.parse(page.html()).body().select(StringDecoder.decode(-25833046678880L)).get(3).select(StringDecoder.decode(-25858816482656L)).iterator();

                    while (fourthTableRows.hasNext()) {
                        Elements cells = fourthTableRows.next().select(StringDecoder.decode(-25871701384544L));
                        for (int j = 0; j < cells.size(); j++) {
                            details.add(cells.get(j).html());
                        }
                    }
                    // Appended last, so its index depends on how many cells the tables held.
                    details.add(birthDateText.getText().toString());

                    // `onPostExecute` ignores this return value and branches on `statusCode` and
                    // the size of `details`.
                    return StringDecoder.decode(-25884586286432L);
                }
                Element body = Jsoup.parse(page.html()).body();
                String errorClass = StringDecoder.decode(-25549578837344L);
                Validate.notEmpty(errorClass);
                // 999 marks a page containing the error class. Otherwise statusCode keeps the
                // HTTP status set above.
                if (Collector.collect(new Evaluator.Class(errorClass), body).size() != 0) {
                    statusCode = 999;
                }
                // `details` is still empty here, and `onPostExecute` tests only for 408. Status
                // 999 and any other code therefore both reach its final branch.
                result = StringDecoder.decode(-25656953019744L);
            } catch (Exception e) {
                // Any failure, including a timeout, a missing token or too few tables, ends here
                // as 408.
                statusCode = 408;
            }
            return result;
        }

        @Override
        public final void onPostExecute(String result) {
            // Timeout branch: closes the dialog and shows a short toast. `details` is not checked.
            if (statusCode == 408) {
                loadingDialog.dismiss();
                Toast.makeText(LicenseInfoActivity.this, StringDecoder.decode(-25888881253728L), Toast.LENGTH_SHORT).show();
            } else if (details.size() != 0) {

                final Handler handler = new Handler();
                // Runs `DeferredAction` with mode 1 two seconds later, while the code below
                // continues at once.
                handler.postDelayed(new DeferredAction(1, LicenseInfoActivity.this), 2000);
                details.toString().replace(StringDecoder.decode(-26198118899040L), StringDecoder.decode(-26206708833632L)).replace(StringDecoder.decode(-26211003800928L), StringDecoder.decode(-26219593735520L)).replace(StringDecoder.decode(-26223888702816L), StringDecoder.decode(-26232478637408L));
                try {
                    // vehicleDetails alternates a label and a value. The values come from fixed
                    // positions in details, up to index 21, so a shorter page throws
                    // IndexOutOfBoundsException. That shows a toast and keeps only the pairs added
                    // before the failing index; with fewer than four entries nothing is saved or
                    // shown.
                    vehicleDetails = new ArrayList<>();
                    vehicleDetails.add(StringDecoder.decode(-29956215283040L));
                    vehicleDetails.add(details.get(1));
                    vehicleDetails.add(StringDecoder.decode(-30029229727072L));
                    vehicleDetails.add(details.get(2));
                    vehicleDetails.add(StringDecoder.decode(-30059294498144L));
                    vehicleDetails.add(details.get(0));
                    vehicleDetails.add(StringDecoder.decode(-30097949203808L));
                    vehicleDetails.add(details.get(3));
                    vehicleDetails.add(StringDecoder.decode(-30166668680544L));
                    vehicleDetails.add(details.get(4));
                    vehicleDetails.add(StringDecoder.decode(-30239683124576L));
                    vehicleDetails.add(details.get(6));
                    vehicleDetails.add(StringDecoder.decode(-30308402601312L));
                    // The value joins `details` 8 and 9, each with one substring replaced, around
                    // a fixed separator.
                    vehicleDetails.add(details.get(8).replace(StringDecoder.decode(-30381417045344L), StringDecoder.decode(-30390006979936L)) + StringDecoder.decode(-30398596914528L) + details.get(9).replace(StringDecoder.decode(-30407186849120L), StringDecoder.decode(-30488791227744L)));
                    vehicleDetails.add(StringDecoder.decode(-30493086195040L));
                    vehicleDetails.add(details.get(21));
                    vehicleDetails.add(StringDecoder.decode(-30574690573664L));
                    vehicleDetails.add(details.get(17).replace(StringDecoder.decode(-30621935213920L), StringDecoder.decode(-30643410050400L)));
                    vehicleDetails.add(StringDecoder.decode(-30647705017696L));
                    // Joins `details` 16 and 17 with a fixed separator; index 17 also appears,
                    // modified, in the previous value.
                    vehicleDetails.add(details.get(16) + StringDecoder.decode(-30716424494432L) + details.get(17));
                    vehicleDetails.add(StringDecoder.decode(-30733604363616L));
                    vehicleDetails.add((details.get(19) + StringDecoder.decode(-30785143971168L)) + details.get(20));
                    vehicleDetails.add(StringDecoder.decode(-30802323840352L));
                    vehicleDetails.add(StringDecoder.decode(-30901108088160L));
                    vehicleDetails.add(StringDecoder.decode(-30913992990048L));
                    vehicleDetails.add(StringDecoder.decode(-30991302401376L));
                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(LicenseInfoActivity.this, StringDecoder.decode(-31004187303264L), Toast.LENGTH_SHORT).show();
                    if (vehicleDetails.size() < 4) {
                        return;
                    }
                }
                LicenseInfoActivity activity = LicenseInfoActivity.this;
                // Entry 3 of `vehicleDetails` is the value taken from `details.get(2)`. The file
                // name is therefore the number, a separator, then that value, and `HistoryAdapter`
                // splits on the same separator.
                String historyName = (numberEdit.getText().toString() + StringDecoder.decode(-26241068572000L)) + ((String) vehicleDetails.get(3));
                // `ArrayList.toString` gives the bracketed, comma-separated form that becomes the
                // file content.
                String detailsText = vehicleDetails.toString();
                // Saves the result to the history folder in the app's private storage
                try {
                    File folder = new File(activity.getFilesDir() + StringDecoder.decode(-29754351820128L));
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File historyFile = new File(folder, StringDecoder.decode(-29810186394976L) + historyName + StringDecoder.decode(-29848841100640L));
                    File historyParent = historyFile.getCanonicalFile().getParentFile();
                    // Rejects a name whose canonical parent is not the history folder, for example
                    // a scraped value containing a path separator. The exception is caught, so the
                    // file is skipped but the detail screen still opens.
                    if (historyParent == null || !historyParent.equals(folder.getCanonicalFile())) {
                        throw new IOException("History file name must not contain a path");
                    }
                    // `FileWriter` truncates an existing file, so repeating a lookup with the same
                    // number and value replaces that history entry.
                    Writer writer = new FileWriter(historyFile);
                    writer.append(detailsText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Resets the inputs for the next search; any exception from these view calls is
                // ignored.
                try {
                    activity.birthDateText.setHint(StringDecoder.decode(-29870315937120L));
                    activity.birthDateText.setText(StringDecoder.decode(-29947625348448L));
                    activity.birthDateText.clearFocus();
                    numberEdit.setText(StringDecoder.decode(-29951920315744L));
                } catch (Exception ignored) {
                }
                activity.startActivity(new Intent(activity, LicenseDetailActivity.class));
                // The interstitial is shown only if an ad has been stored in `interstitialAd`;
                // `LicenseAdCallback` gets the activity.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    activity.interstitialAd.setFullScreenContentCallback(new LicenseAdCallback(activity));
                }
                return;

            } else {
                // Reached when no exception occurred but nothing was scraped, including the 999
                // error-page case.
                loadingDialog.dismiss();
                Toast.makeText(LicenseInfoActivity.this, StringDecoder.decode(-26043500076384L), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The number and birth date are captured when the task is created, not when it runs.
         */
        public LicenseLookupTask(String vehicleNumber, String birthDate) {
            this.vehicleNumber = vehicleNumber;
            this.birthDate = birthDate;
        }
    }

    /**
     * Shows one row per history file. Each row's click, share and delete listeners get this
     * adapter and the row position, and can use `items` and `activity` to act on the file.
     */
    public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        public HistoryAdapter(ArrayList<File> files) {
            this.items = files;
        }

        public final ArrayList<File> items;
        public final LicenseInfoActivity activity = LicenseInfoActivity.this;

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_history_item, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(HistoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Strips the same prefix and suffix used when the file was written, then splits on the
            // separator. Part 0 is the number and part 1 is the second value, so every file name
            // must contain the separator. Because `split` treats the separator as a regular
            // expression, special characters in it are matched as a pattern.
            holder.numberText.setText(items.get(position).getName().replace(StringDecoder.decode(-29810186394976L), StringDecoder.decode(-28010595097952L)).replace(StringDecoder.decode(-29848841100640L), StringDecoder.decode(-28036364901728L)).split(StringDecoder.decode(-26241068572000L))[0]);
            holder.nameText.setText(items.get(position).getName().replace(StringDecoder.decode(-29810186394976L), StringDecoder.decode(-28087904509280L)).replace(StringDecoder.decode(-29848841100640L), StringDecoder.decode(-28113674313056L)).split(StringDecoder.decode(-26241068572000L))[1]);
            holder.itemRow.setOnClickListener(new LicenseFileClickListener(this, position));
            holder.shareButton.setOnClickListener(new ShareLicenseClickListener(this, position));
            // Mode 0 of `ConfirmDeleteListener` is used for history rows.
            holder.deleteButton.setOnClickListener(new ConfirmDeleteListener(this, position, 0));
        }

        /**
         * Looks up the row's views once, so `onBindViewHolder` only sets text and listeners.
         */
        public final class HistoryViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemRow;
            public TextView nameText;
            public TextView numberText;
            public ImageView shareButton;
            public ImageView deleteButton;

            public HistoryViewHolder(View view) {
                super(view);
                itemRow = view.findViewById(R.id.forwaardly);
                nameText = view.findViewById(R.id.vehiclename);
                numberText = view.findViewById(R.id.vehiclenumber);
                shareButton = view.findViewById(R.id.iv_share);
                deleteButton = view.findViewById(R.id.iv_delete);
            }
        }
    }
}
