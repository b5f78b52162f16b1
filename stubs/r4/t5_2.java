/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** Reads one program map of a stream. */
public final class t5_2 {

    public final u5_2 extractor;
    public final int pid;

    public t5_2(u5_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
