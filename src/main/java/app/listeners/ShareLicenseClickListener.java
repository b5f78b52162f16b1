package app.listeners;

import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import app.strings.StringDecoder;

/**
 * Shares the saved record at position as plain text through the system chooser.
 */
public final class ShareLicenseClickListener implements View.OnClickListener {
    public final LicenseInfoActivity.HistoryAdapter holder;
    public final int position;

    public ShareLicenseClickListener(LicenseInfoActivity.HistoryAdapter historyAdapter, int i2) {
        this.holder = historyAdapter;
        this.position = i2;
    }

    public final void onClick(View view) {
        LicenseInfoActivity.HistoryAdapter historyAdapter = this.holder;
        int i2 = this.position;
        StringBuilder sb = new StringBuilder();
        // The static vehicleDetails list is replaced on every click, before the file is read.
        LicenseInfoActivity.vehicleDetails = new ArrayList<>();
        // items.get(position) names the file to read. A bad index or an unreadable file is
        // caught below, and then nothing is shared.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(historyAdapter.items.get(i2)))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without separators, so the split below sees the whole file as
                // one string.
                sb.append(line);
            }
            String[] parts = sb.toString().split(StringDecoder.decode(-28367077383520L));
            StringBuilder sb2 = new StringBuilder();
            for (String part : parts) {
                sb2.append(part.replace(StringDecoder.decode(-28375667318112L), StringDecoder.decode(-28384257252704L))
                        .replace(StringDecoder.decode(-28388552220000L), StringDecoder.decode(-28397142154592L)));
                sb2.append(StringDecoder.decode(-28401437121888L));
            }
            Intent intent = new Intent(StringDecoder.decode(-28410027056480L));
            intent.setType(StringDecoder.decode(-28525991173472L));
            // The shared text is the rebuilt record followed by the app name and the package name.
            intent.putExtra(StringDecoder.decode(-28573235813728L),
                    sb2 + StringDecoder.decode(-28684904963424L) + historyAdapter.activity.getResources().getString(R.string.app_name)
                    + StringDecoder.decode(-28925423132000L) + historyAdapter.activity.getPackageName());
            historyAdapter.activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-29324855090528L)));
        } catch (Exception e2) {
            // Any failure is only logged, and the user sees no message.
            e2.printStackTrace();
        }
    }
}
