/*
 * Dialog button handler whose kind picks one of two actions on a target whose type depends on that
 * kind. Kind 0 casts the target to CityListActivity and starts a settings intent for the app's own
 * package with a request code, so the result returns to that activity. Other kinds cast it to
 * VehicleInfoLoader and build a Custom Tabs view intent by hand, adding the session, instant apps,
 * toolbar colour and share state extras before starting it from the loader's activity. The dialog
 * and the pressed button are not used.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.vehicle.VehicleInfoLoader;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.R;
import app.strings.StringDecoder;

/**
 * Kind 0 opens the app's settings screen from CityListActivity. Any other kind opens a page in a
 * Custom Tab for VehicleInfoLoader.
 */
public final class OpenExternalDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast in onClick, so a target that does not match kind throws
     * ClassCastException when the button is pressed.
     */
    public final Object target;

    public OpenExternalDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CityListActivity cityListActivity = (CityListActivity) this.target;
                // The Uri is built from a decoded scheme and the application's package name, with
                // no fragment.
                Uri settingsUri = Uri.fromParts(StringDecoder.decode(-19751372987744L), cityListActivity.getApplicationContext().getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(-19785732726112L));
                intent.setData(settingsUri);
                // Request code 103 identifies this return in onActivityResult. The settings screen
                // starts in this task, so its result is the user's and not an immediate cancel.
                cityListActivity.startActivityForResult(intent, 103);
                return;
            default:
                // Only the loader's activity field is used here, as the context for the colour
                // lookup, the start and the toast.
                VehicleInfoLoader vehicleInfoLoader = (VehicleInfoLoader) this.target;
                try {
                    Intent customTabIntent = new Intent("android.intent.action.VIEW");
                    CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                    // OR with -16777216 (0xFF000000) forces full alpha, so the toolbar colour is
                    // always opaque.
                    colorSchemeBuilder.setToolbarColor(ContextCompat.getColor(vehicleInfoLoader.activity, R.color.purple_700) | -16777216);
                    // A fresh intent never has this extra, so a null session is always added.
                    // Custom Tabs needs the key present even without a session.
                    if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                        customTabIntent.putExtras(sessionBundle);
                    }
                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // build() turns the builder into params, and only the toolbar colour is read
                    // back from them.
                    Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                    Bundle colorBundle = new Bundle();
                    // toolbarColor was set above, so the colour extra is always added.
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                    }
                    customTabIntent.putExtras(colorBundle);
                    // 0 is the default share state.
                    customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    customTabIntent.setData(Uri.parse(StringDecoder.decode(-87706345545056L)));
                    ContextCompat.startActivity(vehicleInfoLoader.activity, customTabIntent, null);
                    return;
                } catch (Exception unused) {
                    // Any exception while building or starting the intent, such as no activity
                    // able to handle it, becomes a short toast with a decoded message.
                    Toast.makeText(vehicleInfoLoader.activity, StringDecoder.decode(-87976928484704L), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
