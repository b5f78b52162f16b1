package app.imaging;

/**
 * Shared state of the "magic" filter (BitmapClaheTask): the histogram range, the average of each of
 * the five brightness bands, the running band sum, and the highest band average with its index. The
 * fields are static, so they carry over from one run to the next.
 */
public final class MagicFilterState {
    /** Histogram range of the value channel: bins cover 0 up to 256. */
    public static float[] histRange = {0.0f, 256.0f};
    /** Average of each brightness band. */
    public static int[] bandAverages = new int[5];
    /** Running sum of the band being counted. */
    public static int bandSum;
    /** Highest band average seen so far. */
    public static int bestAverage = Integer.MIN_VALUE;
    /** Number (1 to 5) of the band that holds bestAverage; -1 until a band is picked. */
    public static int bestBand = -1;
}
