// Stands in for MaterialResources.isFontScaleAtLeast1_3 (material 1.5+; not in the served 1.2.1).
package resources;

import android.content.Context;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
