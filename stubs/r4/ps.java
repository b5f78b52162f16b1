/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** A switch for where initialization runs: a = background executor, b = the second executor. */
public final class ps {

    public static final ps a = new ps(Boolean.FALSE);
    public static final ps b = new ps(Boolean.FALSE);

    private final Object value;

    private ps(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
