/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package n4;

/** Wraps an object to hand it across a service call. */
public final class b_2<T> {

    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
