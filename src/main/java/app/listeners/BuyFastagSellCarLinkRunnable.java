/*
 * Deferred action that opens a web address in a custom tab through MainActivity.openCustomTab. The
 * activity and mode are fixed at construction, so run takes no input and can be posted to a
 * handler to execute later.
 */
package app.listeners;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Runs one of two custom-tab openings on the activity: mode 0 uses the first address and any other
 * mode uses the second.
 */
public final class BuyFastagSellCarLinkRunnable implements Runnable {

    /**
     * Only 0 is singled out, and all other values, negatives included, select the second address.
     */
    public final int mode;
    public final MainActivity activity;

    public BuyFastagSellCarLinkRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                mainActivity.openCustomTab(StringDecoder.decode(-56215645330784L));
                return;
            // Every mode other than 0 ends up here, so a new mode needs its own case above.
            default:
                mainActivity.openCustomTab(StringDecoder.decode(-59226417405280L));
                return;
        }
    }
}
