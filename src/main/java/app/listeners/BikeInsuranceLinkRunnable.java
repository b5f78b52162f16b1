/*
 * A Runnable that, when run, asks MainActivity to open one fixed decoded link in a custom tab.
 */
package app.listeners;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Despite its name, it shows no message. It opens a link through openCustomTab.
 */
public final class BikeInsuranceLinkRunnable implements Runnable {
    public final MainActivity activity;

    /**
     * The activity is kept until run, so a runnable posted with a delay holds a reference to the
     * screen for that long.
     */
    public BikeInsuranceLinkRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        activity.openCustomTab(StringDecoder.decode(-61700318567776L));
    }
}
