// Stands in for play-services-basement's Wrappers / PackageManagerWrapper: package lookups for a
// context.
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrappers {
    public final Context context;

    private PackageManagerWrappers(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper on every call, unlike Wrappers.packageManager, which caches one.
     */
    public static PackageManagerWrappers forContext(Context context) {
        return new PackageManagerWrappers(context);
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
