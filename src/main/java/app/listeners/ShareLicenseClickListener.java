/*
 * On click, reads the history file at the adapter's position, rewrites its text and opens a
 * chooser for an intent carrying it. The file's lines are joined and split on a decoded separator.
 * Each piece has two decoded substrings replaced and a decoded suffix appended. The app name and
 * package name are then added between further decoded strings before the text goes into the intent
 * extra. Any failure is only printed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import app.strings.StringDecoder;

public final class ShareLicenseClickListener implements View.OnClickListener {
    public final LicenseInfoActivity.HistoryAdapter holder;
    public final int position;

    public ShareLicenseClickListener(LicenseInfoActivity.HistoryAdapter historyAdapter, int position) {
        this.holder = historyAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        LicenseInfoActivity.HistoryAdapter historyAdapter = this.holder;
        int position = this.position;
        StringBuilder builder = new StringBuilder();
        // The static vehicleDetails list is replaced with an empty one on every click, before the
        // file is opened, even when reading then fails.
        LicenseInfoActivity.vehicleDetails = new ArrayList<>();
        // The item at position is handed to FileReader inside try-with-resources, so the reader
        // closes on every exit. A bad position or missing file is caught below.
        try (BufferedReader reader = new BufferedReader(new FileReader(historyAdapter.items.get(position)))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators, so lines are joined with nothing between them
                // before the split.
                builder.append(line);
            }
            // split treats the decoded separator as a regular expression and drops trailing empty
            // pieces.
            String[] parts = builder.toString().split(StringDecoder.decode(-28367077383520L));
            StringBuilder shareText = new StringBuilder();
            for (String part : parts) {
                // The two replacements run in order on each piece, so the second also sees text
                // produced by the first.
                shareText.append(part.replace(StringDecoder.decode(-28375667318112L), StringDecoder.decode(-28384257252704L))
                        .replace(StringDecoder.decode(-28388552220000L), StringDecoder.decode(-28397142154592L)));
                shareText.append(StringDecoder.decode(-28401437121888L));
            }
            Intent intent = new Intent(StringDecoder.decode(-28410027056480L));
            intent.setType(StringDecoder.decode(-28525991173472L));
            intent.putExtra(StringDecoder.decode(-28573235813728L),
                    shareText + StringDecoder.decode(-28684904963424L) + historyAdapter.activity.getResources().getString(R.string.app_name)
                    + StringDecoder.decode(-28925423132000L) + historyAdapter.activity.getPackageName());
            historyAdapter.activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-29324855090528L)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
