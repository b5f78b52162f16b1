/*
 * Shows one category of road-sign symbols as a vertical list of label and icon rows, under an
 * adaptive banner ad. onCreate reads a title from the launching Intent and compares it with six
 * decoded strings to choose a pair of parallel label and drawable arrays. For four of the
 * categories it reverses both arrays in place before use. It then hands the pair to SymbolAdapter,
 * whose SymbolViewHolder binds position i of the labels and position i of the images into one row.
 * The arrays are instance fields, so each new activity instance starts from the declared order.
 */
package bratanix.info.detailappvahan;

import static app.strings.StringDecoder.decode;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.ServiceHelper;
import app.listeners.ToolbarActionClickListener;

import java.util.Arrays;
import java.util.Collections;

import ads.AdRequestHelper;

public class RTOSymbolsDetailActivity extends AppCompatActivity {

	public FrameLayout adContainer;
	public AdView adView;
	
	public TextView titleView;
	public RecyclerView recyclerView;
	public SymbolAdapter adapter;
	
	/**
	 * Each label array pairs by index with the image array declared after it, and the two must
	 * hold the same count (14, 12, 25, 21, 5 and 9 here), since the adapter sizes the list from
	 * the labels and indexes the images with the same position.
	 */
	public String informatoryLabels[] = { decode(-92688507608416l), decode(-92761522052448l), decode(-92813061660000l),
			decode(-92851716365664l), decode(-92907550940512l), decode(-92984860351840l), decode(-93053579828576l),
			decode(-93143774141792l), decode(-93208198651232l), decode(-93272623160672l), decode(-93354227539296l),
			decode(-93431536950624l), decode(-93513141329248l), decode(-93590450740576l) };
	
	public int informatoryImages[] = { R.drawable.informatory_1, R.drawable.informatory_2,
			R.drawable.informatory_3, R.drawable.informatory_4, R.drawable.informatory_5, R.drawable.informatory_6,
			R.drawable.informatory_7, R.drawable.informatory_8, R.drawable.informatory_9, R.drawable.informatory_10,
			R.drawable.informatory_11, R.drawable.informatory_12, R.drawable.informatory_13, R.drawable.informatory_14 };
	
	public String roadLabels[] = { decode(-93663465184608l), decode(-94269055573344l), decode(-94410789494112l),
			decode(-94582588185952l), decode(-94793041583456l), decode(-94999200013664l), decode(-95956977720672l),
			decode(-96515323469152l), decode(-96940525231456l), decode(-97644899868000l), decode(-98400814112096l),
			decode(-99453081099616l) };
	
	/**
	 * Position i here matches position i of roadLabels, so the drawable numbering is not the list
	 * order; the same holds for driverHandImages.
	 */
	public int roadImages[] = { R.drawable.road_5, R.drawable.road_2, R.drawable.road_1, R.drawable.road_3,
			R.drawable.road_4, R.drawable.road_6, R.drawable.road_7, R.drawable.road_8, R.drawable.road_9,
			R.drawable.road_10, R.drawable.road_11, R.drawable.road_12 };

	public String mandatoryLabels[] = { decode(-101231197560160l), decode(-101282737167712l),
			decode(-101325686840672l), decode(-101445945924960l), decode(-101540435205472l),
			decode(-101630629518688l), decode(-101742298668384l), decode(-101789543308640l),
			decode(-101952752065888l), decode(-102021471542624l), decode(-102098780953952l),
			decode(-102193270234464l), decode(-102240514874720l), decode(-102292054482272l),
			decode(-102347889057120l), decode(-102450968272224l), decode(-102523982716256l),
			decode(-102545457552736l), decode(-102639946833248l), decode(-102730141146464l),
			decode(-102824630426976l), decode(-102914824740192l), decode(-103043673759072l),
			decode(-103176817745248l), decode(-103271307025760l) };
	
	public int mandatoryImages[] = { R.drawable.mandatory_1, R.drawable.mandatory_2, R.drawable.mandatory_3,
			R.drawable.mandatory_4, R.drawable.mandatory_5, R.drawable.mandatory_6, R.drawable.mandatory_7,
			R.drawable.mandatory_8, R.drawable.mandatory_9, R.drawable.mandatory_10, R.drawable.mandatory_11,
			R.drawable.mandatory_12, R.drawable.mandatory_13, R.drawable.mandatory_14, R.drawable.mandatory_15,
			R.drawable.mandatory_16, R.drawable.mandatory_17, R.drawable.mandatory_18, R.drawable.mandatory_19,
			R.drawable.mandatory_20, R.drawable.mandatory_21, R.drawable.mandatory_22, R.drawable.mandatory_23,
			R.drawable.mandatory_24, R.drawable.mandatory_25 };

	public String cautionaryLabels[] = { decode(-103309961731424l), decode(-103395861077344l),
			decode(-103477465455968l), decode(-103550479900000l), decode(-103619199376736l),
			decode(-103696508788064l), decode(-103778113166688l), decode(-103842537676128l),
			decode(-103911257152864l), decode(-103975681662304l), decode(-104048696106336l),
			decode(-104147480354144l), decode(-104246264601952l), decode(-104319279045984l),
			decode(-104409473359200l), decode(-104495372705120l), decode(-104564092181856l),
			decode(-104628516691296l), decode(-104701531135328l), decode(-104761660677472l),
			decode(-104847560023392l) };
	
	public int cautionaryImages[] = { R.drawable.cautionary_1, R.drawable.cautionary_2, R.drawable.cautionary_3, R.drawable.cautionary_4,
			R.drawable.cautionary_5, R.drawable.cautionary_6, R.drawable.cautionary_7, R.drawable.cautionary_8,
			R.drawable.cautionary_9, R.drawable.cautionary_10, R.drawable.cautionary_11, R.drawable.cautionary_12,
			R.drawable.cautionary_13, R.drawable.cautionary_14, R.drawable.cautionary_15, R.drawable.cautionary_16,
			R.drawable.cautionary_17, R.drawable.cautionary_18, R.drawable.cautionary_19, R.drawable.cautionary_20,
			R.drawable.cautionary_21 };

