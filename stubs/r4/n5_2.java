/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** Reads the payload of one stream section. */
public interface n5_2 {

    void a(xa1 timestampAdjuster, gx2 output, x5_2 idGenerator);

    void c(l61 packet);
}
