/*
 * Attaches a banner view to its container and hands back a fresh, empty AdRequest builder for the
 * caller to finish.
 */
package ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Puts a screen's banner into its container and starts the request for it. */
public final class AdRequestHelper {

    private AdRequestHelper() {
    }

    public static AdRequest.Builder createBuilder(ViewGroup container, AdView adView) {
        // The view is added before the builder exists, so the banner is already in the layout when
        // its request is built.
        container.addView(adView);
        return new AdRequest.Builder();
    }
}
