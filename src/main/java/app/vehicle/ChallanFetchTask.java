/*
 * Runs a challan lookup as an AsyncTask. onPreExecute clears the success flag and shows a
 * full-screen loading dialog with a video; doInBackground posts a JSON body over HTTP and parses
 * the reply; onPostExecute passes a successful reply to showResult on the UI thread. The
 * background and UI steps share state through the response, success, challanNumber and connection
 * fields, so success is set only after response holds the parsed object. showResult refills a
 * static list on ChallanInfoActivity, starts ChallanDetailActivity, may show a preloaded
 * interstitial and schedules a deferred action.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import bratanix.info.detailappvahan.ChallanDetailActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.json.JsonFieldAdder;
import app.listeners.DeferredActionRunnable;
import app.strings.StringDecoder;

import app.listeners.VideoLoopListener;

/**
 * Fetches challan data off the UI thread, saves a successful response to a file and opens the
 * detail screen. Every failure path posts ShowChallanErrorDialog(1, this) to the UI thread.
 */
@SuppressLint("StaticFieldLeak")
public final class ChallanFetchTask extends AsyncTask<String, Object, String> {
    /**
     * Held for the task's whole life to build dialogs, intents and files, and to post error
     * dialogs from the background thread.
     */
    public final Activity activity;
    /**
     * Written by doInBackground and read by onPostExecute; it only holds a usable reply when
     * success is true.
     */
    public JSONObject response;
    public final String vehicleNumber;
    /**
     * Created in showLoadingDialog and not dismissed inside this class; the helper objects that
     * receive this task can reach it.
     */
    public Dialog loadingDialog;
    /**
     * Copied from vehicleNumber at the start of doInBackground, then used as the request value and
     * in the saved file's name.
     */
    public String challanNumber;
    /**
     * Opened by sendRequest and read afterwards by doInBackground, which is why it is a field
     * rather than a local.
     */
    public HttpURLConnection connection;
    /**
     * Null until ChallanAdLoadCallback stores a loaded ad.
     */
    public InterstitialAd interstitial;
    /**
     * Gate for onPostExecute; it stays false unless the reply parsed and its checked field matched
     * the expected value.
     */
    public boolean success = false;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onPreExecute() {
        super.onPreExecute();
        // Cleared before the background work starts, so onPostExecute sees true only from this
        // run's doInBackground.
        success = false;
        showLoadingDialog();
    }

