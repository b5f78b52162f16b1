/*
 * Shows license details taken from the static LicenseInfoActivity.vehicleDetails list as a
 * one-column list. onCreate starts an interstitial load whose result goes to
 * LicenseDetailAdLoadCallback, loads an adaptive banner, then pairs consecutive list entries into
 * label-value rows for VehicleAdapter. The adapter draws the first row in a header layout and
 * every later row in a second layout of the same item view. onBackPressed checks and clears the
 * static LicenseInfoActivity.showAdOnBack flag, so the delayed full-screen dialog path runs once
 * until that flag is set again.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdRequestHelper;

import app.listeners.LicenseDetailFinishRunnable;
import app.listeners.LicenseDetailAdLoadCallback;
import app.listeners.ServiceHelper;
import app.listeners.ToolbarActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class LicenseDetailActivity extends AppCompatActivity {
    /**
     * Read cursor into LicenseInfoActivity.vehicleDetails; each row consumes two entries and the
     * cursor is never reset.
     */
    public int nextIndex = 0;
    public RecyclerView vehicle_detail_recyclerview;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainerView;
    public AdView adView;
    /**
     * Filled once in onCreate; each element is one label, separator, value string.
     */
    public ArrayList<String> vehicleData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_detail);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Loads the full-screen ad in the background. LicenseDetailAdLoadCallback receives the result.
        InterstitialAd.load(this, getString(R.string.full), adRequest, new LicenseDetailAdLoadCallback(this));

        adContainerView = findViewById(R.id.imp_ad_view_container);

        //Add Banner to activity
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Request for Ads
        AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainerView, adView);
        AdRequest bannerRequest = adRequestBuilder.build();

        // Size the banner to the screen width
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        // Width in dp is pixels divided by density. For example, 1080 px at density 2.625 gives
        // 411.43, and the cast makes it 411 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

        adView.setAdSize(adSize);
        adView.loadAd(bannerRequest);

        // Find the RecyclerView by its ID
        vehicle_detail_recyclerview = findViewById(R.id.rcList);

        // Set the layout manager (use GridLayoutManager for a grid layout)
        vehicle_detail_recyclerview.setLayoutManager(new GridLayoutManager(this, 1));

        // The loop runs size / 2 times with integer division. With 6 entries, three rows use
        // indices 0-1, 2-3 and 4-5; with 5 entries only two rows are built and the last entry is
        // left out. Each row uses the same decoded separator that onBindViewHolder later splits
        // on.
        vehicleData = new ArrayList<>();

        // Each row joins a label and its value
        for (int i = 0; i < LicenseInfoActivity.vehicleDetails.size() / 2; i++) {
            String row = LicenseInfoActivity.vehicleDetails.get(this.nextIndex++) + StringDecoder.decode(-22504447024480L) + LicenseInfoActivity.vehicleDetails.get(this.nextIndex++);
            vehicleData.add(row);
        }

        VehicleAdapter adapter = new VehicleAdapter(vehicleData);

        vehicle_detail_recyclerview.setAdapter(adapter);

        ImageView shareBtn = findViewById(R.id.share_data);
        shareBtn.setOnClickListener(new ToolbarActionClickListener(this, 1));
    }

    // RecyclerView Adapter
    public final class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Created once from the activity context and reused by every onCreateViewHolder call.
         */
        public final LayoutInflater inflater;

        public List<String> rows;

        /**
         * Stores the given list by reference, so rows and vehicleData are the same object.
         */
        public VehicleAdapter(ArrayList list) {
            inflater = LayoutInflater.from(LicenseDetailActivity.this);
            this.rows = list;
        }

        @Override
        public final int getItemCount() {
            return rows.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates VehicleViewHolder. Both
            // branches set the visibility of both layouts because a recycled holder may have shown
            // the other kind of row.
            VehicleViewHolder rowHolder = (VehicleViewHolder) holder;
            if (position == 0) {
                rowHolder.firstLayout.setVisibility(View.VISIBLE);
                rowHolder.otherLayout.setVisibility(View.GONE);
                // A row whose trimmed text equals this decoded constant skips the split and gets a
                // fixed label instead.
                if (!rows.get(position).trim().equals(StringDecoder.decode(-22281108725088L))) {
                    // split() takes a regex. The limit -1 keeps a trailing empty part, so an
                    // empty value still gives [1].
                    rowHolder.headerLabel.setText(rows.get(position).split(StringDecoder.decode(-22504447024480L))[0]);
                    rowHolder.headerValue.setText(rows.get(position).split(StringDecoder.decode(-22504447024480L), -1)[1]);
                } else {
                    rowHolder.headerLabel.setText(StringDecoder.decode(-22285403692384L));
                }
            } else {
                rowHolder.firstLayout.setVisibility(View.GONE);
                rowHolder.otherLayout.setVisibility(View.VISIBLE);
                // Same test as at position 0 but against a different decoded constant; this
                // fallback sets both the label and the value text.
                if (!rows.get(position).trim().equals(StringDecoder.decode(-22362713103712L))) {
                    rowHolder.labelText.setText(rows.get(position).split(StringDecoder.decode(-22504447024480L))[0]);
                    rowHolder.valueText.setText(rows.get(position).split(StringDecoder.decode(-22504447024480L), -1)[1]);
                } else {
                    rowHolder.labelText.setText(StringDecoder.decode(-22367008071008L));
                    rowHolder.valueText.setText(StringDecoder.decode(-22427137613152L));
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One item layout serves every row. attachToRoot is false so RecyclerView adds the
            // view itself while still using the parent's layout params.
            View view = inflater
                    .inflate(R.layout.vehicle_info_item, parent, false);
            return new VehicleViewHolder(view);
        }

        public final class VehicleViewHolder extends RecyclerView.ViewHolder {
            public TextView valueText, labelText, headerLabel, headerValue;
            public RelativeLayout firstLayout, otherLayout;

            /**
             * Looks each view up once, so binding does not search the view tree again.
             */
            public VehicleViewHolder(View view) {
                super(view);
                firstLayout = view.findViewById(R.id.firslayout);
                otherLayout = view.findViewById(R.id.otherlayout);
                labelText = view.findViewById(R.id.subdata);
                valueText = view.findViewById(R.id.ssubdata);
                headerValue = view.findViewById(R.id.svehiclenumber);
                headerLabel = view.findViewById(R.id.vehiclenumber);
            }
        }
    }

    /**
     * Goes through onBackPressed so this button follows the same dialog-on-back rule as the system
     * back key.
     */
    public void back_btn(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared first, so the next call here takes the finish() branch unless the
        // flag is set again.
        if (LicenseInfoActivity.showAdOnBack) {
            LicenseInfoActivity.showAdOnBack = false;
            // Full-screen theme with a transparent window background, no title and no cancel. The
            // overlay is inflated with a null parent because a dialog has no parent view.
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
            LayoutInflater inflater = LayoutInflater.from(this);
            @SuppressLint("InflateParams") final View overlay = inflater.inflate(R.layout.layout_remove_border, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.setContentView(overlay);
            dialog.setCancelable(false);
            // Posted before show() and given this activity and the dialog; the Handler uses the
            // calling main thread's looper and runs it about 1000 ms later.
            new Handler().postDelayed(new LicenseDetailFinishRunnable(this, dialog), 1000);
            dialog.show();
        } else {
            finish();
        }
    }
}
