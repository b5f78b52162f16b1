/*
 * Stand-in for androidx.activity's ComponentActivity under the R8 name g_2 that
 * LicenseGarageRunnable's default case uses: R8 merged the back-press fallback runnable of that
 * class into the app's switch class, and c(g_2) is the synthetic accessor it calls. The renamed
 * class is not in the real library, and no app job posts that case.
 */
package androidx.activity;

import android.app.Activity;

public class g_2 extends Activity {

    /** Runs the platform back press (the fallback when no back-press callback handles it). */
    public static void c(g_2 activity) {
        activity.platformBackPressed();
    }

    private void platformBackPressed() {
        super.onBackPressed();
    }
}
