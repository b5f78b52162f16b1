/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** A buffered offline ping: a time, query id, url and event state. */
public final class a81 {

    public long a;
    public String b;
    public String c;
    public int d;
}
