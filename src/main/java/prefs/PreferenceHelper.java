/*
 * Static helpers that each open a private SharedPreferences file by name and write one string,
 * boolean or int under a key, using apply(), which commits asynchronously.
 */
package prefs;

import android.content.Context;

/** Writes one value into a named preferences file. */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static void save(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * putBoolean takes a primitive, so a null Boolean throws on unboxing.
     */
    public static void save(Context context, String file, String key, Boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes first here, unlike in the two save overloads.
     */
    public static void saveInt(int value, Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
