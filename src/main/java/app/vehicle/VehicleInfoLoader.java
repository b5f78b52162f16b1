/*
 * Looks up one vehicle registration over HTTP while a full-screen loading dialog plays a video. It
 * then turns the JSON reply into the shared VehicleInfoActivity.infoList, opens
 * VehicleDetailActivity and saves the raw reply to a file in the app's files directory.
 * onPreExecute builds the dialog, and doInBackground tries a primary endpoint and, when that
 * fails, is skipped or reports the wrong status, a fallback endpoint. onPostExecute parses
 * whichever reply is held, writes it out, or restarts or reports an error. The static flag
 * VehicleInfoActivity.isLoading carries the endpoint choice across instances, so once it is set,
 * later loaders skip the primary request.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.widgets.DeferredAction;
import app.strings.StringDecoder;
import com.google.android.gms.ads.AdRequest;
import app.json.JsonFieldAdder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleDetailActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.VideoLoopListener;

/**
 * The suppressed lint warning concerns the Activity held in a field for the task's whole life; the
 * dialog, the activity launches and the error dialogs all go through it.
 */
@SuppressLint("StaticFieldLeak")
public final class VehicleInfoLoader extends AsyncTask<String, String, String>
{
    /**
     * Number passed by the caller; doInBackground copies it into vehicleNumber, and the requests,
     * the saved file name and any restarted loader use that copy.
     */
    public final String regNumber;
    /**
     * Accumulates the reply body line by line with line breaks dropped; it is reset to empty
     * whenever the primary reply is rejected or its read fails.
     */
    public StringBuilder responseBuilder;
    /**
     * Opened on the background thread by requestPrimary or requestFallback, then read or
     * disconnected on the UI thread in onPostExecute; it is still null in doInBackground's read
     * step when this instance made no request.
     */
    public HttpURLConnection connection;
    public final Activity activity;
    /**
     * Created in onPreExecute; this class dismisses it only just before starting a replacement
     * loader.
     */
    public Dialog loadingDialog;
    public String vehicleNumber;
    /**
     * Set from the HTTP status of the last request made, true only for 200, and cleared when
     * reading or checking a reply fails; onPostExecute branches on it first.
     */
    public boolean success;
    /**
     * The parse methods show it only if it is non-null when they run; the load begun in the
     * constructor completes asynchronously.
     */
    public InterstitialAd interstitialAd;


    /**
     * Keeps the activity and number, relaxes the thread policy and starts loading an interstitial
     * ad whose callback receives this loader.
     */
    public VehicleInfoLoader(Activity activity, String regNumber)
    {

        this.regNumber = regNumber;
        this.activity = activity;

        // permitAll lifts every StrictMode check on the calling thread; onPostExecute reads the
        // HTTP reply on the UI thread, which the default policy for current targets rejects with
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The ad unit id comes from the string resource R.string.full; because the load is
        // asynchronous, the ad may or may not be ready when a parse method checks interstitialAd.
        InterstitialAd.load(activity,activity.getString(R.string.full), adRequest, new VehicleInfoAdLoadCallback(this));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onPreExecute()
    {
        super.onPreExecute();

        // Emptied before the request so a failed lookup never leaves the previous vehicle's
        // entries in the shared list.
        VehicleInfoActivity.infoList = new ArrayList<>();

        loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so Back cannot close it; it stays up until something dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.customloading);
        TextView textView = loadingDialog.findViewById(R.id.loadingtext);
        textView.setText(StringDecoder.decrypt(-79511547944288L));

        VideoView videoView = loadingDialog.findViewById(R.id.videoview);

        String videoPath = StringDecoder.decrypt(-79648986897760L) + activity.getPackageName() +
                StringDecoder.decrypt(-79734886243680L) + "2131755010";

        // set video URI
        videoView.setVideoURI(Uri.parse(videoPath));

        ImageView imageView = loadingDialog.findViewById(R.id.videhide);

        videoView.setOnPreparedListener(new VehicleInfoVideoPreparedListener(videoView,imageView));

        // add completion listener
        videoView.setOnCompletionListener(new VideoLoopListener(videoView));

        // Shown last, after the video URI and both listeners are set, so playback handling is in
        // place before the dialog appears.
        loadingDialog.show();
    }

