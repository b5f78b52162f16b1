// Stands in for play-services-flags' loader of its flag preferences, which PreferencesHolder keeps.
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferencesLoader implements Callable<SharedPreferences> {
    public final Context context;

    public PreferencesLoader(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences("flags", Context.MODE_PRIVATE);
    }
}