    /**
     * Starts loading the interstitial at construction so it may be ready when results show;
     * ChallanAdLoadCallback fills the interstitial field.
     */
    public ChallanFetchTask(ChallanInfoActivity activity, String number) {
        this.activity = activity;
        vehicleNumber = number;
        String idInter = activity.getString(R.string.full);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, idInter, adRequest, new ChallanAdLoadCallback(this));
    }

    /**
     * Runs on the UI thread from onPostExecute, which catches any JSONException thrown here and
     * shows the error dialog.
     */
    public final void showResult(JSONObject jsonResult) throws JSONException {
        // A fresh list replaces the static one so rows from an earlier lookup are not kept; it
        // starts with one decoded constant, then JsonFieldAdder appends values from the reply.
        ChallanInfoActivity.challanNumbers = new ArrayList<>();
        ChallanInfoActivity.challanNumbers.add(StringDecoder.decode(-70268778323296L));
        JsonFieldAdder.addField(-70307433028960L, jsonResult, ChallanInfoActivity.challanNumbers);
        // Resets the static input field on ChallanInfoActivity to a decoded constant before the
        // detail screen opens.
        ChallanInfoActivity.numberInput.setText(StringDecoder.decode(-70367562571104L));
        Intent intent = new Intent(activity, ChallanDetailActivity.class);
        activity.startActivity(intent);
        // The ad is shown only if loading finished before this point; ChallanAdDismissCallback later clears
        // the reference.
        InterstitialAd interstitialAd = this.interstitial;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            this.interstitial.setFullScreenContentCallback(new ChallanAdDismissCallback(this));
        }
        // new Handler() binds to the calling thread's looper, which is the UI thread because
        // onPostExecute calls this method.
        Handler handler = new Handler();
        // After 1500 ms, DeferredActionRunnable runs with mode 2 and this task.
        handler.postDelayed(new DeferredActionRunnable(2, this), 1500L);
    }

    @Override
    public final String doInBackground(String... arg0) {
        // The inner catch logs the stack trace before posting the error dialog; the outer catch
        // only posts it.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Set here because sendRequest reads this field, so the request carries the number
            // given to the constructor.
            challanNumber = vehicleNumber;
            try {
                // sendRequest has already written the body and checked for HTTP 200, so the input
                // stream is read only after an OK answer.
                if (sendRequest()) {
                    // Lines are appended without separators, so line breaks in the reply are
                    // dropped; JSON parsing does not need them.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuilder.append(line);
                    }
                    response = new JSONObject(stringBuilder.toString());
                    // The reply counts as a success only when the decoded key holds the decoded
                    // expected value; getString throws JSONException if the key is absent, which
                    // the inner catch handles.
                    if (response.getString(StringDecoder.decode(-69366835191136L)).equals(StringDecoder.decode(-69414079831392L))) {
                        // The raw text, not the parsed object, is written to disk before success
                        // is set.
                        saveResponse(activity, challanNumber, stringBuilder.toString());
                        success = true;
                    } else {
                        // runOnUiThread is needed because a dialog cannot be shown from the
                        // background thread.
                        activity.runOnUiThread(new ShowChallanErrorDialog(1, this));
                    }
                } else {
                    activity.runOnUiThread(new ShowChallanErrorDialog(1, this));
                }
                // Reached on the matching, non-matching and non-OK paths; an exception thrown
                // earlier skips it.
                this.connection.disconnect();
                // The return value is unused, because results travel through the response and
                // success fields.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new ShowChallanErrorDialog(1, this));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new ShowChallanErrorDialog(1, this));
        }
        return null;
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        // When success is false, doInBackground has already posted the error dialog, so nothing
        // more happens here.
        if (success) {
            try {
                showResult(response);
            } catch (JSONException e) {
                activity.runOnUiThread(new ShowChallanErrorDialog(1, this));
            }
        }
    }

    /**
     * Writes the reply text into a subdirectory of the app's private files directory and creates
     * that directory on first use; the file name puts the number between a decoded prefix and
     * suffix, so a second save for the same number overwrites the earlier file.
     */
    public static void saveResponse(Activity activity, String chasis, String vehicleResp) {
        try {
            File path = new File(activity.getFilesDir() + StringDecoder.decode(-70152814206304L));
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, StringDecoder.decode(-70208648781152L) + chasis + StringDecoder.decode(-70247303486816L));
            Writer writer = new FileWriter(file);
            writer.append(vehicleResp);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for HTTP 200; a 500, any other code, or any exception during setup or
     * sending yields false, and the opened connection stays in the field.
     */
    public final boolean sendRequest() {
        try {
            URL url = new URL(StringDecoder.decode(-69431259700576L));
            this.connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(-69697547672928L));
            connection.setRequestProperty(StringDecoder.decode(-69719022509408L), StringDecoder.decode(-69774857084256L));
            connection.setRequestProperty(StringDecoder.decode(-69908001070432L), StringDecoder.decode(-69938065841504L));
            // Output must be enabled before getOutputStream, or HttpURLConnection refuses to send
            // a body.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // The body is a two-key JSON object: one key carries challanNumber and the other a
            // decoded constant.
            JSONObject requestData = new JSONObject();
            requestData.put(StringDecoder.decode(-70011080285536L), challanNumber);
            requestData.put(StringDecoder.decode(-70075504794976L), StringDecoder.decode(-70127044402528L));
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // writeBytes keeps only the low byte of each char, so only ASCII text arrives
            // unchanged.
            out.writeBytes(requestData.toString());
            out.flush();
            out.close();
            // getResponseCode caches the code once it is read, so the second call does not repeat
            // the request.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return false;
            } else return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showLoadingDialog() {
        // Clears the static list on VehicleInfoActivity at the start of every lookup.
        VehicleInfoActivity.infoList = new ArrayList<>();
        loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so Back cannot close the dialog while the request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.customloading);
        TextView loadingText = loadingDialog.findViewById(R.id.loadingtext);
        loadingText.setText(StringDecoder.decode(-69134906957152L));
        VideoView videoView = loadingDialog.findViewById(R.id.videoview);
        // Builds the video URI from two decoded pieces, the package name and the raw resource id.
        Uri videoUri = Uri.parse(StringDecoder.decode(-69272345910624L) + activity.getPackageName() + StringDecoder.decode(-69358245256544L) + R.raw.features);
        videoView.setVideoURI(videoUri);
        ImageView placeholder = loadingDialog.findViewById(R.id.videhide);
        // The prepared listener receives both the video and the placeholder image; the completion
        // listener receives the video.
        videoView.setOnPreparedListener(new ChallanVideoPreparedListener(videoView, placeholder));
        videoView.setOnCompletionListener(new VideoLoopListener(videoView));
        loadingDialog.show();
    }
}
