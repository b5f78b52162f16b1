/*
 * Shows the detail entries collected by VehicleInfoActivity in a single-column list, with an
 * adaptive banner and an interstitial requested at start. onCreate reads the static
 * VehicleInfoActivity.infoList, so that list must be filled before this screen opens. Its entries
 * are joined in pairs with a decoded separator, and the nested adapter splits each row back on
 * that same separator into a left and a right text. Going back either finishes at once or, when
 * the static LicenseInfoActivity.showAdOnBack flag is set, clears the flag, shows a blocking
 * overlay and leaves FinishAfterAdRunnable to end the screen one second later.
 */
package bratanix.info.detailappvahan;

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

import ads.AdRequestHelper;

import app.listeners.RotateShareCaptureClickListener;
import app.listeners.FinishAfterAdRunnable;
import app.listeners.ServiceHelper;
import app.listeners.VehicleAdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public ArrayList<String> infoList;
    /**
     * Read cursor into VehicleInfoActivity.infoList; the pairing loop in onCreate advances it by
     * two for each row it builds.
     */
    public int infoIndex = START_INDEX;
    public AdView bannerAd;
    public InterstitialAd fullScreenAd;
    public FrameLayout adContainer;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The load result goes to VehicleAdCallback; nothing here waits for it, so the screen is
        // built whether or not the interstitial loads.
        InterstitialAd.load(this,
                getString(R.string.full),
                adRequest, new VehicleAdCallback(this));
        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder bannerBuilder = AdRequestHelper.createBuilder(adContainer, bannerAd);
        AdRequest bannerRequest = bannerBuilder.build();
        DisplayMetrics adDisplayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        int adWidthPixels = adDisplayMetrics.widthPixels;
        float adDensity = adDisplayMetrics.density;
        // Adaptive banners take their width in dp, so pixels are divided by density and truncated,
        // e.g. 1080 px at density 2.75 gives 392.7, cast to 392.
        int bannerWidth = (int) (adWidthPixels / adDensity);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, bannerWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(bannerRequest);
        recyclerView = findViewById(R.id.rcList);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Joins each pair of consecutive entries into one row
        infoList = new ArrayList<>();
        // Runs size/2 times and reads two entries per pass, so an odd-length list drops its last
        // entry: 5 entries give rows from indices 0+1 and 2+3, and index 4 is skipped.
        for (int index = START_INDEX; index < (VehicleInfoActivity.infoList.size()) / 2; index++) {
            infoList.add(VehicleInfoActivity.infoList.get(infoIndex++) + StringDecoder.decode(-116963662765408L) + VehicleInfoActivity.infoList.get(infoIndex++));
        }
        VehicleInfoAdapter adapter = new VehicleInfoAdapter(infoList);
        recyclerView.setAdapter(adapter);
        ImageView shareData = findViewById(R.id.share_data);
        shareData.setOnClickListener(new RotateShareCaptureClickListener(this, 4));
    }

    /**
     * Takes a View so it can serve as a click handler, and routes through onBackPressed so the
     * ad-on-back path also applies to this button.
     */
    public void back_btn(View view) {
        onBackPressed();
    }


    @Override
    public final void onBackPressed() {
        // Clearing the static flag before showing the overlay means the delayed path runs once per
        // setting of the flag; the next back press finishes directly.
        if (LicenseInfoActivity.showAdOnBack) {
            LicenseInfoActivity.showAdOnBack = false;
            Dialog processDialog = new Dialog(this, android.R.style.Theme_Black);
            View processView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_remove_border, null);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            processDialog.setContentView(processView);
            // Non-cancelable, so the back key cannot dismiss the overlay during the one-second
            // wait.
            processDialog.setCancelable(false);
            // The no-argument Handler binds to the calling thread's looper, here the main thread;
            // FinishAfterAdRunnable receives this activity and the dialog after 1000 ms.
            new Handler().postDelayed(new FinishAfterAdRunnable(this, processDialog),
                    1000);
            processDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Every holder inflates one item layout that holds both a header section and a regular
     * section, and binding decides which one is visible.
     */
    public final class VehicleInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final LayoutInflater inflater;

        public List<String> infoItems;

        public VehicleInfoAdapter(final ArrayList<String> list) {
            this.inflater = LayoutInflater.from(VehicleDetailActivity.this);
            this.infoItems = list;
        }
        @Override
        public final int getItemCount() {
            return infoItems.size();
        }

        // The first row is shown in the header layout, all others in the regular layout
        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            VehicleInfoViewHolder vHolder = (VehicleInfoViewHolder) holder;

            RelativeLayout firstLayout = vHolder.firstLayout;
            // Both branches set both visibilities because a recycled holder may last have shown
            // the other section.
            if (position == 0) {
                firstLayout.setVisibility(View.VISIBLE);
                vHolder.otherLayout.setVisibility(View.GONE);
                // When the trimmed row equals a decoded constant, a decoded fallback text is shown
                // instead of splitting the row.
                if (!infoItems.get(position).trim().equals(StringDecoder.decode(-116740324466016L))) {
                    vHolder.vehicleNumberView.setText(infoItems.get(position).split(StringDecoder.decode(-116963662765408L))[0]);
                    // The -1 limit keeps trailing empty strings, so index 1 exists even when the
                    // second half is empty: a row of A plus the separator splits to [A, ""], while
                    // a plain split would give only [A]. Both splits treat the separator as a
                    // regular expression and rely on neither half containing it.
                    vHolder.secondVehicleNumberView.setText(infoItems.get(position).split(StringDecoder.decode(-116963662765408L), -1)[1]);
                } else {
                    vHolder.vehicleNumberView.setText(StringDecoder.decode(-116744619433312L));
                }
            } else {
                firstLayout.setVisibility(View.GONE);
                vHolder.otherLayout.setVisibility(View.VISIBLE);
                if (!infoItems.get(position).trim().equals(StringDecoder.decode(-116821928844640L))) {
                    vHolder.subDataView.setText(infoItems.get(position).split(StringDecoder.decode(-116963662765408L))[0]);
                    vHolder.secondSubDataView.setText(infoItems.get(position).split(StringDecoder.decode(-116963662765408L), -1)[1]);
                } else {
                    vHolder.subDataView.setText(StringDecoder.decode(-116826223811936L));
                    vHolder.secondSubDataView.setText(StringDecoder.decode(-116886353354080L));
                }
            }

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = inflater.inflate(R.layout.vehicle_info_item, parent, false);
            return new VehicleInfoViewHolder(view);
        }

        public final class VehicleInfoViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout firstLayout;
            public RelativeLayout otherLayout;
            public TextView vehicleNumberView;
            public TextView secondVehicleNumberView;
            public TextView subDataView;
            public TextView secondSubDataView;

            public VehicleInfoViewHolder(View itemView) {
                super(itemView);
                firstLayout = itemView.findViewById(R.id.firslayout);
                otherLayout = itemView.findViewById(R.id.otherlayout);
                subDataView = itemView.findViewById(R.id.subdata);
                secondSubDataView = itemView.findViewById(R.id.ssubdata);
                secondVehicleNumberView = itemView.findViewById(R.id.svehiclenumber);
                vehicleNumberView = itemView.findViewById(R.id.vehiclenumber);
            }
        }
    }
}
