/*
 * Positive-button listener of the challan error alert. It builds a Custom Tabs intent by hand,
 * setting the session, instant-apps, toolbar-color and share-state extras under the library's key
 * strings, then opens a fixed page. Any failure, including no app able to handle the intent, ends
 * in a toast.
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

public final class ChallanCustomTabListener implements DialogInterface.OnClickListener {
    public final ChallanFetchTask owner;

    public ChallanCustomTabListener(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are unused. The task supplies the activity that serves both as the
        // color source and as the launching context.
        ChallanFetchTask task = owner;
        try {
            Intent intentCustomTab = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
            // OR with -16777216 (0xFF000000) forces the alpha byte to opaque, e.g. 0x00123456
            // becomes 0xFF123456.
            builder.setToolbarColor(ContextCompat.getColor(task.activity, R.color.purple_700) | -16777216);
            // A freshly built intent has no extras, so this branch always runs.
            if (!intentCustomTab.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                // A session extra holding a null binder is what marks the intent as a Custom Tabs
                // request to browsers that support it, even with no bound session.
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                intentCustomTab.putExtras(bundle);
            }
            intentCustomTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // toolbarColor is the opaque color set on the builder above; the null check covers the
            // case where no color was set.
            Integer colorValueObj = builder.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (colorValueObj != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorValueObj.intValue());
            }
            // The toolbar color bundle is added even when empty; extras merge into those already
            // set.
            intentCustomTab.putExtras(colorBundle);
            // SHARE_STATE_DEFAULT leaves it to the browser whether a share action is shown.
            intentCustomTab.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", CustomTabsIntent.SHARE_STATE_DEFAULT);
            intentCustomTab.setData(Uri.parse(StringDecoder.decode(-70638145510752L)));
            ContextCompat.startActivity(task.activity, intentCustomTab, null);
        } catch (Exception e) {
            Toast.makeText(task.activity, StringDecoder.decode(-70878663679328L), Toast.LENGTH_SHORT).show();
        }
    }
}
