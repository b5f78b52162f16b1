/*
 * Lists trending entries for one category that the launching Intent passes in. onCreate reads a
 * bundled JSON asset, walks its groups and their entries, and keeps an entry only when its group's
 * section and the chosen category form one of four fixed pairs. The kept items go to
 * TrendingAdapter, which inflates one card per item, picks an icon by the same four categories and
 * passes taps to TrendingDownloadListener with the row position. Any failure while reading or
 * parsing is swallowed, so the list shows whatever items were added before it.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.TrendingItem;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.ThirdOptionBackClickListener;
import app.listeners.ServiceHelper;
import app.listeners.TrendingDownloadListener;

public class TrendingInformationActivity extends AppCompatActivity {
    public RecyclerView trendingList;
    /**
     * Filled in onCreate before the adapter is created; the adapter then holds this same list.
     */
    public ArrayList<TrendingItem> trendingItems;
    /**
     * Category text from the Intent, used both to filter the JSON entries and to choose the row
     * icon.
     */
    public String category;
    public AdView adView;
    public FrameLayout adContainer;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_information);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        
        findViewById(R.id.back_btn).setOnClickListener(
                new ThirdOptionBackClickListener(TrendingInformationActivity.this,1));
		trendingItems = new ArrayList<>();

		// getExtras() is dereferenced directly, so the launching Intent has to carry extras.
		category = getIntent().getExtras().getString(StringDecoder.decode(-116061719633248L));

		((TextView) findViewById(R.id.tv1)).setText(category);
		try {
			String json = null;
			try {
				// Reads the asset into one buffer sized by available() and decodes it as UTF-8.
				InputStream is = getAssets().open(StringDecoder.decode(-116096079371616L));
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				json = new String(buffer, StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			} 	
			JSONObject root = new JSONObject(json);
			// The root holds an array of groups, and each group holds a section name and an array
			// of entries.
			JSONArray groups = root.getJSONArray(StringDecoder.decode(-116173388782944L));
			for (int i = 0; i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				// Value unused; the lookup still fails on entries missing this key
				group.getString(StringDecoder.decode(-116194863619424L));
				String section = group.getString(StringDecoder.decode(-116212043488608L));
				JSONArray entries = group.getJSONArray(StringDecoder.decode(-116263583096160L));
				for (int j = 0; j < entries.length(); j++) {
					JSONObject entry = entries.getJSONObject(j);
					String trendingText = entry.getString(StringDecoder.decode(-116315122703712L));
					String trendingNumber = entry.getString(StringDecoder.decode(-116336597540192L));
					TrendingItem trendingItem = null;
					// Only four section and category pairs select an entry; any other combination
					// leaves trendingItem null, and that entry is skipped.
					if (section.equals(StringDecoder.decode(-116366662311264L)) && category.equals(StringDecoder.decode(-115799726628192L))) {
						trendingItem = new TrendingItem();
					} else if (section.equals(StringDecoder.decode(-116435381788000L)) && category.equals(StringDecoder.decode(-115834086366560L))) {
						trendingItem = new TrendingItem();
					} else if (section.equals(StringDecoder.decode(-116495511330144L)) && category.equals(StringDecoder.decode(-115864151137632L))) {
						trendingItem = new TrendingItem();
					} else if (section.equals(StringDecoder.decode(-116564230806880L)) && category.equals(StringDecoder.decode(-115898510876000L))) {
						trendingItem = new TrendingItem();
					}
					if (trendingItem != null) {
						trendingItem.trendingText = trendingText;
						trendingItem.trendingNumber = trendingNumber;
						trendingItems.add(trendingItem);
					}
				}
			}
		} catch (Exception ignored) { }

        trendingList = findViewById(R.id.trending_list);
        // A vertical list that is not reversed, so items appear in JSON order.
        trendingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TrendingAdapter trendingAdapter = new TrendingAdapter(trendingItems);
        trendingList.setAdapter(trendingAdapter);
    }

    /**
     * Binds each TrendingItem to a card and attaches a click listener that receives this adapter
     * and the row position.
     */
    public final class TrendingAdapter extends RecyclerView.Adapter {

        public final ArrayList<TrendingItem> items;
        public final TrendingInformationActivity activity = TrendingInformationActivity.this;

        public TrendingAdapter(ArrayList<TrendingItem> itemList) {
            items = itemList;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_trending_item, parent, false);
            return new TrendingViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TrendingViewHolder holder = (TrendingViewHolder) viewHolder;
        	// The icon depends only on the screen's category, so every row shows the same one; a
        	// category outside the four leaves the image as inflated.
        	if (category.equals(StringDecoder.decode(-115799726628192L))) {
            	holder.typeImage.setImageResource(R.mipmap.dancer_icon);
            } else if (category.equals(StringDecoder.decode(-115834086366560L))) {
            	holder.typeImage.setImageResource(R.mipmap.man_icon);
            } else if (category.equals(StringDecoder.decode(-115864151137632L))) {
            	holder.typeImage.setImageResource(R.mipmap.woman_icon);
            } else if (category.equals(StringDecoder.decode(-115898510876000L))) {
            	holder.typeImage.setImageResource(R.mipmap.singer_icon);
            }
            holder.titleText.setText(items.get(position).trendingText);
            holder.countText.setText(items.get(position).trendingNumber);
            // The position is taken at bind time and passed with the adapter to the listener.
            holder.cardView.setOnClickListener(new TrendingDownloadListener(TrendingAdapter.this, position));
        }

        /**
         * Finds the four row views once per inflated row so that binding does not search the view
         * tree again.
         */
        public final class TrendingViewHolder extends RecyclerView.ViewHolder {

            public ImageView typeImage;
            public CardView cardView;
            public TextView titleText;
            public TextView countText;

            public TrendingViewHolder(View itemView) {
                super(itemView);
                typeImage = itemView.findViewById(R.id.typeimg);
                cardView = itemView.findViewById(R.id.fiaenu);
                titleText = itemView.findViewById(R.id.tredingtxt);
                countText = itemView.findViewById(R.id.tredingnumtxt);
            }
        }
    }
}
