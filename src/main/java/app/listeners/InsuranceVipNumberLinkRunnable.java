/*
 * Opens a fixed link in a custom tab through MainActivity.openCustomTab. kind picks between two
 * decoded addresses, and every non-zero kind shares the second.
 */
package app.listeners;

import bratanix.info.detailappvahan.MainActivity;

/**
 * Opens one of two fixed links in a custom tab: kind 0 the first, any other value the second.
 */
public final class InsuranceVipNumberLinkRunnable implements Runnable {
    /**
     * Checked only inside run, so the choice is made when the runnable executes, not when it is
     * built.
     */
    public final int kind;
    public final MainActivity activity;

    public InsuranceVipNumberLinkRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.openCustomTab(app.strings.StringDecoder.decode(-61592944385376L));
                break;
            default:
                mainActivity.openCustomTab(app.strings.StringDecoder.decode(-55519860628832L));
                break;
        }
    }
}
