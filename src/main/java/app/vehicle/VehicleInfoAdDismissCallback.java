/*
 * Listens to a shown interstitial on behalf of a VehicleInfoLoader and has one effect: it clears
 * the loader's interstitialAd field, which VehicleInfoAdLoadCallback fills after a successful
 * load.
 */
package app.vehicle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdShowedFullScreenContent() acts: it drops the task's ad reference. The others do nothing.
 */
public final class VehicleInfoAdDismissCallback extends FullScreenContentCallback
{
    public final VehicleInfoLoader task;
    
    public VehicleInfoAdDismissCallback(final VehicleInfoLoader task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {
        // From here until the next successful load, the task holds no ad.
        this.task.interstitialAd = null;
    }
}
