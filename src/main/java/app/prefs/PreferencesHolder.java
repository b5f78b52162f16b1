/*
 * Loads SharedPreferences once through c_2.a and a PreferencesLoader and keeps it in a static
 * field. Later calls return that instance whatever context they pass.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import x4.c_2;

public final class PreferencesHolder {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        // Locking makes concurrent first calls wait, so only one load runs.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = c_2.a(new PreferencesLoader(context));
            }
            return preferences;
        }
    }
}
