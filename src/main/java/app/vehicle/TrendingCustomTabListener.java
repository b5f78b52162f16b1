/*
 * Handles the positive button of the trending error alert. It builds a Custom Tabs VIEW intent by
 * hand, puts the session, instant-app, toolbar-color and share-state extras straight into the
 * Intent, points it at a fixed decoded address and starts it from the task's activity. Any
 * exception while building or starting it, such as no app being able to open the link, becomes a
 * short toast instead of a crash.
 */
package app.vehicle;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import bratanix.info.detailappvahan.R;

import app.strings.StringDecoder;

public final class TrendingCustomTabListener implements DialogInterface.OnClickListener {
    public final TrendingVehicleLookupTask owner;

    public TrendingCustomTabListener(TrendingVehicleLookupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TrendingVehicleLookupTask task = owner;
        try {
            Intent intentCustomTab = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
            // OR with -16777216 (0xFF000000) sets full alpha, e.g. 0x00ABCDEF becomes 0xFFABCDEF,
            // so the toolbar color is opaque.
            builder.setToolbarColor(ContextCompat.getColor(task.activity, R.color.purple_700) | -16777216);
            // The intent was just created with no extras, so this branch always adds the session
            // extra.
            if (!intentCustomTab.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                // The session key is present with a null binder, because no Custom Tabs session is
                // bound here.
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                intentCustomTab.putExtras(bundle);
            }
            intentCustomTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // toolbarColor is the Integer from the built params. The null check skips the extra
            // only when no color was set, and the builder above always sets one.
            Integer colorValueObj1 = builder.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (colorValueObj1 != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorValueObj1.intValue());
            }
            // The color bundle is merged even if empty; putExtras adds to the existing extras.
            intentCustomTab.putExtras(colorBundle);
            // SHARE_STATE_DEFAULT leaves the share action to the browser's own default.
            intentCustomTab.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", CustomTabsIntent.SHARE_STATE_DEFAULT);
            intentCustomTab.setData(Uri.parse(StringDecoder.decode(-79064871345504L)));
            ContextCompat.startActivity(task.activity, intentCustomTab, null);
        } catch (Exception e) {
            Toast.makeText(task.activity, StringDecoder.decode(-79335454285152L), Toast.LENGTH_SHORT).show();
        }
    }
}
