/*
 * Click handler shared by two MainActivity buttons: mode 0 acts at once inside the click, and
 * other modes defer a LicenseGarageRunnable.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import app.strings.StringDecoder;
import util.HandlerHelper;

/**
 * One listener class serves two buttons. Mode 0 opens a fixed page in a custom tab, and every
 * other mode takes the default branch.
 */
public final class AnalyticsGarageClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public AnalyticsGarageClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // No delay on this branch: the decoded link opens in the custom tab during the
                // click itself.
                mainActivity.openCustomTab(StringDecoder.decode(-62069685755232L));
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Handler handler = HandlerHelper.handlerFor(mainActivity2, mainActivity2.garageBtn);
                // The 1 goes to LicenseGarageRunnable's constructor, and a new runnable is made on
                // every click.
                LicenseGarageRunnable runnable = new LicenseGarageRunnable(1, mainActivity2);
                // The 250 ms delay runs the garage action after this click returns, on the handler
                // obtained for the garage button.
                handler.postDelayed(runnable, 250);
                return;
        }
    }
}
