/*
 * Holds one SQLiteOpenHelper for the RTO database plus a slot for the open database; the static
 * instance is shared, with no locking or lazy creation here.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shared access to the RTO office database. RTOInformationActivity creates the single instance
 * on first use, opens database from openHelper, reads the office names and closes it again.
 */
public final class RtoDataStore {
    public static RtoDataStore instance;

    public final SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public RtoDataStore(Context context) {
        this.openHelper = new RtoDatabaseHelper(context);
    }
}
