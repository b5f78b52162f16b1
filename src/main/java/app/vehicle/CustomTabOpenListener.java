package app.vehicle;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import bratanix.info.detailappvahan.R;

import strings.StringDecoder;

public final class CustomTabOpenListener implements DialogInterface.OnClickListener {
    public final ChallanFetchTask owner;

    public CustomTabOpenListener(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChallanFetchTask task = owner;
        try {
            Intent intentCustomTab = new Intent("android.intent.action.VIEW");
            n.a_2 builder = new n.a_2();
            // OR with -16777216 (0xFF000000) forces the alpha byte to opaque, e.g. 0x00123456
            // becomes 0xFF123456.
            builder.a = Integer.valueOf(b0.a_2.b(task.activity, R.color.purple_700) | -16777216);
            // A freshly built intent has no extras, so this branch always runs.
            if (!intentCustomTab.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                a0.p_2.b(bundle, "android.support.customtabs.extra.SESSION", null);
                intentCustomTab.putExtras(bundle);
            }
            intentCustomTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer colorValueObj = builder.a;
            Bundle colorBundle = new Bundle();
            if (colorValueObj != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorValueObj.intValue());
            }
            // The toolbar color bundle is added even when empty; extras merge into those already
            // set.
            intentCustomTab.putExtras(colorBundle);
            intentCustomTab.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            n.d_2 customTabsIntent = new n.d_2(intentCustomTab);
            customTabsIntent.a(task.activity, Uri.parse(StringDecoder.decode(-70638145510752L)));
        } catch (Exception e) {
            Toast.makeText(task.activity, StringDecoder.decode(-70878663679328L), 0).show();
        }
    }
}
