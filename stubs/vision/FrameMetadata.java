// Stands in for Mobile Vision's frame metadata parcel (play-services-vision internals inlined into
// the OCR code); Play services can't run here. The fields OcrBackSpeechClickListener sets.
package vision;

public final class FrameMetadata {
    public int width;
    public int height;
    public int id;
    public long timestampMillis;
    /** 0 to 3: 0, 90, 180 or 270 degrees. */
    public int rotation;
}
