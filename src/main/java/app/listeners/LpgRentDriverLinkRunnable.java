/*
 * Is posted by click listeners to run later, and then calls MainActivity.openCustomTab with a link
 * that is decoded only when the runnable runs, not when it is built.
 */
package app.listeners;

import bratanix.info.detailappvahan.MainActivity;

/**
 * Opens one of two fixed links in a custom tab: kind 0 the first, any other value the second.
 */
public final class LpgRentDriverLinkRunnable implements Runnable {
    /**
     * Negative values also take the default link.
     */
    public final int kind;
    public final MainActivity activity;

    public LpgRentDriverLinkRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                activity.openCustomTab(app.strings.StringDecoder.decode(-57761833557344L));
                break;
            default:
                activity = this.activity;
                activity.openCustomTab(app.strings.StringDecoder.decode(-55786148601184L));
                break;
        }
    }
}
