/*
 * Fills the static challanNumbers list before building ChallanDetailActivity, then checks the
 * first label and value pair, the red span at the start of the value, the share text, and back
 * behaviour through VehicleAreaSupport's shared assertion.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.VehicleAreaSupport.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ChallanDetailActivityTest {

    @After
    public void reset() {
        // showAdOnBack is static, so it is reset to keep one test's setting out of the next.
        LicenseInfoActivity.showAdOnBack = false;
    }

    private static ChallanDetailActivity open() {
        // As ChallanFetchTask.showResult fills it: a label, then the challan text; the odd tail makes no pair.
        ChallanInfoActivity.challanNumbers = new ArrayList<>(Arrays.asList("Challans", "Rs 500 pending at Pune", "x"));
        return Robolectric.buildActivity(ChallanDetailActivity.class).setup().get();
    }

    @Test
    public void firstPairShowsWithTheTextsFirstTenCharactersRedAndShares() {
        ChallanDetailActivity activity = open();
        assertEquals("Challans", text(activity.getWindow().getDecorView(), R.id.vehiclenumber));
        CharSequence value = ((TextView) activity.findViewById(R.id.svehiclenumber)).getText();
        assertEquals("Rs 500 pending at Pune", value.toString());
        ForegroundColorSpan[] spans = ((Spanned) value).getSpans(0, value.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        // A span ending at index 10 covers characters 0 to 9, which in "Rs 500 pending at Pune" is
        // "Rs 500 pen".
        assertEquals(10, ((Spanned) value).getSpanEnd(spans[0]));
        activity.findViewById(R.id.share_data).performClick();
        String sep = StringDecoder.decode(-12991094463840L);
        // The shared text joins every list entry, the odd tail included, each followed by the
        // decoded separator; startsWith allows further text after it.
        assertTrue(shared(activity, -13162893155680L).startsWith("Challans" + sep + "Rs 500 pending at Pune" + sep + "x" + sep));
    }

    @Test
    public void backFromHistoryWaitsOnItsDialogOtherwiseClosesAtOnce() {
        // open is passed as a method reference, so the helper decides when the screen is built.
        assertBackFromHistory(ChallanDetailActivityTest::open);
    }
}
