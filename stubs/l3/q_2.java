/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package l3;

import o3.o1_2;

/** The ads client singletons; c holds the utilities. */
public final class q_2 {

    public static final q_2 A = new q_2();

    public final o1_2 c = new o1_2();

    private q_2() {
    }
}
