/*
 * Opens a saved vehicle report when a history entry is clicked. It reads the file at index from
 * the adapter's files list, joins its lines and parses them as JSON. It then passes the result to
 * the activity's simple parser and falls back to the detailed parser if that one throws.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import org.json.JSONObject;

public final class ReportFileClickListener implements View.OnClickListener {
    public final VehicleInfoActivity.VehicleHistoryAdapter holder;
    /**
     * The position in holder.files, fixed when the listener is created.
     */
    public final int index;

    @Override
    public final void onClick(final View view) {
        final VehicleInfoActivity.VehicleHistoryAdapter holder = this.holder;
        final int index = this.index;
        final StringBuilder sb = new StringBuilder();
        // infoList is replaced before reading, so it is reset even when the file then fails to
        // load.
        VehicleInfoActivity.infoList = new ArrayList<>();
        try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(holder.files.get(index)))) {
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            final JSONObject jsonObject = new JSONObject(sb.toString());
            try {
                holder.activity.parseSimpleVehicleAndOpen(jsonObject);
                return;
            }
            catch (final Exception ex) {
                ex.printStackTrace();
                holder.activity.parseVehicleDetailsAndOpen(jsonObject);
                return;
            }
        }
        catch (final Exception ex2) {
            // A read error, a JSON error or an exception from the fallback parser is only logged,
            // so the click then has no visible effect.
            ex2.printStackTrace();
        }
    }

    public ReportFileClickListener(final VehicleInfoActivity.VehicleHistoryAdapter holder, final int index) {
        this.holder = holder;
        this.index = index;
    }
}
