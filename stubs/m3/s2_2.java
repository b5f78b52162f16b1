/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package m3;

/** The settings manager's initialization listener, handed to its settings service. */
public final class s2_2 {

    public final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }
}
