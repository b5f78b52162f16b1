/*
 * Shows a searchable list of the field2 values of the rto_data table under an adaptive banner ad.
 * onCreate loads the ad, copies every field2 value through the RtoDataStore singleton into a list
 * and hands it to RtoSearchAdapter. Each keystroke in searchInput then reaches the adapter through
 * searchWatcher and narrows the visible rows. The adapter field is shared by the watcher and
 * onBackPressed, so it must be set before the watcher is registered. A back press first resets the
 * search if it holds non-blank text, and only finishes the activity when it is blank.
 */
package bratanix.info.detailappvahan;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import data.RtoDataStore;

import app.listeners.RTOInformationKeyboardListener;
import app.listeners.RtoItemClickListener;
import app.listeners.ServiceHelper;

import data.RtoDatabaseHelper;

import java.util.ArrayList;

public class RTOInformationActivity extends AppCompatActivity {
    public ListView listView;
    public RtoDatabaseHelper dbHelper;
    public EditText searchInput;
    public RtoSearchAdapter adapter;

    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Only onTextChanged does any work, and it dereferences adapter, so this watcher may only be
     * attached after adapter is assigned, which onCreate does last.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Each change refilters from the full list using the whole current text, not only the
            // characters that changed.
            adapter.filter(text.toString());
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rtoinformation);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The anchored adaptive size needs the width in dp: widthPixels / density, e.g. 1080 px at
        // density 3.0 gives 360; the int cast truncates any fraction.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        listView = findViewById(R.id.list_rto);
        searchInput = findViewById(R.id.inputSearch);

        // Track soft keyboard visibility through layout changes of the root view. The library
        // throws when the window's soft input mode is SOFT_INPUT_ADJUST_NOTHING, and removes its
        // layout listener when this activity is destroyed.
        RTOInformationKeyboardListener keyboardHandler = new RTOInformationKeyboardListener(this);
        KeyboardVisibilityEvent.setEventListener(this, keyboardHandler);

        // Creates the singleton lazily so later launches of this screen reuse the same store and
        // its openHelper.
        if (RtoDataStore.instance == null) {
            RtoDataStore.instance = new RtoDataStore(this);
        }
        RtoDataStore dataStore = RtoDataStore.instance;
        // Opens a readable handle into the store's shared database field, which is closed again
        // once the column has been copied below.
        dataStore.database = dataStore.openHelper.getReadableDatabase();
        ArrayList<String> allData = new ArrayList<>();
        Cursor cursor = dataStore.database.rawQuery("SELECT field2 FROM rto_data", null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop does
        // not run and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allData.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        SQLiteDatabase database = dataStore.database;
        if (database != null) {
            database.close();
        }

        this.dbHelper = new RtoDatabaseHelper(this);
        ArrayList<String> rowNames = new ArrayList<>();
        Cursor helperCursor = this.dbHelper.getReadableDatabase().rawQuery("select * from rto_data", null);
        helperCursor.moveToFirst();
        while (!helperCursor.isAfterLast()) {
            try {
                rowNames.add(helperCursor.getString(1));
                helperCursor.moveToNext();
            } catch (Exception unused) {
            }
        }
        // The adapter receives allData, not rowNames, so the list shows the field2 values.
        RtoSearchAdapter rtoSearchAdapter = new RtoSearchAdapter(this, allData);
        this.adapter = rtoSearchAdapter;
        this.listView.setAdapter(rtoSearchAdapter);
        listView.setOnItemClickListener(new RtoItemClickListener(this));
        // Registered last, once adapter is non-null, because the watcher calls adapter.filter.
        searchInput.addTextChangedListener(searchWatcher);
    }

    /**
     * Keeps the full list in allItems and the visible subset in filteredItems; getCount and
     * getView read only filteredItems, so a position always indexes the filtered list.
     */
    public static final class RtoSearchAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public final ArrayList<String> allItems;
        public ArrayList<String> filteredItems;

        public static final class ViewHolder {
            public TextView title;
        }

        public RtoSearchAdapter(Context context, ArrayList<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.allItems = items;
            ArrayList<String> shownItems = new ArrayList<>();
            // A separate list is needed because filter clears filteredItems; if both fields held
            // the same list, clearing would also empty allItems.
            this.filteredItems = shownItems;
            shownItems.addAll(items);
        }

        /**
         * Case-insensitive substring match using the default locale, e.g. query "abc" keeps
         * "xABCy" and drops "ab-c"; an empty query restores every item, and notifyDataSetChanged
         * makes the ListView redraw.
         */
        public final void filter(String query) {
            this.filteredItems.clear();
            if (query.isEmpty()) {
                this.filteredItems.addAll(this.allItems);
            } else {
                String lowerQuery = query.toLowerCase();
                for (String item : this.allItems) {
                    if (item.toLowerCase().contains(lowerQuery)) {
                        this.filteredItems.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return this.filteredItems.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns the boxed position rather than the row text; the text for a position is
            // filteredItems.get(position).
            return Integer.valueOf(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint("InflateParams")
        public final View getView(int position, View convertView, ViewGroup parent) {
            View row;
            ViewHolder viewHolder;
            // Recycles rows: a new row is inflated once and its TextView cached in a ViewHolder
            // tag, so reused rows skip findViewById.
            if (convertView == null) {
                // Inflating with a null parent means the row's root layout parameters from XML are
                // not applied; the lint warning for this is suppressed above.
                row = this.inflater.inflate(R.layout.rtoitem_data, null);
                viewHolder = new ViewHolder();
                viewHolder.title = row.findViewById(R.id.text1);
                row.setTag(viewHolder);
            } else {
                row = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(this.filteredItems.get(position));
            return row;
        }
    }

    /**
     * Has the public void (View) shape that an android:onClick attribute requires, and behaves
     * exactly like the system back key.
     */
    public void back_btn(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Text made only of whitespace counts as blank after trim(), so such a back press finishes
        // instead of resetting.
        if (this.searchInput.getText().toString().trim().length() > 0) {
            // setText also fires searchWatcher, so the list is refiltered here and then again by
            // the explicit filter call on the next line.
            this.searchInput.setText(StringDecoder.decode(-89712095272288L));
            this.adapter.filter(StringDecoder.decode(-89716390239584L));
            return;
        }
        finish();
    }
}
