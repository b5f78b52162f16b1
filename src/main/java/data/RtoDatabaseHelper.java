/*
 * An SQLiteOpenHelper that creates and fills the RTO table the first time the database file is
 * opened; the version stays 1, so onUpgrade runs only if that number is raised.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The RTO office database. The table rto_data holds one row per office: field1 the office code,
 * field2 the name shown in the list (and searched), field3 the place text that the list's tap
 * puts into the map link. It is created on first open and filled from the bundled asset
 * rto_data.csv (a header line, then one office per line, comma-separated).
 */
public final class RtoDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rto_data.db";
    private static final String ASSET_NAME = "rto_data.csv";
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public RtoDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The application context is kept, so the helper never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rto_data (field1 TEXT, field2 TEXT, field3 TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET_NAME), StandardCharsets.UTF_8))) {
            // The first line names the columns.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                // The limit of 3 keeps later commas in the third field: "A1,North Office,Main
                // Road, Town" gives field3 "Main Road, Town".
                String[] fields = line.split(",", 3);
                // Blank or short lines are skipped rather than inserted with missing fields.
                if (fields.length < 3) {
                    continue;
                }
                ContentValues row = new ContentValues();
                row.put("field1", fields[0].trim());
                row.put("field2", fields[1].trim());
                row.put("field3", fields[2].trim());
                // insert returns -1 on failure instead of throwing, so a rejected row is dropped
                // without notice.
                db.insert("rto_data", null, row);
            }
        } catch (IOException e) {
            // Without the asset the table stays empty, and the list shows nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every row is rebuilt from the asset, so anything written to the table at runtime is lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS rto_data");
        onCreate(db);
    }
}
