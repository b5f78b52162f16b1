package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.RTOInformationActivity;

/**
 * Opens the RTO office picked from the list in one specific app. If that app is disabled, it sends
 * the user to the app's settings page instead.
 */
public final class RtoItemClickListener implements AdapterView.OnItemClickListener {
    public final RTOInformationActivity activity;

    public RtoItemClickListener(RTOInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RTOInformationActivity activity = this.activity;
        try {
            // getApplicationInfo throws when the package is not installed, and the catch below
            // only shows a toast.
            if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-89720685206880L), 0).enabled) {
                String str = activity.adapter.filteredItems.get(position);
                String string;
                try (Cursor rawQuery = activity.dbHelper.getReadableDatabase().rawQuery("select * from rto_data where field2 like ?;", new String[]{str})) {
                    rawQuery.moveToFirst();
                    // Takes column 2 of the first matching row. With no match, moveToFirst returns
                    // false and getString throws, which the catch handles once the cursor closes.
                    string = rawQuery.getString(2);
                }
                Uri parse = Uri.parse(StringDecoder.decode(-89845239258464L) + string + StringDecoder.decode(-89892483898720L));
                Intent intent = new Intent(StringDecoder.decode(-89896778866016L), parse);
                intent.setPackage(StringDecoder.decode(-90012742983008L));
                activity.startActivity(intent);
                return;
            }
            Toast.makeText(activity, StringDecoder.decode(-90137297034592L), Toast.LENGTH_SHORT).show();
            Intent intent2 = new Intent(StringDecoder.decode(-90266146053472L));
            intent2.setData(Uri.fromParts(StringDecoder.decode(-90463714549088L), StringDecoder.decode(-90498074287456L), null));
            activity.startActivity(intent2);
        } catch (Exception e) {
            Toast.makeText(activity, StringDecoder.decode(-90622628339040L), Toast.LENGTH_SHORT).show();
        }
    }
}
