/*
 * Opens a location for a tapped office in a specific app. The tapped name is looked up in the
 * local office table, a value from the matching row is placed in a URI, and a view intent limited
 * to that app is started; if the app is disabled, its settings page opens instead.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.RTOInformationActivity;

public final class RtoItemClickListener implements AdapterView.OnItemClickListener {
    public final RTOInformationActivity activity;

    public RtoItemClickListener(RTOInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RTOInformationActivity activity = this.activity;
        try {
            // A missing package makes getApplicationInfo throw, which reaches the outer catch and
            // its toast.
            if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-89720685206880L), 0).enabled) {
                // The name comes from filteredItems, so position refers to the rows currently
                // shown after filtering.
                String officeName = activity.adapter.filteredItems.get(position);
                String officeCode;
                // The name is bound as a LIKE pattern, so a % or _ in it acts as a wildcard;
                // try-with-resources closes the cursor on both the success and the exception path.
                try (Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery("select * from rto_data where field2 like ?;", new String[]{officeName})) {
                    cursor.moveToFirst();
                    // Takes column 2 of the first matching row. With no match, moveToFirst returns
                    // false and getString throws, which the catch handles once the cursor closes.
                    officeCode = cursor.getString(2);
                }
                // The value taken from the row sits between two fixed parts to form the URI.
                Uri uri = Uri.parse(StringDecoder.decode(-89845239258464L) + officeCode + StringDecoder.decode(-89892483898720L));
                Intent intent = new Intent(StringDecoder.decode(-89896778866016L), uri);
                // Limiting the package means only that app can handle the intent; if it cannot,
                // startActivity throws and the catch shows a toast.
                intent.setPackage(StringDecoder.decode(-90012742983008L));
                activity.startActivity(intent);
                return;
            }
            Toast.makeText(activity, StringDecoder.decode(-90137297034592L), Toast.LENGTH_SHORT).show();
            Intent settingsIntent = new Intent(StringDecoder.decode(-90266146053472L));
            // Uri.fromParts builds the scheme-and-package URI that opens that app's details page.
            settingsIntent.setData(Uri.fromParts(StringDecoder.decode(-90463714549088L), StringDecoder.decode(-90498074287456L), null));
            activity.startActivity(settingsIntent);
        } catch (Exception e) {
            Toast.makeText(activity, StringDecoder.decode(-90622628339040L), Toast.LENGTH_SHORT).show();
        }
    }
}
