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

import e.h_2;

import codec.StringDecoder;

import f3.e_2;
import f3.f_2;
import f3.g_2;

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

public class VehicleExpenseManagerActivity extends h_2 {
    public TextView infoText;
    public RecyclerView recyclerView;
    public static final int START_INDEX = 0;
    public FrameLayout adContainer;
    public g_2 bannerAd;
    public ArrayList<File> fileList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_expense_manager);
        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new g_2(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        e_2.a_2 builder1 = AdRequestHelper.createRequestBuilder(adContainer, bannerAd);
        e_2 adRequest1 = new e_2(builder1);
        DisplayMetrics adDisplayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        int adWidthPixels = (int) (adDisplayMetrics.widthPixels);
        float adDensity = adDisplayMetrics.density;
        int BANNER_WIDTH = (int) (adWidthPixels / adDensity);
        f_2 adSize = f_2.a(this, BANNER_WIDTH);
        bannerAd.setAdSize(adSize);
        bannerAd.a(adRequest1);
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new ActivityClickListener(this, 2));
        recyclerView = findViewById(R.id.vehicle_expense_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        infoText = findViewById(R.id.info_txt);
        View addData = findViewById(R.id.add_data);
        addData.setOnClickListener(new DialogOpenClickListener(this, 2));
        loadFiles();
    }

    public final void deleteRecursively(final File f) {
        // Children are deleted first, because File.delete does not remove a non-empty directory.
        // requireNonNull throws if listFiles returns null for an unreadable directory.
        if (f.isDirectory())
            for (final File c : Objects.requireNonNull(f.listFiles()))
                deleteRecursively(c);
        f.delete();
    }


    /**
     * Rebuilds both the file list and a new adapter on every call. If the directory is missing or
     * unreadable, the list stays empty and only the info text is shown.
     */
    public final void loadFiles() {
        fileList = new ArrayList<>();
        try {
            File file = new File(getFilesDir() + StringDecoder.decode(-125055381151072L));
            // listFiles returns null when the path is not a readable directory. requireNonNull
            // turns that into an exception, which the catch below logs.
            fileList.addAll(Arrays.asList(Objects.requireNonNull(file.listFiles())));
        } catch (final Exception e1) {
            e1.printStackTrace();
        }
        if (fileList.size() > 0) {
            infoText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Reverses whatever order listFiles returned. File does not guarantee that order to be
            // sorted.
            Collections.reverse(fileList);
            ExpenseFileAdapter adapter = new ExpenseFileAdapter(fileList);
            recyclerView.setAdapter(adapter);
        } else {
            infoText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final class ExpenseFileAdapter extends RecyclerView.d_2 {
        public final ArrayList<File> files;

        public ExpenseFileAdapter(final ArrayList<File> list) {
            this.files = list;
        }

        @Override
        public final int a() {
            return files.size();
        }

        // Shows the file name and wires the open and delete actions
        @Override
        public final void d(final RecyclerView.z holder, @SuppressLint("RecyclerView") final int position) {
            ExpenseFileViewHolder vHolder = (ExpenseFileViewHolder) holder;
            vHolder.nameText.setText(files.get(position).getName());
            vHolder.nameText.setOnClickListener(new DialogClickListener(1, this, vHolder));
            // The position is captured when the row is bound, which is why the lint check is
            // suppressed. After items are removed, rows must be rebound, as loadFiles does with a
            // fresh adapter, or listeners keep stale indices.
            vHolder.deleteButton.setOnClickListener(new ConfirmDeleteListener(this, position,
                    1));
        }

        @Override
        public final RecyclerView.z e(final RecyclerView parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_expense_item, parent, false);
            return new ExpenseFileViewHolder(view);
        }

        public final class ExpenseFileViewHolder extends RecyclerView.z {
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
