/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

/** Reads bits, most significant first, from the bytes in a. */
public final class v51 {

    public byte[] a;
    private int bitPosition;

    /** The first argument (the byte count to read up to) is not kept: reads are never checked. */
    public v51(int limit, byte[] data) {
        this.a = data;
    }

    /** Moves to a byte position. */
    public void c(int position) {
        bitPosition = position * 8;
    }

    /** Reads up to 32 bits as a number. */
    public int a(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (a[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    /** Skips bits. */
    public void e(int count) {
        bitPosition += count;
    }
}
