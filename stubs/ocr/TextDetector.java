// Stands in for Mobile Vision's TextRecognizer (a Detector), inlined into the OCR code under this
// name; Play services can't run here. It holds the handle whose recognizer
// OcrBackSpeechClickListener calls.
package ocr;

import vision.NativeHandle;
import vision.TextNativeHandle;

public final class TextDetector {
    public final NativeHandle handle;

    public TextDetector(TextNativeHandle handle) {
        this.handle = handle;
    }
}
