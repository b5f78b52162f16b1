/*
 * Lists the entries of one directory under the app's private files directory, with an adaptive
 * banner ad, a back button and an add button wired to listeners. loadFiles rebuilds the file list
 * and a fresh adapter on each call, and swaps to an info text when the directory is empty or
 * cannot be listed. Each row shows a file name; taps on the name and on the delete icon go to
 * DialogClickListener and ConfirmDeleteListener, which receive the adapter and, through its
 * activity field, this screen.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.ActivityClickListener;
import app.listeners.ConfirmDeleteListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogOpenClickListener;
import app.listeners.ServiceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class VehicleExpenseManagerActivity extends AppCompatActivity {
    public TextView infoText;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Rebuilt by every loadFiles call; the adapter keeps a reference to this same list instance.
     */
    public ArrayList<File> fileList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_expense_manager);
        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder bannerBuilder = AdRequestHelper.createBuilder(adContainer, bannerAd);
        AdRequest bannerRequest = bannerBuilder.build();
        DisplayMetrics adDisplayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        int adWidthPixels = adDisplayMetrics.widthPixels;
        float adDensity = adDisplayMetrics.density;
        // Converts the screen width from pixels to dp, truncated, as the adaptive banner size call
        // expects.
        int bannerWidth = (int) (adWidthPixels / adDensity);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, bannerWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(bannerRequest);
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new ActivityClickListener(this, 2));
        recyclerView = findViewById(R.id.vehicle_expense_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        infoText = findViewById(R.id.info_txt);
        View addData = findViewById(R.id.add_data);
        addData.setOnClickListener(new DialogOpenClickListener(this, 2));
        loadFiles();
    }

    /**
     * Depth-first: children are removed before their directory because File.delete fails on a
     * non-empty directory. The boolean results are ignored, so failed deletions pass silently, and
     * a null from listFiles on an unreadable directory makes requireNonNull throw.
     */
    public final void deleteRecursively(final File file) {
        if (file.isDirectory())
            for (final File child : Objects.requireNonNull(file.listFiles()))
                deleteRecursively(child);
        file.delete();
    }


    public final void loadFiles() {
        fileList = new ArrayList<>();
        try {
            // listFiles returns null when the path is missing or is not a directory;
            // requireNonNull then throws, the catch logs it, and fileList stays empty so the info
            // text is shown.
            File file = new File(getFilesDir() + StringDecoder.decode(-125459108076896L));
            fileList.addAll(Arrays.asList(Objects.requireNonNull(file.listFiles())));
        } catch (final Exception e1) {
            e1.printStackTrace();
        }
        if (fileList.size() > 0) {
            infoText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Reverses whatever order listFiles returned, since listFiles itself guarantees no
            // particular order.
            Collections.reverse(fileList);
            // Each call installs a new adapter, so calling loadFiles again refreshes the list
            // after files are added or removed.
            ExpenseFileAdapter adapter = new ExpenseFileAdapter(fileList);
            recyclerView.setAdapter(adapter);
        } else {
            infoText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final class ExpenseFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<File> files;
        /**
         * Gives listeners that are handed the adapter a way back to the outer activity.
         */
        public final VehicleExpenseManagerActivity activity = VehicleExpenseManagerActivity.this;

        public ExpenseFileAdapter(final ArrayList<File> list) {
            this.files = list;
        }

        @Override
        public final int getItemCount() {
            return files.size();
        }

        // Shows the file name and wires the open and delete actions
        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ExpenseFileViewHolder vHolder = (ExpenseFileViewHolder) holder;
            vHolder.nameText.setText(files.get(position).getName());
            vHolder.nameText.setOnClickListener(new DialogClickListener(1, this, vHolder));
            // The delete listener receives the position at bind time, which is an index into
            // files.
            vHolder.deleteButton.setOnClickListener(new ConfirmDeleteListener(this, position,
                    1));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_expense_item, parent, false);
            return new ExpenseFileViewHolder(view);
        }

        public final class ExpenseFileViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView deleteButton;

            public ExpenseFileViewHolder(final View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.vehiclenumber);
                deleteButton = itemView.findViewById(R.id.iv_delete);
            }
        }
    }

}
