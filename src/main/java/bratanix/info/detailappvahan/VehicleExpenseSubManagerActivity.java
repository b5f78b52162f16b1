/*
 * Lists the expense records stored under a folder named after the title passed in the starting
 * intent, filtered by month, year or a day range chosen in a spinner. Each record is a subfolder
 * holding a text file whose lines are joined and split on a delimiter into fields. refreshList
 * scans every subfolder and keeps those whose date field matches. It then sorts them with
 * ExpenseDateComparator by the date in the folder name, sums their amount field and hands them to
 * the inner ExpenseAdapter. onCreate sets up ads, the spinner and the default period, and
 * refreshList reruns on each resume and each spinner selection.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ads.AdRequestHelper;

import app.listeners.ActionClickListener;
import app.listeners.ExpenseDialogDismissRunnable;
import app.listeners.SubManagerAdLoadCallback;
import app.listeners.DocSelectExpenseOpenClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiOwnerClickListener;
import app.listeners.ServiceHelper;

@SuppressLint("SetTextI18n,SimpleDateFormat,DefaultLocale")
public class VehicleExpenseSubManagerActivity extends AppCompatActivity {
    public TextView dateText;
    public TextView totalText;
    public TextView infoText;
    public TextView titleText;
    public RecyclerView expenseList;
    /**
     * Current month and year, read by refreshList for the month and year filters and shown in
     * dateText.
     */
    public int selectedMonth,selectedYear;
    public Spinner sortSpinner;
    public AdView bannerAd;
    /**
     * Spinner labels; their positions 0, 1 and 2 select the month, year and range filters in
     * refreshList and in the selection listener.
     */
    public String[] sortOptions = {StringDecoder.decode(-126275151863136L),StringDecoder.decode(-126309511601504L),StringDecoder.decode(-126339576372576L)};
    /**
     * Rebuilt from scratch on every refreshList call, so an adapter created earlier keeps its own
     * older list.
     */
    public ArrayList<File> matchingFiles;

    /**
     * Inclusive bounds of the range filter, used when the spinner is at position 2; the two text
     * fields hold the same bounds formatted for display.
     */
    public int fromYear;
    public int fromMonth;
    public int fromDay;
    public int toYear;
    public int toMonth;
    public int toDay;
    public String fromDateText;
    public String toDateText;
    /**
     * Copies of the starting end date, kept apart from the public to fields.
     */
    public int initialToYear;
    public int initialToMonth;
    public int initialToDay;

    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_expense_sub_manager);

        // The loaded interstitial is delivered to SubManagerAdLoadCallback, which receives this
        // activity.
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full),
                interstitialRequest, new SubManagerAdLoadCallback(this));

        adContainer = findViewById(R.id.imp_ad_view_container);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));

        final AdRequest bannerRequest;
        AdRequest.Builder adRequestBuilder=AdRequestHelper.createBuilder(adContainer, bannerAd);
        bannerRequest = adRequestBuilder.build();

        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        int widthPixels = metrics.widthPixels;
        float density = metrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner size, e.g. 1080 px
        // at density 2.75 gives 392 dp after the int cast.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(bannerRequest);

        sortSpinner =  findViewById(R.id.sort_spinner);

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(this, R.layout.spinner_text, sortOptions);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        // Android delivers a selection callback for the initial item after layout, by which time
        // dateText and the date fields assigned further down onCreate are set.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The label shows the period matching the filter: zero-padded month with year,
                // year alone, or the from and to texts.
                if(sortSpinner.getSelectedItemPosition()==0)
                    dateText.setText(String.format(StringDecoder.decode(-125678151408992L),selectedMonth)+StringDecoder.decode(-125699626245472L)+selectedYear);
                else if(sortSpinner.getSelectedItemPosition()==1){
                    dateText.setText(StringDecoder.decode(-125708216180064L)+selectedYear);
                }else{
                    dateText.setText(fromDateText+StringDecoder.decode(-125712511147360L)+toDateText);
                }
                // Reloads so the list and total follow the newly chosen filter.
                refreshList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Month, year and day are each taken from the current time by formatting it with a pattern
        // and splitting on a separator, then picking pieces 1, 2 and 0.
        selectedMonth=Integer.parseInt(formatDate(System.currentTimeMillis(), StringDecoder.decode(-126369641143648L)).split(StringDecoder.decode(-126416885783904L))[1]);
        selectedYear=fromYear=Integer.parseInt(formatDate(System.currentTimeMillis(),StringDecoder.decode(-126425475718496L)).split(StringDecoder.decode(-126472720358752L))[2]);
        // The default range runs from the first day of the current month to today.
        fromMonth=selectedMonth;fromDay=1;   toYear=fromYear;  toMonth=selectedMonth;
        toDay = Integer.parseInt(formatDate(System.currentTimeMillis(), StringDecoder.decode(-126481310293344L)).split(StringDecoder.decode(-126528554933600L))[0]);

        initialToYear = toYear;
        initialToMonth = toMonth;
        initialToDay = toDay;

        // Each day and month is formatted separately with the same padding patterns and then
        // joined with the year.
        fromDateText=  String.format(StringDecoder.decode(-126537144868192L),fromDay)+StringDecoder.decode(-126558619704672L)+String.format(StringDecoder.decode(-126567209639264L),fromMonth)+StringDecoder.decode(-126588684475744L)+fromYear;
        toDateText=String.format(StringDecoder.decode(-126597274410336L),toDay)+StringDecoder.decode(-126618749246816L)+String.format(StringDecoder.decode(-126627339181408L),toMonth)+StringDecoder.decode(-126648814017888L)+toYear;

        dateText =  findViewById(R.id.dateinfo);
        // The date label's click handler receives this activity, so it can change the period
        // fields that refreshList reads.
        dateText.setOnClickListener(new ActionClickListener(this,6));
        totalText =  findViewById(R.id.totalinfo);
        titleText =  findViewById(R.id.tv1);
        Bundle extras=getIntent().getExtras();
        // The title is also the folder name refreshList reads records from, so it must be set
        // before the first refresh.
        titleText.setText(extras.getString(StringDecoder.decode(-126657403952480L)));

        findViewById(R.id.back_btn).setOnClickListener(new MultiClickListener(this,7));
        findViewById(R.id.add_data).setOnClickListener(new MultiOwnerClickListener(4,this));

        infoText =  findViewById(R.id.info_txt);
        expenseList =  findViewById(R.id.sub_expense_list);
        expenseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Instead of calling super, back shows a full-screen, transparent, non-cancelable dialog and
     * posts ExpenseDialogDismissRunnable with this activity and the dialog to run 1000 ms later.
     */
    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        new android.os.Handler().postDelayed(
                new ExpenseDialogDismissRunnable(this,dialog),
                1000);
        dialog.show();
    }


    @Override
    public final void onResume(){
        super.onResume();
        // Refreshing on each resume makes records added from another screen appear when the user
        // returns.
        refreshList();
    }

    /**
     * Formats with a fresh SimpleDateFormat in the default locale and time zone; the Calendar step
     * only turns the millisecond value into a Date.
     */
    public final String formatDate(long timestampInMillis, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampInMillis);
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }


    @SuppressLint("SetTextI18n")
    public final void refreshList(){
        // An empty list means any failure below leads to the empty-state branch rather than stale
        // results.
        matchingFiles = new ArrayList<>();
        try {

            // The records folder sits under the app's private files directory, in a subfolder
            // named by the title text.
            File directory = new File(getFilesDir()+StringDecoder.decode(-125459108076896L)+titleText.getText().toString());
            File[] files = directory.listFiles();
            // listFiles returns null when the folder does not exist, and requireNonNull then
            // throws into the outer catch, leaving matchingFiles empty.
            List<File> entries = Arrays.asList(Objects.requireNonNull(files));
            ArrayList<File> folders=new ArrayList<>(entries);

            // A failure in one folder (missing record file, too few fields, bad date) is caught
            // per iteration, so only that folder is skipped.
            for (int i = 0; i < folders.size(); i++) {
                StringBuilder text = new StringBuilder();

                try {
                    // Each entry's record is read from a fixed file name inside its folder. Lines are
                    // joined with no separator.
                    BufferedReader br = new BufferedReader(new FileReader(new File(folders.get(i), StringDecoder.decode(-119373139418464L))));
                    String line;

                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    br.close();


                    // Field 4 of a record holds its date, which is split again on a second
                    // delimiter: piece 1 is compared with the padded month and piece 2 with the
                    // year.
                    if(sortSpinner.getSelectedItemPosition()==0){//month
                        if (text.toString().split(StringDecoder.decode(-121679536856416L))[4].split(StringDecoder.decode(-124046063836512L))[1].equals(String.format(StringDecoder.decode(-126824907677024L),selectedMonth)+StringDecoder.decode(-126846382513504L))) {
                            if (text.toString().split(StringDecoder.decode(-121679536856416L))[4].split(StringDecoder.decode(-124046063836512L))[2].equals(selectedYear+StringDecoder.decode(-126867857349984L)))
                                matchingFiles.add(folders.get(i));
                        }
                    }
                    // The year filter checks only piece 2 of the date field.
                    if(sortSpinner.getSelectedItemPosition()==1){//year

                        if (text.toString().split(StringDecoder.decode(-121679536856416L))[4].split(StringDecoder.decode(-124046063836512L))[2].equals(selectedYear+StringDecoder.decode(-126889332186464L))) {
                            matchingFiles.add(folders.get(i));
                        }
                    }
                    // The range filter parses the record date with its inner delimiter replaced,
                    // so it fits the pattern used for the bounds.
                    if(sortSpinner.getSelectedItemPosition()==2){//range
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-126893627153760L));
                        Date recordDate = sdf.parse(text.toString().split(StringDecoder.decode(-121679536856416L))[4].replace(StringDecoder.decode(-124046063836512L),StringDecoder.decode(-126958051663200L)));
                        // The bounds are widened by one day so that the strict after and before
                        // tests still include both end days. SimpleDateFormat is lenient by
                        // default, so day 0 rolls back to the previous month's last day. For
                        // example, a range starting on day 1 of month 3 builds day 0 of month 3,
                        // which parses as the last day of month 2; a record dated day 1 of month 3
                        // is after it.
                        Date fromDate = sdf.parse((fromDay-1)+StringDecoder.decode(-126966641597792L)+fromMonth+StringDecoder.decode(-126975231532384L)+fromYear);
                        Date toDate = sdf.parse((toDay+1)+StringDecoder.decode(-126983821466976L)+toMonth+StringDecoder.decode(-126992411401568L)+toYear);

                        // Both record and bound dates are rebuilt for every folder, because the
                        // bounds read the current from and to fields.
                        if(recordDate!=null){
                            if(recordDate.after(fromDate)&&recordDate.before(toDate)){
                                matchingFiles.add(folders.get(i));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting happens only when something matched; an exception thrown by the comparator here
        // is not caught.
        if(matchingFiles.size()>0) {

            Collections.sort(matchingFiles, new ExpenseDateComparator());
            infoText.setVisibility(View.GONE);
            totalText.setVisibility(View.VISIBLE);
            expenseList.setVisibility(View.VISIBLE);

            // A new adapter is attached on every refresh, wrapping the list just built.
            final ExpenseAdapter adapter = new ExpenseAdapter(matchingFiles);
            expenseList.setAdapter(adapter);
            // Each matched record is read a second time to sum field 2, its amount. For example,
            // amounts 250 and 1200 give a total of 1450. A record whose amount is not an integer
            // is skipped by the catch and left out of the sum.
            int total=0;
            for(int i=0;i<matchingFiles.size();i++){
                StringBuilder text = new StringBuilder();
                try {
                    BufferedReader br = new BufferedReader(new FileReader(new File(matchingFiles.get(i), StringDecoder.decode(-119373139418464L))));
                    String line;

                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    br.close();
                    total+=Integer.parseInt(text.toString().split(StringDecoder.decode(-121679536856416L))[2]);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            // The total is shown after a decoded label prefix.
            totalText.setText(StringDecoder.decode(-127052540943712L)+total);
        }else{
            // With no matches the empty-state text replaces the list and total; the previous
            // adapter stays attached but hidden.
            infoText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.GONE);
            expenseList.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each record folder to a row, reading the folder's record file again on every bind.
     */
    public final class ExpenseAdapter extends RecyclerView.Adapter {
        public final ArrayList<File> items;
        /**
         * Outer activity instance, exposed for the listeners created in onBindViewHolder.
         */
        public final VehicleExpenseSubManagerActivity activity = VehicleExpenseSubManagerActivity.this;

        public ExpenseAdapter(ArrayList<File> items) {
            this.items = items;
        }

        public final class ExpenseViewHolder extends RecyclerView.ViewHolder {

            public TextView dateTextView;
            public  TextView timeTextView;
            public  TextView accountTextView;
            public  TextView amountTextView;
            public  TextView categoryTextView;
            public  TextView descriptionTextView;
            public  ImageView image1;
            public  ImageView image2;
            public  ImageView image3;
            public  LinearLayout childLayout;

            /**
             * Looks up all row views once, so that binding only sets text, images and visibility.
             */
            public ExpenseViewHolder(View itemView) {
                super(itemView);

                childLayout =  itemView.findViewById(R.id.child_linear);
                dateTextView =  itemView.findViewById(R.id.datetxt);
                timeTextView =  itemView.findViewById(R.id.timetxt);
                accountTextView =  itemView.findViewById(R.id.accounttxt);
                amountTextView =  itemView.findViewById(R.id.amounttxt);
                categoryTextView =  itemView.findViewById(R.id.categorytxt);
                descriptionTextView =  itemView.findViewById(R.id.descriptiontxt);
                image1 =  itemView.findViewById(R.id.img1);
                image2 =  itemView.findViewById(R.id.img2);
                image3 = itemView.findViewById(R.id.img3);

            }
        }

        @NonNull
        @Override
        public final ExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vehicle_expense_sub_item, parent, false);
            return new ExpenseViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // The holder is always an ExpenseViewHolder because onCreateViewHolder creates only
            // that type.
            ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;
            StringBuilder text = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File(items.get(position), StringDecoder.decode(-119373139418464L))));
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();

                // Fields map to views by index: 4 date, 5 time, 0 account, 2 amount (after a
                // prefix) and 1 category.
                viewHolder.dateTextView.setText(text.toString().split(StringDecoder.decode(-121679536856416L))[4]);
                viewHolder.timeTextView.setText(text.toString().split(StringDecoder.decode(-121679536856416L))[5]);
                viewHolder.accountTextView.setText(text.toString().split(StringDecoder.decode(-121679536856416L))[0]);
                viewHolder.amountTextView.setText(StringDecoder.decode(-125854245068128L)+text.toString().split(StringDecoder.decode(-121679536856416L))[2]);
                viewHolder.categoryTextView.setText(text.toString().split(StringDecoder.decode(-121679536856416L))[1]);

                // Field 3 is the description, and the row hides it when it equals a fixed marker
                // value.
                if(text.toString().split(StringDecoder.decode(-121679536856416L))[3].equals(StringDecoder.decode(-120949392416096L))){
                    viewHolder.descriptionTextView.setVisibility(View.GONE);
                }else{
                    viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
                    viewHolder.descriptionTextView.setText(text.toString().split(StringDecoder.decode(-121679536856416L))[3]);
                }

                // Up to three images are looked up by fixed names inside the record folder. Each
                // image view is shown or hidden on every bind, because a recycled holder would
                // otherwise keep the previous row's picture and visibility.
                File imgFile = new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121481968360800L) + StringDecoder.decode(-119433268960608L));
                if (imgFile.exists()) {
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121481968360800L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    viewHolder.image1.setImageBitmap(bitmap);
                }else {
                    viewHolder.image1.setVisibility(View.GONE);
                }
                imgFile = new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121576457641312L) + StringDecoder.decode(-119433268960608L));
                if (imgFile.exists()) {
                    viewHolder.image2.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121576457641312L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    viewHolder.image2.setImageBitmap(bitmap);
                }else {
                    viewHolder.image2.setVisibility(View.GONE);
                }
                imgFile = new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121670946921824L) + StringDecoder.decode(-119433268960608L));
                if (imgFile.exists()) {
                    viewHolder.image3.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(items.get(position) + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121670946921824L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    viewHolder.image3.setImageBitmap(bitmap);
                }else {
                    viewHolder.image3.setVisibility(View.GONE);
                }

            }catch(Exception e){
                e.printStackTrace();
            }

            // The click listener is set outside the try, so a row whose record failed to read can
            // still be clicked; it gets the adapter, the row position and the value 1.
            viewHolder.childLayout.setOnClickListener(new DocSelectExpenseOpenClickListener(this,position,1));
        }

        /**
         * The count follows the list given at construction, not later rebuilds in refreshList.
         */
        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

}
