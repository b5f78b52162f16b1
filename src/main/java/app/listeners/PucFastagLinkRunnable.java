/*
 * Deferred task that picks one of two decoded addresses by mode and hands it to
 * MainActivity.openCustomTab. The strings are decoded each time run is called.
 */
package app.listeners;

import bratanix.info.detailappvahan.MainActivity;
import app.strings.StringDecoder;

/**
 * Runnable that opens one of two fixed pages in a custom tab. Mode 0 picks the first page and
 * every other mode picks the second.
 */
public final class PucFastagLinkRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * 0 selects the first address; any other value, negative ones included, selects the second.
     */
    public final int mode;

    public PucFastagLinkRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // How the page is opened, and what happens if that fails, is left entirely to
                // openCustomTab.
                mainActivity.openCustomTab(StringDecoder.decode(-61326656413024L));
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.openCustomTab(StringDecoder.decode(-55884932848992L));
                return;
        }
    }
}
