/*
 * Builds RTOExamPreparationActivity under Robolectric in both of its modes, which the static
 * ExamPreparationOptionsActivity.signSymbolsChosen flag selects, so the flag must be set before
 * the activity is built. Each test checks the title, the list's item count and the views of its
 * first rows, which row() brings into being by laying the list out by hand. The flag is static and
 * outlives a test, so resetPart puts it back to false after each one.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.strings.StringDecoder;

/** The study lists: driving questions (ids 0..125) and sign questions (126..) with their answers. */
@RunWith(RobolectricTestRunner.class)
public class RTOExamPreparationActivityTest {

    @After
    public void resetPart() {
        ExamPreparationOptionsActivity.signSymbolsChosen = false;
    }

    /**
     * Measures and lays out the list at a fixed 480 by 4000 px so the adapter binds its top rows;
     * without a layout pass findViewHolderForAdapterPosition returns null and itemView throws.
     */
    private static View row(RTOExamPreparationActivity a, int position) {
        RecyclerView list = a.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drivingQuestionsListTheFirst126WithTheRightAnswer() {
        ExamPreparationOptionsActivity.signSymbolsChosen = false;
        RTOExamPreparationActivity a = Robolectric.buildActivity(RTOExamPreparationActivity.class).setup().get();
        assertEquals(StringDecoder.decode(-89475872071008L), a.titleText.getText().toString());
        // The 126 rows are the driving ids 0 to 125.
        assertEquals(126, a.recyclerView.getAdapter().getItemCount());
        View first = row(a, 0);
        assertTrue(text(first, R.id.question_txt).startsWith("Near a pedestrian crossing"));
        // Answer 2: the answer line shows option 2's text.
        assertEquals("Stop the vehicle and wait till the pedestrians cross the road, then proceed",
                text(first, R.id.op3_txt));
        // Driving rows hide the image view, while sign rows show it.
        assertEquals(View.GONE, first.findViewById(R.id.img_rto).getVisibility());
        // The number label is a decoded prefix followed by the 1-based position, so row 0 ends in
        // 1.
        assertEquals(StringDecoder.decode(-89428627430752L) + 1, text(first, R.id.question_txt_no));
        // Answer 3 shows option 3's text.
        assertEquals("Wait till the other vehicle crosses the bridge and then proceed", text(row(a, 1), R.id.op3_txt));

        // Back only finishes the activity, and the flag stays false.
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Boolean.FALSE, ExamPreparationOptionsActivity.signSymbolsChosen);
    }

    @Test
    public void signQuestionsListTheRestWithTheirImageRow() {
        ExamPreparationOptionsActivity.signSymbolsChosen = true;
        RTOExamPreparationActivity a = Robolectric.buildActivity(RTOExamPreparationActivity.class).setup().get();
        assertEquals(StringDecoder.decode(-89553181482336L), a.titleText.getText().toString());
        // There are 82 rows, the sign ids from 126 up to 207.
        assertEquals(208 - 126, a.recyclerView.getAdapter().getItemCount());
        View first = row(a, 0);
        assertEquals("Stop", text(first, R.id.op3_txt));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_rto).getVisibility());
        // Numbering restarts at 1 here, even though the first sign's id is 126.
        assertEquals(StringDecoder.decode(-89381382790496L) + 1, text(first, R.id.question_txt_no));
    }
}
