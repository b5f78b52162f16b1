/*
 * Serves two buttons of MainActivity. Kind 0 posts BuyFastagSellCarLinkRunnable in mode 1 for the
 * sell car button. Any other kind is the rate now action: it raises launchCount and saves it to
 * private shared preferences, then opens a URI made from a decoded prefix and this app's package
 * name, and finally dismisses rateDialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import app.strings.StringDecoder;
import util.HandlerHelper;

/**
 * Kind 0 defers an action on the main screen; any other kind records a rating tap, opens the store
 * page and closes the rating dialog.
 */
public final class SellCarRateNowClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public SellCarRateNowClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The runnable runs 250 ms after the tap, on the handler returned for sellCarBtn.
                HandlerHelper.handlerFor(mainActivity, mainActivity.sellCarBtn).postDelayed(new BuyFastagSellCarLinkRunnable(mainActivity, 1), 250L);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // The field is incremented before saving so the stored count and the field agree.
                // The extra flag is written only when the count becomes exactly 1.
                mainActivity2.launchCount++;
                // getSharedPreferences returns the same instance for the same name within the
                // process, so this edit shares data with every other use of that decoded name.
                SharedPreferences.Editor editor = mainActivity2.getSharedPreferences(StringDecoder.decode(-41874749529440L), Context.MODE_PRIVATE).edit();
                editor.putInt(StringDecoder.decode(-41913404235104L), mainActivity2.launchCount);
                if (mainActivity2.launchCount == 1) {
                    editor.putBoolean(StringDecoder.decode(-41960648875360L), true);
                }
                // apply() saves asynchronously; the store page opens without waiting for the
                // write.
                editor.apply();
                // The URI is the decoded prefix followed by getPackageName, so it always names
                // this app. If no activity handles the intent, startActivity throws
                // ActivityNotFoundException before the dialog is dismissed.
                mainActivity2.startActivity(new Intent(StringDecoder.decode(-41561216916832L), Uri.parse(StringDecoder.decode(-41677181033824L) + mainActivity2.getPackageName())));
                mainActivity2.rateDialog.dismiss();
                return;
        }
    }
}