    /**
     * Ignores params and always returns null; its outcome reaches onPostExecute through success,
     * connection, responseBuilder and the static isLoading flag. An unexpected exception shows the
     * error dialog, yet onPostExecute still runs afterwards.
     */
    @Override
    public final String doInBackground(String... params)
    {

        try
        {
            responseBuilder = new StringBuilder();

            vehicleNumber = regNumber;

            // A loader created after isLoading was set skips the primary endpoint; connection then
            // stays null, the read below throws, and its catch routes to the fallback.
            if(!VehicleInfoActivity.isLoading)
            {
                try
                {
                    success = requestPrimary();
                }
                catch (Exception e)
                {
                    VehicleInfoActivity.isLoading = true;
                    success =  false;
                }
            }

            try
            {
                // getInputStream throws for an error status of 400 or above, and a null connection
                // throws too; each case lands in the catch below.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                String inputLine;

                while ((inputLine = bufferedReader.readLine()) != null)
                    responseBuilder.append(inputLine);


                // The whole reply must be one JSON object with a string status field; a missing
                // field or a non-JSON body also falls into the catch.
                JSONObject jsonObject = new JSONObject(responseBuilder.toString());

                String value = jsonObject.getString(StringDecoder.decrypt(-79743476178272L));

                // Any status other than the expected one marks the primary reply unusable:
                // isLoading forces the fallback, and the body is discarded so the fallback read
                // starts from empty.
                if(!value.equals(StringDecoder.decrypt(-79790720818528L)))
                {
                    VehicleInfoActivity.isLoading = true;
                    responseBuilder = new StringBuilder();
                }
            }
            catch (Exception e)
            {
                // The builder is reset here because part of a body may already have been appended
                // before the failure.
                VehicleInfoActivity.isLoading = true;
                success = false;
                responseBuilder = new StringBuilder();
            }

            // the first endpoint failed or was skipped, use the fallback endpoint
            if (VehicleInfoActivity.isLoading || !success)
            {
                try
                {
                    // Set before the call so onPostExecute reads this fallback reply from the
                    // connection instead of parsing responseBuilder, and so any loader created
                    // later also skips the primary endpoint.
                    VehicleInfoActivity.isLoading = true;
                    success =  requestFallback();
                }
                catch (Exception e)
                {
                    // A failure leaves success false, which sends onPostExecute to its error
                    // branch since isLoading is already set.
                    success =  false;
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
            // Runs on the background thread, hence the hop to the UI thread for the dialog.
            activity.runOnUiThread(new ShowErrorDialog(this));
        }

        return null;
    }


    /**
     * Runs on the UI thread and picks a path from success and isLoading: read and parse a fallback
     * reply, parse the primary reply already in responseBuilder, restart with a new loader, or
     * show the error dialog. Only the two parse paths reach the file save, and any exception in
     * them ends in the error dialog.
     */
    @Override
    public final void onPostExecute(String result)
    {
        super.onPostExecute(result);
        try
        {
            String filename;

            if(success)
            {
                JSONObject jsonObject;

                // isLoading here means the fallback endpoint was the last request and its body has
                // not been read yet; the primary body was already read in doInBackground.
                if(VehicleInfoActivity.isLoading)
                {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                    String inputLine;

                    while ((inputLine = bufferedReader.readLine()) != null)
                        responseBuilder.append(inputLine);

                    jsonObject = new JSONObject(responseBuilder.toString());

                    String value = jsonObject.getString(StringDecoder.decrypt(-79807900687712L));

                    // Parsing happens only when the fallback's status field equals the expected
                    // value; otherwise the error dialog shows and the method returns before any
                    // file is written.
                    if (value.equals(StringDecoder.decrypt(-79829375524192L)))
                    {
                        parseFallbackResponse(jsonObject);
                        // The file name is vehicleNumber, a decoded separator and the fourth entry
                        // of infoList, which the parse call just above rebuilt; a list shorter
                        // than four entries throws and ends in the error dialog.
                        filename = vehicleNumber + StringDecoder.decrypt(-127486332640608L) + VehicleInfoActivity.infoList.get(3);
                    }
                    else
                    {
                        activity.runOnUiThread(new ShowErrorDialog(this));
                        connection.disconnect();
                        return;
                    }
                }
                else
                {
                    // Primary path: the body was already read in doInBackground, so it is parsed
                    // straight from responseBuilder.
                    jsonObject = new JSONObject(responseBuilder.toString());
                    String value = jsonObject.getString(StringDecoder.decrypt(-79872325197152L));

                    if(value.equals(StringDecoder.decrypt(-79919569837408L)))
                    {
                        parsePrimaryResponse(jsonObject);
                        filename = vehicleNumber + StringDecoder.decrypt(-127486332640608L) + VehicleInfoActivity.infoList.get(3);
                    }
                    else
                    {
                        // A rejected primary reply restarts the lookup; with isLoading set, the
                        // new loader goes straight to the fallback. The dialog is dismissed first
                        // since the new loader's onPreExecute opens its own.
                        VehicleInfoActivity.isLoading = true;
                        loadingDialog.dismiss();
                        new VehicleInfoLoader(activity, vehicleNumber).execute();
                        connection.disconnect();
                        return;
                    }
                }

                // The saved text is exactly the reply body that was parsed, minus the line breaks
                // the line-by-line read removed.
                String filedata = responseBuilder.toString();

                try
                {
                    // mkdirs creates the decoded subfolder under the app's private files directory
                    // on first use; if the folder still doesn't exist, FileWriter below throws an
                    // IOException, which is only logged.
                    File folder = new File(activity.getFilesDir() + StringDecoder.decrypt(-81117865712992L));
                    if (!folder.exists()) folder.mkdirs();

                    // FileWriter opens without append mode, so an existing file with the same name
                    // is overwritten; the append call below only writes into the fresh file.
                    File savefile = new File(folder, StringDecoder.decrypt(-81173700287840L) +
                            filename + StringDecoder.decrypt(-81212354993504L));
                    FileWriter fileWriter = new FileWriter(savefile);
                    fileWriter.append(filedata);
                    fileWriter.flush();
                    fileWriter.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            }
            else
            {
                // success false with isLoading still clear retries once through a new loader that
                // goes to the fallback; with isLoading already set, the fallback itself failed and
                // the error dialog shows.
                if(!VehicleInfoActivity.isLoading)
                {
                    VehicleInfoActivity.isLoading = true;
                    loadingDialog.dismiss();
                    new VehicleInfoLoader(activity, vehicleNumber).execute();
                    connection.disconnect();
                    return;
                }
                else
                    activity.runOnUiThread(new ShowErrorDialog(this));
            }

            // Reached after a parse and save or after the error dialog; each early return above
            // disconnects on its own.
            connection.disconnect();

        }
        catch (Exception e)
        {
            // Catches JSON, I/O and index failures from the read and parse steps.
            activity.runOnUiThread(new ShowErrorDialog(this));
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds infoList from the primary reply's nested object, mostly as a decoded label followed
     * by its value, then opens the detail screen. A missing required field throws JSONException to
     * the caller, while the optional fields near the end are guarded so their absence only drops
     * or replaces entries.
     */
    public final void parsePrimaryResponse(JSONObject jsonObject) throws JSONException
    {
        // A new list replaces the old one rather than clearing it, so a reference to the old list
        // held elsewhere keeps its contents.
        VehicleInfoActivity.infoList = new ArrayList<>();

        JSONObject base = jsonObject.getJSONObject(StringDecoder.decrypt(-81233829829984L));

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81268189568352L));

        JsonFieldAdder.addField(-81362678848864L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81427103358304L));

        String value = base.getString(StringDecoder.decrypt(-81482937933152L));

        // The two decoded replacements run in sequence, so the second also acts on any text the
        // first one inserted.
        value = value.replace(StringDecoder.decrypt(-81525887606112L), StringDecoder.decrypt(-81547362442592L));
        value = value.replace(StringDecoder.decrypt(-81551657409888L), StringDecoder.decrypt(-81560247344480L));

        VehicleInfoActivity.infoList.add(value);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81564542311776L));

        JsonFieldAdder.addField(-81633261788512L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81680506428768L));

