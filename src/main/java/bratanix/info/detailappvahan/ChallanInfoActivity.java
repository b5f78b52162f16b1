/*
 * Screen where the user enters a number by typing, by camera photo or by speech, and sees a list
 * of saved history files. onCreate loads an adaptive banner ad, wires the click listeners and
 * publishes its number field through the static numberInput. onResume calls loadHistory, so the
 * list is rebuilt from disk each time the screen returns to the front. onActivityResult turns a
 * camera result into the static cropBitmap for CropImageWordsActivity and puts a speech result
 * into the number field. The static challanNumbers, cropBitmap and numberInput are how this screen
 * shares data with other screens.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdRequestHelper;

import app.listeners.ServiceHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.json.JsonFieldAdder;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

import imaging.ImageUtils;

import app.listeners.BackDateSaveClickListener;
import app.listeners.CaptureOrOpenClickListener;
import app.listeners.ChallanDeleteConfirmListener;
import app.listeners.ChallanShareCarBrandClickListener;
import app.listeners.LookupCaptureDeleteClickListener;

public class ChallanInfoActivity extends AppCompatActivity {
    /**
     * Replaced with a fresh list on every loadHistory call, so an adapter built earlier keeps the
     * list it was given.
     */
    public ArrayList<File> historyFiles;
    public RecyclerView recycler;
    public TextView emptyText;
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Placed between two fixed strings to rebuild the photo file name when request code 10
     * returns. It is not assigned anywhere in this class.
     */
    public String photoName;
    /**
     * These are static so other screens can reach them. CropImageWordsActivity falls back to
     * cropBitmap, and each onCreate replaces numberInput with the new view.
     */
    public static ArrayList<String> challanNumbers;
    public static Bitmap cropBitmap;
    public static EditText numberInput;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challan_info);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, adView).build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The ad width is the screen width in dp, truncated by the int cast. For example, 1080 px
        // at density 2.75 gives 392.7, which becomes 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        emptyText = findViewById(R.id.recenttext);
        ImageView cameraImage = findViewById(R.id.cameraimg);
        cameraImage.setOnClickListener(new CaptureOrOpenClickListener(this, 0));
        ImageView speechImage = findViewById(R.id.speechtotextimg);
        speechImage.setOnClickListener(new app.listeners.ToolbarActionClickListener(this, 0));

        numberInput = findViewById(R.id.number_edttext);
        recycler = findViewById(R.id.vehicle_history_list);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starting with an empty list keeps the field non-null until onResume runs loadHistory.
        historyFiles = new ArrayList<>();

        findViewById(R.id.backbtn).setOnClickListener(new BackDateSaveClickListener(this, 1));

        ImageView searchButton = findViewById(R.id.searchbtn);
        searchButton.setOnClickListener(new LookupCaptureDeleteClickListener(this, 0));
    }

    /**
     * Appends a label and a field of the JSON object to the shared challanNumbers, which is never
     * created in this class. It then resets the number field and sets
     * LicenseInfoActivity.showAdOnBack before opening ChallanDetailActivity.
     */
    public final void openChallanDetail(JSONObject challanData) throws JSONException {

        // The label goes in before JsonFieldAdder adds its field, so the label sits ahead of the
        // value in the shared list. Nothing in this class clears the list, so entries from earlier
        // calls stay.
        challanNumbers.add(StringDecoder.decode(-15486470462816L));
        JsonFieldAdder.addField(-15525125168480L, challanData, challanNumbers);

        numberInput.setText(StringDecoder.decode(-15585254710624L));
        LicenseInfoActivity.showAdOnBack = true;

        // The field reset and the showAdOnBack flag are set before startActivity, so both are in
        // place when the detail screen opens.
        startActivity(new Intent(ChallanInfoActivity.this, ChallanDetailActivity.class));

    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 means a photo was saved to the public Pictures folder under a name built
        // around photoName. It is decoded, its rotation is fixed, and it is handed to the cropper
        // through the static cropBitmap.
        if (resultCode == RESULT_OK && requestCode == 10) {
            File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    StringDecoder.decode(-17208752348512L) + photoName + StringDecoder.decode(-17230227184992L));
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
            cropBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            cropBitmap = ImageUtils.correctOrientation(photoFile, cropBitmap);

            // SDK_INT above 31 means API 32 or later. Only on those versions is the cropper's
            // launch deferred until the app-open ad is gone.
            if (Build.VERSION.SDK_INT > 31) {
                // Check every 200 ms until the app-open ad has closed, then open the cropper
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (AppOpenManager.isShowingAd) {
                            // The same Runnable is posted again. There is no retry limit, so
                            // polling goes on for as long as AppOpenManager.isShowingAd stays
                            // true.
                            handler.postDelayed(this, 200);
                        } else {
                            Intent intent = new Intent(ChallanInfoActivity.this, CropImageWordsActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 200);
            } else {
                Intent intent = new Intent(this, CropImageWordsActivity.class);
                startActivity(intent);
            }

            // The file is deleted as soon as it has been decoded, even when the cropper opens
            // later. The bitmap already lives in the static cropBitmap, so the file is no longer
            // needed.
            photoFile.delete();
        }
        if (resultCode == RESULT_OK && requestCode == 200) {

            // data is used without a null check. requireNonNull throws if the string list extra is
            // missing, and only the first entry of the list is used.
            ArrayList<String> result = data.getStringArrayListExtra(StringDecoder.decode(-15349031509344L));
            @SuppressLint("SetTextI18n") String spokenNumber = Objects.requireNonNull(result).get(0)
                    .replace(StringDecoder.decode(-15473585560928L), StringDecoder.decode(-15482175495520L)).toUpperCase();
            numberInput.setText(spokenNumber);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        loadHistory();

    }

    public final void loadHistory() {

        historyFiles = new ArrayList<>();

        try {
            // getFilesDir() is joined with a fixed suffix through string concatenation. listFiles
            // returns null when that path is missing or is not a directory. requireNonNull then
            // throws, the catch absorbs it, and the list stays empty, so the empty text is shown.
            File[] files = new File(getFilesDir() + StringDecoder.decode(-70152814206304L)).listFiles();
            historyFiles.addAll(Arrays.asList(Objects.requireNonNull(files)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (historyFiles.size() > 0) {

            emptyText.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // The listing is reversed in place before the adapter gets it. Rows appear in the
            // reverse of the order listFiles returned.
            Collections.reverse(historyFiles);
            // A new adapter is built on every resume, so deletions or additions made elsewhere
            // show up after returning here.
            VehicleHistoryAdapter adapter = new VehicleHistoryAdapter(historyFiles);
            recycler.setAdapter(adapter);

        } else {
            emptyText.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    public final boolean isNetworkConnected() {
        // This returns true when at least one network entry whose type name matches either of two
        // fixed names, ignoring case, reports connected. It returns false when no entry matches.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(StringDecoder.decode(-15688333925728L));
        boolean secondTypeConnected = false;
        boolean firstTypeConnected = false;
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();

        // Both name checks run for every entry, so each flag is set on its own.
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-15744168500576L)))
                if (networkInfo.isConnected())
                    firstTypeConnected = true;
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-15765643337056L)))
                if (networkInfo.isConnected())
                    secondTypeConnected = true;
        }
        return secondTypeConnected || firstTypeConnected;
    }

    /**
     * Shows each history file as a row with its transformed name, and hands each row's click,
     * share and delete actions to listeners that receive this adapter and the row position.
     */
    public final class VehicleHistoryAdapter extends RecyclerView.Adapter<VehicleHistoryAdapter.VehicleHistoryHolder>{

        public ArrayList<File> files;
        /**
         * Holds the enclosing activity so that listeners given the adapter can reach the screen.
         */
        public final ChallanInfoActivity activity = ChallanInfoActivity.this;

        public VehicleHistoryAdapter(ArrayList<File> files) {
            this.files = files;
        }

        @NonNull
        @Override
        public VehicleHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.vehicle_history_item, parent, false);

            return new VehicleHistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VehicleHistoryHolder holder, @SuppressLint("RecyclerView") int position) {

            // Only the number line is used. The name line is hidden on every bind because recycled
            // rows may have shown it.
            holder.nameText.setVisibility(View.GONE);
            // The two replacements run in order, and the second works on the output of the first.
            // Only the file name is used, not its path.
            holder.numberText.setText(files.get(position).getName()
                    .replace(StringDecoder.decode(-70208648781152L), StringDecoder.decode(-14004706745696L))
                    .replace(StringDecoder.decode(-70247303486816L), StringDecoder.decode(-14030476549472L)));
            holder.numberText.setGravity(Gravity.CENTER_VERTICAL);
            holder.numberText.setTextSize(18);

            // Each listener is given the position as it was at bind time.
            holder.itemRow.setOnClickListener(new app.listeners.ItemClickListener(this, position, 0));

            holder.share.setOnClickListener(new ChallanShareCarBrandClickListener(this, position, 0));

            holder.delete.setOnClickListener(new ChallanDeleteConfirmListener(this, position));

        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        /**
         * Finds the row's views once so that binding does not search the layout again.
         */
        public final class VehicleHistoryHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemRow;
            public TextView nameText, numberText;
            public ImageView share, delete;
            public VehicleHistoryHolder(@NonNull View itemView) {
                super(itemView);
                itemRow = itemView.findViewById(R.id.forwaardly);
                nameText = itemView.findViewById(R.id.vehiclename);
                numberText = itemView.findViewById(R.id.vehiclenumber);
                share = itemView.findViewById(R.id.iv_share);
                delete = itemView.findViewById(R.id.iv_delete);
            }
        }

    }


}
