/*
 * Click handler whose behaviour depends on the action code given at construction. Code 0 treats
 * the target as LicenseInfoActivity and launches an intent built from decoded action and extra
 * strings, including Locale.ENGLISH as one extra value. Any other code treats the target as a
 * Dialog and dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.LicenseInfoActivity;

import java.util.Locale;

public final class ChooserClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ChooserClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                LicenseInfoActivity activity = (LicenseInfoActivity) target;
                Intent intent = new Intent(StringDecoder.decode(-31974849912160L));
                intent.putExtra(StringDecoder.decode(-32142353636704L), StringDecoder.decode(-32296972459360L));
                intent.putExtra(StringDecoder.decode(-32339922132320L), Locale.ENGLISH);
                intent.putExtra(StringDecoder.decode(-32468771151200L), StringDecoder.decode(-32589030235488L));
                try {
                    // The result comes back to the activity tagged with request code 200. If no
                    // app can handle the intent, the exception is caught and a toast is shown
                    // instead.
                    activity.startActivityForResult(intent, 200);
                } catch (Exception e) {
                    Toast.makeText(activity, StringDecoder.decode(-32649159777632L), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
        }
    }
}
