// Stands in for Mobile Vision's recognized-line parcel (play-services-vision internals inlined into the
// OCR code); Play services can't run here. vision.RemoteTextRecognizer fills it from Tesseract's result.
package vision;

import android.graphics.Rect;

public final class LineParcel {
    /** Index of the text block the line belongs to, from 0 in reading order. */
    public final int blockId;
    /** Index of the line within its block, from 0. */
    public final int lineId;
    /** The line's text. */
    public final String value;
    /** The line's words, in reading order. */
    public final String[] words;
    /** Where the line is, in the image's pixels. */
    public final Rect boundingBox;

    public LineParcel(int blockId, int lineId, String value, String[] words, Rect boundingBox) {
        this.blockId = blockId;
        this.lineId = lineId;
        this.value = value;
        this.words = words;
        this.boundingBox = boundingBox;
    }
}