	public String driverHandLabels[] = { decode(-104933459369312l), decode(-105135322832224l),
			decode(-105234107080032l), decode(-105534754790752l), decode(-105616359169376l) };
	
	public int driverHandImages[] = { R.drawable.driver_hand_1, R.drawable.driver_hand_4, R.drawable.driver_hand_2,
			R.drawable.driver_hand_3, R.drawable.driver_hand_5 };

	public String trafficPoliceLabels[] = { decode(-105818222632288l), decode(-106101690473824l),
			decode(-106526892236128l), decode(-106724460731744l), decode(-106917734260064l),
			decode(-107196907134304l), decode(-107347230989664l), decode(-107523324648800l),
			decode(-107892691836256l) };
	
	public int trafficPoliceImages[] = { R.drawable.trafic_police_1, R.drawable.trafic_police_2,
			R.drawable.trafic_police_3, R.drawable.trafic_police_4, R.drawable.trafic_police_5,
			R.drawable.trafic_police_6, R.drawable.trafic_police_7, R.drawable.trafic_police_8,
			R.drawable.trafic_police_9 };

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtosymbols_detail);
        
        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = adRequestBuilder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = ServiceHelper.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner API takes a width in density-independent pixels, so the pixel width
        // is divided by density and truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        findViewById(R.id.back_btn).setOnClickListener(new ToolbarActionClickListener(this, 2));
        
        titleView = findViewById(R.id.tv_title);
        Intent intent = getIntent();
		String title = intent.getStringExtra(decode(-92280485715296l));
		titleView.setText(title);
		
		// The category is chosen by comparing the text read back from the title view; if no branch
		// matches, adapter stays null and the RecyclerView is given no adapter, so no rows appear.
		if(titleView.getText().equals(decode(-92546773687648l))) {
			// Arrays.asList returns a list view backed by the array, so Collections.reverse
			// reorders mandatoryLabels itself; reverseArray must then reverse the images too, or
			// every label would show another sign's icon.
			Collections.reverse(Arrays.asList(mandatoryLabels));
			reverseArray(mandatoryImages);
			adapter = new SymbolAdapter(mandatoryLabels, mandatoryImages);
		}
		else if(titleView.getText().equals(decode(-92641262968160l))) {
			Collections.reverse(Arrays.asList(cautionaryLabels));
			reverseArray(cautionaryImages);
			adapter = new SymbolAdapter(cautionaryLabels, cautionaryImages);
		}
		else if(titleView.getText().equals(decode(-92589723360608l))) {
			Collections.reverse(Arrays.asList(informatoryLabels));
			reverseArray(informatoryImages);
			adapter = new SymbolAdapter(informatoryLabels, informatoryImages);
		}
		else if(titleView.getText().equals(decode(-92482349178208l))) {
			// Road and driver-hand symbols are shown in declared order, without the reversal the
			// other categories get.
			adapter = new SymbolAdapter(roadLabels, roadImages);
		}
		else if(titleView.getText().equals(decode(-92422219636064l))) {
			adapter = new SymbolAdapter(driverHandLabels, driverHandImages);
		}
		else if(titleView.getText().equals(decode(-92323435388256l))) {
			Collections.reverse(Arrays.asList(trafficPoliceLabels));
			reverseArray(trafficPoliceImages);
			adapter = new SymbolAdapter(trafficPoliceLabels, trafficPoliceImages);
		}

		recyclerView = findViewById(R.id.rto_list_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
	}

	// Reverses the array in place.
	public static void reverseArray(int[] data) {
		// Swaps position i with its mirror length - i - 1 for the first half only: for length 5 it
		// swaps 0 with 4 and 1 with 3 and leaves index 2 alone, while a zero-length array runs no
		// iterations.
		for(int i = 0; i < data.length / 2; i++) {
			int temp = data[i];
			data[i] = data[data.length - i - 1];
			data[data.length - i - 1] = temp;
		}
	}
	
	/**
	 * Adapter over two parallel arrays that it keeps by reference, so it shows whatever order the
	 * caller left them in; row count comes from labels, and imageIds must be at least as long or
	 * binding throws ArrayIndexOutOfBoundsException.
	 */
	public final class SymbolAdapter extends RecyclerView.Adapter {

		public String labels[];
		public int imageIds[];
		
		public SymbolAdapter(String labels[], int imageIds[]) {
			this.labels = labels;
			this.imageIds = imageIds;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
			// Inflated with attachToRoot false because the RecyclerView adds the row view itself;
			// the parent is still passed so the row's layout parameters are resolved against it.
			return new SymbolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rto_symbol_list_row,
					parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			SymbolViewHolder symbolHolder = (SymbolViewHolder) holder;
			// The holder is cast back to SymbolViewHolder, which is safe because
			// onCreateViewHolder is the only place holders are made and it only makes this type.
			symbolHolder.titleView.setText(labels[position]);
			symbolHolder.iconView.setImageResource(imageIds[position]);
		}

		@Override
		public int getItemCount() {
			return labels.length;
		}
		
		/**
		 * Looks up the row's text and image views once when the row is created, so rebinding a
		 * recycled row only sets new content.
		 */
		public final class SymbolViewHolder extends RecyclerView.ViewHolder {

			public TextView titleView;
			public ImageView iconView;
			
			public SymbolViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.text_list);
				iconView = itemView.findViewById(R.id.img_list);
			}
		}
	}
}
