/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package m3;

import r4.hr;

/** The ads client's registry; c reads flag values. */
public final class r_2 {

    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    private r_2() {
    }

    /** Reads a flag: no flag service runs here, so each flag has its built-in value. */
    public static final class FlagReader {

        public Object a(hr flag) {
            return flag.value;
        }
    }
}
