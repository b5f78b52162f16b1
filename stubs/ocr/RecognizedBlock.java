// Stands in for Mobile Vision's TextBlock, inlined into the OCR code under this name; Play services
// can't run here. Built from one block's recognized lines (vision.LineParcel by line index).
package ocr;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vision.LineParcel;

public final class RecognizedBlock implements RecognizedText {
    private final ArrayList<RecognizedText> lines = new ArrayList<>();

    public RecognizedBlock(SparseArray<LineParcel> parcels) {
        for (int i = 0; i < parcels.size(); i++) {
            LineParcel parcel = parcels.valueAt(i);
            List<RecognizedText> words = new ArrayList<>();
            for (String word : parcel.words) {
                words.add(new Part(word, Collections.<RecognizedText>emptyList()));
            }
            lines.add(new Part(parcel.value, words));
        }
    }

    /** The block's lines, joined by newlines. */
    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (RecognizedText line : lines) {
            if (value.length() > 0) {
                value.append('\n');
            }
            value.append(line.getValue());
        }
        return value.toString();
    }

    /** The block's lines in line order (an ArrayList). */
    @Override
    public List<RecognizedText> getParts() {
        return lines;
    }

    /** A line (with its words) or a word. */
    private static final class Part implements RecognizedText {
        private final String value;
        private final List<RecognizedText> parts;

        Part(String value, List<RecognizedText> parts) {
            this.value = value;
            this.parts = parts;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public List<RecognizedText> getParts() {
            return parts;
        }
    }
}
