/*
 * Opens a saved license lookup. A tap reads the file at the tapped position, splits its text into
 * the static detail list shared with the activity, sets a flag and starts the detail screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.LicenseDetailActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;

public final class LicenseFileClickListener implements View.OnClickListener {
    public final LicenseInfoActivity.HistoryAdapter host;
    public final int index;

    public LicenseFileClickListener(LicenseInfoActivity.HistoryAdapter historyAdapter, int index) {
        this.host = historyAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        LicenseInfoActivity.HistoryAdapter adapter = this.host;
        int index = this.index;
        StringBuilder builder = new StringBuilder();
        // The shared list is replaced before reading, so a failed read leaves it empty instead of
        // holding the previous file's details.
        LicenseInfoActivity.vehicleDetails = new ArrayList<>();
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(adapter.items.get(index)))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine() strips line breaks, so all lines are joined into one string before
                // the split.
                builder.append(readLine);
            }
            ArrayList<String> arrayList = LicenseInfoActivity.vehicleDetails;
            String text = builder.toString();
            // Two replacements run on the joined text before the split; the resulting pieces, in
            // file order, become the detail entries.
            arrayList.addAll(Arrays.asList(text.replace(StringDecoder.decode(-29376394698080L), StringDecoder.decode(-29384984632672L)).replace(StringDecoder.decode(-29389279599968L), StringDecoder.decode(-29397869534560L)).split(StringDecoder.decode(-29402164501856L))));
            // The flag is set only after the list is filled, so a read failure skips both the flag
            // and the new screen.
            LicenseInfoActivity.showAdOnBack = true;
            adapter.activity.startActivity(new Intent(adapter.activity, LicenseDetailActivity.class));
        } catch (Exception e) {
            // Any failure, such as a missing file, is only logged and no screen opens.
            e.printStackTrace();
        }
    }
}
