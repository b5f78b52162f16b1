/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** A byte buffer read front to back: a holds the bytes, b is the read position, c the limit. */
public final class l61 {

    public byte[] a;
    public int b;
    public int c;

    /** Reads one unsigned byte. */
    public int n() {
        return a[b++] & 0xFF;
    }

    /** Skips bytes. */
    public void f(int count) {
        b += count;
    }

    /** Copies the next bytes out. */
    public void a(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }
}
