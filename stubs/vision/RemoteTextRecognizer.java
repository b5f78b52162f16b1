// Stands in for Mobile Vision's remote text recognizer (play-services-vision internals inlined into the
// OCR code); Play services can't run here. Hands the bitmap to Tesseract (org.bytedeco:tesseract) and
// returns its text lines, each with its block and line index and its words, as Mobile Vision does.
package vision;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.tesseract.ResultIterator;
import org.bytedeco.tesseract.TessBaseAPI;

import java.util.ArrayList;
import java.util.List;

import proto.RectHolder;
import remote.RemoteWrapper;

import static org.bytedeco.tesseract.global.tesseract.PSM_AUTO;
import static org.bytedeco.tesseract.global.tesseract.RIL_BLOCK;
import static org.bytedeco.tesseract.global.tesseract.RIL_TEXTLINE;
import static org.bytedeco.tesseract.global.tesseract.RIL_WORD;

public final class RemoteTextRecognizer {
    private final String dataPath;
    private final String language;

    public RemoteTextRecognizer(String dataPath, String language) {
        this.dataPath = dataPath;
        this.language = language;
    }

    /**
     * Recognizes the text of the wrapped bitmap, only inside area.rect when that is not empty. The
     * metadata's rotation must already be applied to the bitmap.
     */
    public LineParcel[] recognize(RemoteWrapper<Bitmap> wrapper, FrameMetadata metadata, RectHolder area) throws RemoteException {
        Bitmap bitmap = wrapper.get();
        if (bitmap == null) {
            throw new RemoteException("No bitmap to recognize");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return recognize(pixels, width, height, area == null ? null : area.rect);
        } catch (UnsatisfiedLinkError e) {
            throw new RemoteException("Tesseract is not available: " + e.getMessage());
        }
    }

    private LineParcel[] recognize(int[] argb, int width, int height, Rect area) throws RemoteException {
        // Alpha is dropped: Tesseract gets 3 bytes per pixel in red, green, blue order, so a 2x2
        // bitmap becomes 12 bytes with a row stride of 6.
        byte[] rgb = new byte[argb.length * 3];
        for (int i = 0, j = 0; i < argb.length; i++) {
            int color = argb[i];
            rgb[j++] = (byte) (color >> 16);
            rgb[j++] = (byte) (color >> 8);
            rgb[j++] = (byte) color;
        }
        // A new engine is made, loaded and ended on every call, so each frame pays the language
        // load; Mobile Vision keeps its recognizer loaded between frames.
        TessBaseAPI api = new TessBaseAPI();
        try {
            if (api.Init(dataPath, language) != 0) {
                throw new RemoteException("Tesseract could not load " + language + " from " + dataPath);
            }
            api.SetPageSegMode(PSM_AUTO);
            api.SetImage(rgb, width, height, 3, width * 3);
            if (area != null && !area.isEmpty()) {
                api.SetRectangle(area.left, area.top, area.width(), area.height());
            }
            if (api.Recognize(null) != 0) {
                throw new RemoteException("Tesseract could not recognize the image");
            }
            List<LineParcel> lines = new ArrayList<>();
            ResultIterator it = api.GetIterator();
            if (it != null && !it.Empty(RIL_WORD)) {
                int blockId = -1;
                int lineId = -1;
                String lineText = null;
                Rect lineBox = null;
                List<String> words = new ArrayList<>();
                do {
                    if (it.IsAtBeginningOf(RIL_TEXTLINE) || lineText == null) {
                        if (lineText != null) {
                            lines.add(new LineParcel(blockId, lineId, lineText, words.toArray(new String[0]), lineBox));
                        }
                        if (it.IsAtBeginningOf(RIL_BLOCK) || blockId < 0) {
                            blockId++;
                            lineId = -1;
                        }
                        lineId++;
                        lineText = text(it, RIL_TEXTLINE);
                        lineBox = box(it, RIL_TEXTLINE);
                        words = new ArrayList<>();
                    }
                    String word = text(it, RIL_WORD);
                    // Empty words are left out, so a line's word array can be shorter than the
                    // words Tesseract walked.
                    if (!word.isEmpty()) {
                        words.add(word);
                    }
                } while (it.Next(RIL_WORD));
                lines.add(new LineParcel(blockId, lineId, lineText, words.toArray(new String[0]), lineBox));
            }
            return lines.toArray(new LineParcel[0]);
        } finally {
            api.End();
            api.close();
        }
    }

    private static String text(ResultIterator it, int level) {
        BytePointer pointer = it.GetUTF8Text(level);
        if (pointer == null || pointer.isNull()) {
            return "";
        }
        try {
            return pointer.getString("UTF-8").trim();
        } catch (java.io.UnsupportedEncodingException e) {
            return pointer.getString().trim();
        } finally {
            pointer.deallocate();
        }
    }

    private static Rect box(ResultIterator it, int level) {
        int[] left = new int[1], top = new int[1], right = new int[1], bottom = new int[1];
        if (!it.BoundingBox(level, left, top, right, bottom)) {
            return new Rect();
        }
        return new Rect(left[0], top[0], right[0], bottom[0]);
    }
}
