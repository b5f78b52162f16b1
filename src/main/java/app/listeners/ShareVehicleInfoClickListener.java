/*
 * Shares one saved vehicle record as plain text. On tap it reads the file at position in the
 * adapter's files list and parses it as JSON. The activity then fills the static
 * VehicleInfoActivity.infoList, and that list is joined into a message sent through a chooser.
 * Because the list is shared static state, it is replaced before each read.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import org.json.JSONObject;

public final class ShareVehicleInfoClickListener implements View.OnClickListener {
    public final int position;
    public final VehicleInfoActivity.VehicleHistoryAdapter holder;

    public ShareVehicleInfoClickListener(VehicleInfoActivity.VehicleHistoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VehicleInfoActivity.VehicleHistoryAdapter holder = this.holder;
        int position = this.position;
        StringBuilder builder = new StringBuilder();
        // The list is reset before reading so entries from an earlier record never appear; if the
        // read or parse fails, the list stays empty.
        VehicleInfoActivity.infoList = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader(
                            holder.files.get(position)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine drops line terminators, so the file content is joined into one string;
                // JSON parsing is unaffected because whitespace between tokens is optional.
                builder.append(line);
            }
            JSONObject object = new JSONObject(builder.toString());
            try {
                holder.activity.parseVehicleFields(object);
            } catch (Exception e) {
                // Fall back to the static parser when the detailed one fails
                VehicleInfoActivity.fillInfoList(object);
            }
            StringBuilder text = new StringBuilder();
            // The separator is appended after every entry, the last one included, before the app
            // name and package name are added.
            for (int i = 0; i < VehicleInfoActivity.infoList.size(); i++) {
                text.append(VehicleInfoActivity.infoList.get(i));
                text.append(
                        StringDecoder.decode(
                                -127812750155104L));
            }
            Intent sendIntent = new Intent(
                    StringDecoder.decode(-127821340089696L));
            sendIntent.setType(StringDecoder.decode(-127937304206688L));
            sendIntent.putExtra(StringDecoder.decode(-127984548846944L), text + StringDecoder.decode(
                    -128096217996640L) + holder.activity.getResources().getString(R.string.app_name) + StringDecoder.decode(
                    -128332441197920L) + holder.activity.getPackageName());
            holder.activity.startActivity(
                    Intent.createChooser(
                            sendIntent,
                            StringDecoder.decode(-128731873156448L)));
        } catch (Exception e) {
            // A missing file, invalid JSON or a failure in the fallback parser all land here: the
            // trace is printed and no chooser opens.
            e.printStackTrace();
        }
    }
}
