/*
 * Dispatches by the mode fixed at construction, casting host to the activity each branch expects.
 * Mode 0 starts the chosen exam with signSymbolsChosen false, mode 1 opens one RTO symbol detail,
 * and the default builds a category dialog on VehicleExpenseDetailsActivity. That dialog loads
 * category names from a file in the app's files directory, or, when the file is absent, seeds them
 * from categoryOptions and passes them to writeFilesDirFile. It then binds the names to a
 * CategoriesAdapter and shows the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Mode 0 clears signSymbolsChosen and starts the selected exam, and mode 1 opens an RTO symbol detail.
 * Any other value builds the category picker dialog.
 */
public final class ExamSymbolCategoryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * host must match the branch for mode: ExamPreparationOptionsActivity for 0,
     * RTOSymbolsActivity for 1, and VehicleExpenseDetailsActivity otherwise.
     */
    public final AppCompatActivity host;

    public ExamSymbolCategoryClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ExamPreparationOptionsActivity activity = (ExamPreparationOptionsActivity) host;
                // The flag is cleared before startSelectedExam, so that call already sees false.
                ExamPreparationOptionsActivity.signSymbolsChosen = false;
                activity.startSelectedExam();
                break;
            }
            case 1: {
                RTOSymbolsActivity activity = (RTOSymbolsActivity) host;
                activity.openDetail(StringDecoder.decode(-92589723360608L));
                break;
            }
            default: {
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) host;
                // A new Dialog is created on every click and stored in categoryDialog, replacing
                // the reference to any earlier one.
                activity.categoryDialog = new Dialog(activity);
                // Feature 1 is FEATURE_NO_TITLE and must come before setContentView.
                activity.categoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background leaves only the layout's own drawing visible,
                // without the default dialog background.
                activity.categoryDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                activity.categoryDialog.setContentView(R.layout.dialog_select_category);
                ImageView btnClose = activity.categoryDialog.findViewById(
                        R.id.close_btn);
                btnClose.setOnClickListener(new MultiClickListener(activity, 6));
                // A new list on every click, so reopening the dialog does not add the saved names
                // twice.
                activity.categoryNames = new ArrayList<>();
                File categoryFile = new File(
                        activity.getFilesDir(),
                                StringDecoder.decode(-119557823012192L));
                // Whether the file exists is all that picks the branch. An existing but empty file
                // is still read and split.
                if (categoryFile.exists()) {
                    // Load the saved category list from its file
                    StringBuilder builder = new StringBuilder();
                    // try-with-resources closes the reader even when readLine throws.
                    try (BufferedReader reader = new BufferedReader(
                                new FileReader(categoryFile))) {
                        // Lines are joined with no separator, so only the split below delimits
                        // entries.
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                    } catch (Exception e) {
                        // A read error is only logged. The partial or empty text is still split,
                        // and an empty string yields one empty entry.
                        e.printStackTrace();
                    }
                    // The two replacements and then the split turn the stored text into the list
                    // of category names.
                    activity.categoryNames.addAll(
                            Arrays.asList(builder.toString()
                                    .replace(StringDecoder.decode(-124162027953504L), StringDecoder.decode(-124170617888096L))
                                    .replace(
                                            StringDecoder.decode(-124174912855392L), StringDecoder.decode(-124183502789984L))
                                    .split(StringDecoder.decode(-124187797757280L))));
                } else {
                    // When no file exists yet, the list is seeded from categoryOptions and its
                    // toString() form is passed to writeFilesDirFile.
                    activity.categoryNames.addAll(Arrays.asList(activity.categoryOptions));
                    activity.writeFilesDirFile(activity.categoryNames.toString());
                }
                // Here the field categoriesRecycler holds the category list. Code using that field
                // must allow for this.
                activity.categoriesRecycler = activity.categoryDialog.findViewById(
                        R.id.list_category);
                // LinearLayoutManager with default settings gives a vertical scrolling list.
                activity.categoriesRecycler.setLayoutManager(new LinearLayoutManager(activity));
                // CategoriesAdapter is an inner class, so it is created through the activity
                // instance and keeps a reference to it. It receives the same list object that
                // categoryNames holds.
                RecyclerView.Adapter adapter = activity.new CategoriesAdapter(
                        activity.categoryNames);
                activity.categoriesRecycler.setAdapter(adapter);
                activity.categoryDialog.findViewById(
                        R.id.addcategory).setOnClickListener(
                        new MultiOwnerClickListener(3, activity));
                // The dialog is shown only after the list, adapter and add button are wired.
                activity.categoryDialog.show();
                break;
            }
        }
    }
}
