// Stands in for Mobile Vision's text-recognizer handle (play-services-vision internals inlined into the
// OCR code); Play services can't run here. Its recognizer is vision.RemoteTextRecognizer, which runs
// Tesseract (org.bytedeco:tesseract) with English data: Debian's tesseract-ocr-eng
// (/usr/share/tesseract-ocr/5/tessdata), or the folder named by TESSDATA_PREFIX.
package vision;

import android.content.Context;
import android.util.Log;

import java.io.File;

import proto.StringHolder;

public final class TextNativeHandle extends NativeHandle {
    private static final String TAG = "TextNativeHandle";
    private static final String LANGUAGE = "eng";
    private static final String DEFAULT_DATA_DIR = "/usr/share/tesseract-ocr/5/tessdata";

    public final StringHolder options;

    /**
     * The context is ignored in this stub, whereas the Mobile Vision handle uses it to load its
     * recognizer from Play services.
     */
    public TextNativeHandle(Context context, StringHolder options) {
        this.options = options;
    }

    /** The recognizer, or null when the language data is missing. */
    @Override
    protected Object createRemote() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        File dataDir = new File(prefix != null && new File(prefix, LANGUAGE + ".traineddata").isFile() ? prefix : DEFAULT_DATA_DIR);
        if (!new File(dataDir, LANGUAGE + ".traineddata").isFile()) {
            Log.w(TAG, "No " + LANGUAGE + ".traineddata in " + dataDir + "; text recognition is unavailable");
            return null;
        }
        return new RemoteTextRecognizer(dataDir.getPath(), LANGUAGE);
    }
}
