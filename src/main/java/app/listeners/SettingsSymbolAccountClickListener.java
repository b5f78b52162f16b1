/*
 * One click listener serving three screens, chosen by mode. Modes 0 and 1 each navigate in a
 * single step. The default mode builds the account picker dialog on VehicleExpenseDetailsActivity.
 * It fills the activity's accountNames either by reading and splitting the saved accounts file or,
 * on first use, by copying menuOptions and passing them to writeDataFile. It then binds the names
 * to accountsRecycler through AccountsAdapter and wires the close and add buttons before showing
 * the dialog. The dialog, list and recycler are all stored on activity fields, replacing any left
 * from an earlier click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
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
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One listener class shared by several screens. The mode picks the branch, and host must be the
 * activity class that branch casts to, or the cast throws ClassCastException.
 */
public final class SettingsSymbolAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public SettingsSymbolAccountClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens settings from the exam options screen and mode 1 opens an RTO symbol
        // detail. Any other value builds the account picker dialog.
        switch (mode) {
            case 0: {
                // Mode 0 needs an ExamPreparationOptionsActivity host, and starting settings from
                // it passes no extras.
                ExamPreparationOptionsActivity activity = (ExamPreparationOptionsActivity) host;
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                RTOSymbolsActivity activity = (RTOSymbolsActivity) host;
                // openDetail always receives the same decoded key, so every view using this
                // listener in mode 1 opens the same symbol detail.
                activity.openDetail(StringDecoder.decode(-92641262968160L));
                break;
            }
            default: {
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) host;
                // A new Dialog is created on every click and assigned to accountDialog, so the
                // field always refers to the most recently built one.
                activity.accountDialog = new Dialog(activity);
                // FEATURE_NO_TITLE must be requested before
                // setContentView, which throws if the order is reversed.
                activity.accountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves the layout's own background as the only
                // visible one.
                activity.accountDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                activity.accountDialog.setContentView(R.layout.dialog_select_account);
                ImageView btnClose = activity.accountDialog.findViewById(
                        R.id.close_btn);
                // The close button gets LocationOpenBackClickListener in mode 3 for this activity.
                btnClose.setOnClickListener(new LocationOpenBackClickListener(activity, 3));
                // A new list on every click, so reopening the dialog does not add the saved names
                // a second time.
                activity.accountNames = new ArrayList<>();
                // The file sits in the app's internal files directory under a decoded name, and
                // whether it exists is all that decides between the two branches below.
                File file = new File(activity.getFilesDir(), StringDecoder.decode(-119489103535456L));
                if (file.exists()) {
                    // Load the saved account list from its file
                    StringBuilder builder = new StringBuilder();
                    BufferedReader reader;
                    try {
                        reader = new BufferedReader(
                                new FileReader(file));
                        // Lines are joined with no separator, so the file's line breaks do not
                        // delimit entries. Only the split below does.
                        while (true) {
                            String line = reader.readLine();
                            // readLine returns null only at end of file, and every line it returns
                            // has its line terminator removed.
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                    } catch (Exception e) {
                        // A read error is only logged. The partial or empty text is still split,
                        // and an empty string splits into one empty entry.
                        e.printStackTrace();
                    }
                    // The two replacements and then the split turn the stored text into the list
                    // of account names.
                    activity.accountNames.addAll(
                            Arrays.asList(
                                    builder.toString()
                                            .replace(StringDecoder.decode(-124484150500704L), StringDecoder.decode(-124492740435296L))
                                            .replace(StringDecoder.decode(-124497035402592L), StringDecoder.decode(-124505625337184L))
                                            .split(StringDecoder.decode(-124509920304480L))));
                } else {
                    // When no file exists yet, the list is seeded from menuOptions and its
                    // toString() form is passed to writeDataFile.
                    activity.accountNames.addAll(Arrays.asList(activity.menuOptions));
                    // ArrayList.toString wraps the items in square brackets and joins them with a
                    // comma and a space, and that text is what writeDataFile receives.
                    activity.writeDataFile(activity.accountNames.toString());
                }
                activity.accountsRecycler = activity.accountDialog.findViewById(
                        R.id.list_account);
                // A vertical LinearLayoutManager has to be set, because a RecyclerView without a
                // layout manager lays out no rows.
                activity.accountsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                // AccountsAdapter is an inner class of the activity, hence the activity.new form,
                // and it receives the same list object held in accountNames.
                RecyclerView.Adapter adapter = activity.new AccountsAdapter(
                        activity.accountNames);
                activity.accountsRecycler.setAdapter(adapter);
                // The add button gets OpenOrBackClickListener in mode 4, with this activity as
                // host.
                activity.accountDialog.findViewById(
                        R.id.addaccount).setOnClickListener(
                        new OpenOrBackClickListener(activity, 4));
                // The dialog is shown only after the list, adapter and add button are wired.
                activity.accountDialog.show();
                break;
            }
        }
    }
}