        JsonFieldAdder.addField(-81749225905504L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81805060480352L));

        JsonFieldAdder.addField(-81856600087904L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-81951089368416L));

        JsonFieldAdder.addField(-82019808845152L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-82058463550816L));

        JsonFieldAdder.addField(-82131477994848L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-82174427667808L));

        JsonFieldAdder.addField(-82225967275360L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-82264621981024L));

        VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-82350521326944L)));

        // When this field equals the decoded marker, a fixed pair of decoded entries stands in for
        // the computed age; otherwise the age is worked out from the date below.
        if(base.getString(StringDecoder.decrypt(-82423535770976L)).equals(StringDecoder.decrypt(-82496550215008L)))
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-82556679757152L));

            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-82616809299296L));
        }
        else
        {
            int regMonth;

            // day, month and year parts of the date
            String[] parts = base.getString(StringDecoder.decrypt(-82676938841440L)).split(StringDecoder.decrypt(-82749953285472L));

            // parts[1] is matched against eleven decoded tokens for months 2 to 12; the token
            // checked first and any unmatched text both give month 1.
            if(!parts[1].equals(StringDecoder.decrypt(-82758543220064L)))
            {
                if (parts[1].equals(StringDecoder.decrypt(-82775723089248L)))
                    regMonth = 2;
                else if (parts[1].equals(StringDecoder.decrypt(-82792902958432L)))
                    regMonth = 3;
                else if (parts[1].equals(StringDecoder.decrypt(-82810082827616L)))
                    regMonth = 4;
                else if (parts[1].equals(StringDecoder.decrypt(-82827262696800L)))
                    regMonth = 5;
                else if (parts[1].equals(StringDecoder.decrypt(-82844442565984L)))
                    regMonth = 6;
                else if (parts[1].equals(StringDecoder.decrypt(-82861622435168L)))
                    regMonth = 7;
                else if (parts[1].equals(StringDecoder.decrypt(-82878802304352L)))
                    regMonth = 8;
                else if (parts[1].equals(StringDecoder.decrypt(-82895982173536L)))
                    regMonth = 9;
                else if (parts[1].equals(StringDecoder.decrypt(-82913162042720L)))
                    regMonth = 10;
                else if (parts[1].equals(StringDecoder.decrypt(-82930341911904L)))
                    regMonth = 11;
                else if (parts[1].equals(StringDecoder.decrypt(-82947521781088L)))
                    regMonth = 12;
                else
                    regMonth = 1;
            }
            else
                regMonth = 1;

            Calendar calendar = Calendar.getInstance();

            int currentYear = calendar.get(Calendar.YEAR);

            int currentMonth =  calendar.get(Calendar.MONTH)+1;

            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            // parts[2] and parts[0] must parse as integers and the split must yield at least three
            // parts; otherwise the exception leaves this method and onPostExecute shows the error
            // dialog.
            int regYear = Integer.parseInt(parts[2]);
            int regDay = Integer.parseInt(parts[0]);

            // Worked example: registered on day 20 of month 8, nine calendar years back, and today
            // is day 10 of month 3. Day 10 is before day 20, so a month is borrowed (3 becomes 2).
            // That gives years 9, then months 12 + (2 - 8) = 6 with years reduced to 8, and days
            // 30 + (10 - 20) = 20.
            int years = currentYear - regYear;

            // The borrow can take currentMonth to 0: with today on day 2 of month 1 and
            // registration on day 15 of month 1, months = 12 + (0 - 1) = 11, days = 30 + (2 - 15)
            // = 17, and one year is taken off below.
            if (currentDay < regDay)
                currentMonth--;

            int months;

            if (currentMonth >= regMonth)
                months = currentMonth - regMonth;
            else
                months = 12 + (currentMonth - regMonth);

            int days;

            // Every borrowed month counts as 30 days, whatever its real length.
            if (currentDay >= regDay)
                days = currentDay - regDay;
            else
                days = 30 + (currentDay - regDay);

            // This compares against the month after the borrow, so the year drops exactly when the
            // months figure wrapped around 12.
            if (currentMonth < regMonth)
                years--;

            // The age text is years, months and days joined by three decoded unit labels, for
            // instance 8, 6 and 20 in the example above.
            String age = years + StringDecoder.decrypt(-82964701650272L) + months +
                    StringDecoder.decrypt(-82994766421344L) + days + StringDecoder.decrypt(-83029126159712L);

            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83050600996192L));

            VehicleInfoActivity.infoList.add(age);
        }

        // Optional field: the label and value are added only for a non-empty value, and a missing
        // field adds nothing.
        try
        {
            String firstValue = base.getString(StringDecoder.decrypt(-83110730538336L));

            if (firstValue.length() > 0)
            {
                VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83179450015072L));

                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-83269644328288L)));

            }
        }
        catch (Exception ignored)
        {

        }

        try
        {
            String secondValue = base.getString(StringDecoder.decrypt(-83338363805024L));

            if (secondValue.length() > 0)
            {
                // A non-empty value equal to the decoded marker adds two fixed entries; any other
                // value contributes the first piece of a regex split on a decoded pattern.
                if(base.getString(StringDecoder.decrypt(-83398493347168L)).equals(StringDecoder.decrypt(-83458622889312L)))
                {
                    VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83480097725792L));

                    VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83553112169824L));
                }
                else
                {
                    VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83613241711968L));
                    String firstPart = base.getString(StringDecoder.decrypt(-83686256156000L));

                    firstPart = firstPart.split(StringDecoder.decrypt(-83746385698144L))[0];

                    VehicleInfoActivity.infoList.add(firstPart);
                }
            }
        }
        catch (Exception ignored)
        {
            // Unlike the other optional fields, a missing one here still adds a fixed label and
            // value pair.
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83754975632736L));

            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83827990076768L));
        }

        try
        {
            String thirdValue = base.getString(StringDecoder.decrypt(-83888119618912L));

            if (thirdValue.length() > 0)
            {
                VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-83948249161056L));

                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-84004083735904L)));
            }
        }
        catch (Exception ignored)
        {

        }

        try
        {
            // numberEdit is a static field of VehicleInfoActivity; any exception from setting its
            // text is swallowed, so the parse still finishes.
            VehicleInfoActivity.numberEdit.setText(StringDecoder.decrypt(-84064213278048L));
        }
        catch (Exception ignored)
        {

        }

        // Started only after infoList is fully built; if an ad has loaded, it is shown over the
        // new screen right after.
        activity.startActivity(new Intent(activity, VehicleDetailActivity.class));
        if(interstitialAd!=null)
        {
            interstitialAd.show(activity);
            // The dismiss callback is attached after show() is called, and it receives this
            // loader.
            interstitialAd.setFullScreenContentCallback(new VehicleInfoAdDismissCallback(this));
        }
        // This Handler binds to the UI thread's looper, since onPostExecute calls this method
        // there; DeferredAction gets code 2 and this loader and runs 1500 ms later.
        new Handler().postDelayed(new DeferredAction(2,this),1500);
    }

    /**
     * Plays the same role as parsePrimaryResponse for the fallback reply, whose data sits three
     * objects deep and uses different fields; several of its guarded fields fall back to a fixed
     * decoded entry when absent.
     */
    public final void parseFallbackResponse(JSONObject jsonObject) throws JSONException
    {
        VehicleInfoActivity.infoList = new ArrayList<>();

        JSONObject base = jsonObject.getJSONObject(StringDecoder.decrypt(-84068508245344L))
                .getJSONObject(StringDecoder.decrypt(-84089983081824L)).getJSONObject(StringDecoder.decrypt(-84128637787488L));

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84167292493152L));

        JsonFieldAdder.addField(-84261781773664L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84347681119584L));

        String value = base.getString(StringDecoder.decrypt(-84403515694432L));

        // A value equal to the decoded marker becomes a fixed entry; any other value is read from
        // a second field and passed through two replacements in order.
        if (value.equals(StringDecoder.decrypt(-84455055301984L)))
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84467940203872L));
        else
        {
            value = base.getString(StringDecoder.decrypt(-84528069746016L));
            value = value.replace(StringDecoder.decrypt(-84579609353568L), StringDecoder.decrypt(-84601084190048L));
            value = value.replace(StringDecoder.decrypt(-84605379157344L), StringDecoder.decrypt(-84613969091936L));
            VehicleInfoActivity.infoList.add(value);
        }

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84618264059232L));

        JsonFieldAdder.addField(-84686983535968L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84747113078112L));

        JsonFieldAdder.addField(-84815832554848L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-84871667129696L));

        // Prefers the first field when it is non-empty; when it is empty or missing, the value is
        // two other fields joined by a decoded separator, and if those are missing the exception
        // leaves this method.
        try
        {
            if(base.getString(StringDecoder.decrypt(-84923206737248L)).length()>0)
                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-84940386606432L)));
            else
                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-84957566475616L))+
                        StringDecoder.decrypt(-85004811115872L)+base.getString(StringDecoder.decrypt(-85013401050464L)));
        }
        catch (Exception e)
        {
            VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-85052055756128L))+
                    StringDecoder.decrypt(-85099300396384L)+base.getString(StringDecoder.decrypt(-85107890330976L)));
        }

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-85146545036640L));

        // long values lose their last four characters to a mask
        if(base.getString(StringDecoder.decrypt(-85215264513376L)).length()>5)
        {
            String firstMasked = base.getString(StringDecoder.decrypt(-85275394055520L))
                    .substring(0,base.getString(StringDecoder.decrypt(-85335523597664L)).length()-4);

            // For example, a value of length 10 keeps its first 6 characters plus the decoded
            // suffix, while one of length 5 or less goes through JsonFieldAdder.addField instead.
            firstMasked += StringDecoder.decrypt(-85395653139808L);

            VehicleInfoActivity.infoList.add(firstMasked);
        }
        else
            JsonFieldAdder.addField(-85417127976288L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-85477257518432L));

        // The second field gets the same length test and treatment under its own key.
        if(base.getString(StringDecoder.decrypt(-85550271962464L)).length()>5)
        {
            String secondMasked = base.getString(StringDecoder.decrypt(-85614696471904L))
                    .substring(0,base.getString(StringDecoder.decrypt(-85679120981344L)).length()-4);

            secondMasked += StringDecoder.decrypt(-85743545490784L);

            VehicleInfoActivity.infoList.add(secondMasked);
        }
        else
            JsonFieldAdder.addField(-85765020327264L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-85829444836704L));

        JsonFieldAdder.addField(-85880984444256L, base, VehicleInfoActivity.infoList);

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-85923934117216L));

        // A missing field adds a fixed decoded entry in place of the value, so this label always
        // has a partner.
        try
        {
            VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-86009833463136L)));
        }
        catch (Exception e)
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86087142874464L));
        }

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86147272416608L));

        // trim() makes whitespace-only values count as empty here, unlike the other checks, which
        // only test length; empty and missing values each add a fixed entry.
        try
        {
            if (base.getString(StringDecoder.decrypt(-86207401958752L)).trim().length()>0)
                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-86258941566304L)));
            else
                VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86310481173856L));
        }
        catch (Exception e)
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86370610716000L));
        }

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86430740258144L));

        try
        {
            if (base.getString(StringDecoder.decrypt(-86520934571360L)).length()>0)
                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-86593949015392L)));
            else
                VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86666963459424L));
        }
        catch (Exception e)
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86727093001568L));
        }

        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-86787222543712L));

        // An empty value adds nothing after this label, so the list can hold a label with no
        // value; a marker value adds a fixed entry, and any other adds its first regex-split
        // piece.
        try
        {
            if (base.getString(StringDecoder.decrypt(-86860236987744L)).length()>0)
            {
                if(base.getString(StringDecoder.decrypt(-86924661497184L)).equals(StringDecoder.decrypt(-86989086006624L)))
                    VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-87010560843104L));
                else
                    VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-87070690385248L)).
                            split(StringDecoder.decrypt(-87130819927392L))[0]);
            }

        }
        catch(Exception e)
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-87139409861984L));
        }

        // A non-empty value is added, an empty one adds nothing, and a missing one adds a fixed
        // entry.
        VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-87199539404128L));

        try
        {
            if (base.getString(StringDecoder.decrypt(-87255373978976L)).length()>0)
                VehicleInfoActivity.infoList.add(base.getString(StringDecoder.decrypt(-87315503521120L)));
        }
        catch (Exception e)
        {
            VehicleInfoActivity.infoList.add(StringDecoder.decrypt(-87375633063264L));
        }

        try
        {
            VehicleInfoActivity.numberEdit.setText(StringDecoder.decrypt(-87435762605408L));
        }
        catch (Exception ignored)
        {

        }

        // The closing steps match those of parsePrimaryResponse: detail screen, optional
        // interstitial with its dismiss callback, then the delayed DeferredAction.
        activity.startActivity(new Intent(activity, VehicleDetailActivity.class));
        if(interstitialAd!=null)
        {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new VehicleInfoAdDismissCallback(this));
        }
        new Handler().postDelayed(new DeferredAction(2,this),1500);
    }


    /**
     * Sends the vehicle number as a one-key JSON body to the primary endpoint and reports whether
     * the status is 200. Every exception is logged and turned into false, and connection may then
     * be left assigned.
     */
    public final boolean requestPrimary()
    {
        try
        {
            URL url = new URL(StringDecoder.decrypt(-79945339641184L));
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod(StringDecoder.decrypt(-80211627613536L));
            // Redirects are followed automatically on this connection.
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty(StringDecoder.decrypt(-80233102450016L), StringDecoder.decrypt(-80288937024864L));
            connection.setRequestProperty(StringDecoder.decrypt(-80422081011040L),StringDecoder.decrypt(-80452145782112L));
            // doOutput must be set before getOutputStream is called, and opening the output stream
            // also makes the connection.
            connection.setDoOutput(true);
            connection.setDoInput(true);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decrypt(-80525160226144L),vehicleNumber);

            DataOutputStream requestObject = new DataOutputStream(connection.getOutputStream());
            // writeBytes writes the low eight bits of each char of the JSON text.
            requestObject.writeBytes(jsonObject.toString());
            requestObject.flush();
            requestObject.close();

            // getResponseCode completes the exchange; the body stays unread for doInBackground or
            // onPostExecute to consume.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calls the fallback endpoint with the vehicle number both appended to the URL and sent in a
     * one-key JSON body, and reports whether the status is 200; onPostExecute reads the body
     * later.
     */
    public final boolean requestFallback()
    {
        try
        {
            URL url = new URL(StringDecoder.decrypt(-80589584735584L) + vehicleNumber);
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod(StringDecoder.decrypt(-80791448198496L));
            connection.setRequestProperty(StringDecoder.decrypt(-80812923034976L), StringDecoder.decrypt(-80868757609824L));
            connection.setRequestProperty(StringDecoder.decrypt(-81001901596000L),StringDecoder.decrypt(-81031966367072L));
            connection.setDoOutput(true);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decrypt(-81104980811104L),vehicleNumber);

            DataOutputStream requestObject = new DataOutputStream(connection.getOutputStream());
            requestObject.writeBytes(jsonObject.toString());
            requestObject.flush();
            requestObject.close();

            // As in requestPrimary, exceptions become false with connection possibly assigned;
            // onPostExecute then shows the error dialog, since isLoading is already set.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
