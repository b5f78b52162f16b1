/*
 * Handles clicks for three screens, chosen by kind, with the host cast to that screen's class: 0
 * goes back, 1 builds a text summary of a mileage calculation and offers it through a share
 * chooser, and any other value opens a rate dialog. A host that does not match its kind throws
 * ClassCastException on the cast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.BikeSubInfoActivity;
import bratanix.info.detailappvahan.MileageCalculatorActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.SettingsActivity;

import util.ListenerHelper;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public ClickActionListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent mileageShare;
        switch (this.kind) {
            case 0:
                // BikeSubInfoActivity back button
                BikeSubInfoActivity bikeActivity = (BikeSubInfoActivity) this.host;
                bikeActivity.onBackPressed();
                break;
            case 1:
                // MileageCalculatorActivity share button
                MileageCalculatorActivity calcActivity = (MileageCalculatorActivity) this.host;
                StringBuilder shareBuilder = new StringBuilder();
                // The text alternates decoded labels with the three raw input values, read at
                // click time, so it holds whatever the fields contain, even if empty.
                shareBuilder.append(app.strings.StringDecoder.decode(-62275844185440L))
                        .append(calcActivity.fuelAmountEdit.getText().toString())
                        .append(app.strings.StringDecoder.decode(-62460527779168L))
                        .append(calcActivity.totalFuelEdit.getText().toString())
                        .append(app.strings.StringDecoder.decode(-62580786863456L))
                        .append(calcActivity.travelKmEdit.getText().toString())
                        .append(app.strings.StringDecoder.decode(-62701045947744L));
                // Both ListenerHelper.appendText calls take the same builder in order, and the
                // cost per km text is appended after whatever they add.
                ListenerHelper.appendText(calcActivity.mileageText, shareBuilder, -62847074835808L);
                ListenerHelper.appendText(calcActivity.totalFuelText, shareBuilder, -62945859083616L);
                String shareText = shareBuilder.append(
                        calcActivity.costPerKmText.getText().toString()
                ).toString();
                // The intent's action, MIME type and extra key all come from decoded strings; the
                // chooser lets the user pick the receiving app each time.
                mileageShare = new Intent(app.strings.StringDecoder.decode(-63023168494944L));
                String mileageShareType = app.strings.StringDecoder.decode(-63139132611936L);
                mileageShare.setType(mileageShareType);
                String extraKey = app.strings.StringDecoder.decode(-63186377252192L);
                // The extra carries the summary followed by the app name and then the package
                // name, each after its own decoded separator.
                StringBuilder mileageExtraBuilder = new StringBuilder(shareText);
                mileageExtraBuilder.append(app.strings.StringDecoder.decode(-63298046401888L))
                        .append(calcActivity.getResources().getString(R.string.app_name))
                        .append(app.strings.StringDecoder.decode(-63525679668576L))
                        .append(calcActivity.getPackageName());
                mileageShare.putExtra(extraKey, mileageExtraBuilder.toString());
                calcActivity.startActivity(
                        Intent.createChooser(mileageShare, app.strings.StringDecoder.decode(-63925111627104L))
                );
                break;
            default:
                // SettingsActivity rate us button
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                Dialog rateDialog = new Dialog(settingsActivity);
                // requestWindowFeature must come before setContentView, or the platform throws;
                // dropping the title leaves only the layout's content.
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the layout's own shape show at the dialog's
                // edges.
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.app_rateus_dialog);
                ImageView laterBtn = rateDialog.findViewById(R.id.laterbtn);
                ImageView rateNowBtn = rateDialog.findViewById(R.id.ratenowbtn);
                // With the later button hidden, rate now is the only button; the dialog can still
                // be closed by back press, since a Dialog is cancelable by default.
                laterBtn.setVisibility(View.GONE);
                rateNowBtn.setOnClickListener(
                        new DialogActionListener(settingsActivity, rateDialog, 1)
                );
                rateDialog.show();
        }
    }
}
