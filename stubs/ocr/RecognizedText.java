// Stands in for Mobile Vision's Text (com.google.android.gms.vision.text.Text), inlined into the OCR code
// under this name; Play services can't run here. A recognized block, line or word.
package ocr;

import java.util.List;

public interface RecognizedText {
    /** The recognized text. */
    String getValue();

    /** The lines of a block or the words of a line; empty for a word. */
    List<? extends RecognizedText> getParts();
}
