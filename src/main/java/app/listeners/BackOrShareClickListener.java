/*
 * Sends a click to one of three screens by type. Two types simply go back; the third builds a text
 * summary of the resale details and hands it to the system share chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleResaleValueDetailActivity;

// Click handlers for several activities, selected by `type`:
//   0 → LicenseInfoActivity back
//   1 → MyDocumentsActivity back
//   other → VehicleResaleValueDetailActivity: shares the resale details as text
public final class BackOrShareClickListener implements View.OnClickListener {
    private final int type;
    private final AppCompatActivity host;

    public BackOrShareClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be the activity type that matches `type`, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0: {
                LicenseInfoActivity activity = (LicenseInfoActivity) host;
                // onBackPressed runs the activity's normal back handling, the same as the system
                // back key.
                activity.onBackPressed();
                break;
            }
            case 1: {
                MyDocumentsActivity activity = (MyDocumentsActivity) host;
                activity.onBackPressed();
                break;
            }
            default: {
                // The summary reads the fields at tap time, in this order: maker, model, variant,
                // year, km, price, then value. Each field is followed by its own decoded
                // separator, so changing the order means moving the separators with it.
                VehicleResaleValueDetailActivity activity =
                        (VehicleResaleValueDetailActivity) host;
                // The action, MIME type and extra key are all decoded strings. The text joins each
                // field's current text with decoded separators, and ends with the app name and
                // package name.
                Intent shareIntent = new Intent();
                // The intent names no component, so the system picks the target apps by its action
                // and type.
                shareIntent.setAction(
                        StringDecoder.decode(-150593256693088L));
                shareIntent.setType(
                        StringDecoder.decode(-150709220810080L));
                // An empty field yields "", so its separator still appears in the shared text.
                shareIntent.putExtra(
                        StringDecoder.decode(-150756465450336L),
                        new StringBuilder()
                        .append(activity.makerText.getText().toString())
                        .append(StringDecoder.decode(-150868134600032L))
                        .append(activity.modelText.getText().toString())
                        .append(StringDecoder.decode(-150876724534624L))
                        .append(activity.variantText.getText().toString())
                        .append(StringDecoder.decode(-150885314469216L))
                        .append(activity.yearText.getText().toString())
                        .append(StringDecoder.decode(-150966918847840L))
                        .append(activity.kmText.getText().toString())
                        .append(StringDecoder.decode(-151005573553504L))
                        .append(activity.priceText.getText().toString())
                        .append(StringDecoder.decode(-151065703095648L))
                        .append(activity.valueText.getText().toString())
                        .append(StringDecoder.decode(-151125832637792L))
                        .append(activity.getResources().getString(R.string.app_name))
                        .append(StringDecoder.decode(-151417890413920L))
                        .append(activity.getPackageName()).toString());
                // createChooser shows the system picker on every share, even when the user has set
                // a default app.
                activity.startActivity(Intent.createChooser(shareIntent,
                        StringDecoder.decode(-151817322372448L)));
                break;
            }
        }
    }
}
