/*
 * Tests the EMI calculator. Calculate checks the four fields in order and shows one error at a
 * time; once all are valid, it fills the three result views and shows the result layout. Share
 * sends a chooser whose text quotes the inputs and the results. The number helper strips a view's
 * label prefix so that results can be compared as floats.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.strings.StringDecoder;

/**
 * Loan EMI calculator. With a focused field the calculation stops at the hidden keyboard service
 * (app/listeners/ActionClickListener:100); these runs have no focused view, the code's other branch.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorActivityTest {

    /**
     * Fails with the whole text as its message if the label prefix is missing; otherwise it parses
     * the rest, so the label followed by 8884.88 gives 8884.88f.
     */
    private static float number(TextView view, long label) {
        String text = view.getText().toString();
        String prefix = StringDecoder.decode(label);
        assertTrue(text, text.startsWith(prefix));
        return Float.parseFloat(text.substring(prefix.length()));
    }

    @Test
    public void emptyFieldsAreFlaggedOneAtATimeInOrder() {
        LoanCalculatorActivity a = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        View calculate = a.findViewById(R.id.calculate_btn);
        // The first click sets only the title error, because the check stops at the first empty
        // field.
        calculate.performClick();
        assertEquals(StringDecoder.decode(-34981327019360L), a.loanTitleEdit.getError().toString());
        assertNull(a.loanAmountEdit.getError());
        a.loanTitleEdit.setText("Car");
        // Two spaces count as empty, so the amount is flagged next.
        a.loanAmountEdit.setText("  ");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-35032866626912L), a.loanAmountEdit.getError().toString());
        a.loanAmountEdit.setText("100000");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-35084406234464L), a.annualRateEdit.getError().toString());
        a.annualRateEdit.setText("12");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-35135945842016L), a.loanTermEdit.getError().toString());
        // A lone point is no number either: flagged, not a crash.
        a.loanTermEdit.setText("1");
        // A lone point fails to parse, so the rate is flagged again instead of the screen
        // crashing, and the result stays hidden.
        a.annualRateEdit.setText(".");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-35084406234464L), a.annualRateEdit.getError().toString());
        assertEquals(View.GONE, a.resultLayout.getVisibility());
    }

    @Test
    public void calculatesTheInstallmentInYearsOrMonthsAndSharesIt() {
        LoanCalculatorActivity a = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        a.loanTitleEdit.setText("Car");
        a.loanAmountEdit.setText("100000");
        a.annualRateEdit.setText("12");
        a.loanTermEdit.setText("1");
        a.findViewById(R.id.calculate_btn).performClick();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        // 1% a month over 12 months: 100000 * 0.01 * 1.01^12 / (1.01^12 - 1) = 8884.88
        assertEquals(8884.88f, number(a.monthlyInstallmentText, -35243320024416L), 0.05f);
        // Total interest is twelve instalments minus the principal: 12 × 8884.88 ≈ 106618.55, less
        // 100000, gives 6618.55; the 0.5 tolerance absorbs float rounding.
        assertEquals(6618.55f, number(a.totalInterestText, -35251909959008L), 0.5f);
        // The total is the principal plus the interest: 100000 + 6618.55.
        assertEquals(106618.55f, number(a.totalAmountText, -35260499893600L), 0.5f);

        // Position 1 takes the term in months.
        a.termSpinner.setSelection(1);
        // Over 24 months at 1%: 100000 × 0.01 × 1.01^24 / (1.01^24 − 1) ≈ 4707.35.
        a.loanTermEdit.setText("24");
        a.findViewById(R.id.calculate_btn).performClick();
        assertEquals(4707.35f, number(a.monthlyInstallmentText, -35243320024416L), 0.05f);

        a.findViewById(R.id.sharebtn).performClick();
        // Share starts a chooser that wraps the text intent, so the text extra is read from the
        // inner intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(StringDecoder.decode(-34203937938784L));
        assertTrue(text, text.contains(StringDecoder.decode(-33336354544992L) + "Car"
                + StringDecoder.decode(-33465203563872L) + "100000"));
        // The text quotes the shown instalment exactly, followed by a fixed string.
        assertTrue(text, text.contains(a.monthlyInstallmentText.getText() + StringDecoder.decode(-33843160685920L)));
        assertTrue(text, text.endsWith(a.getPackageName()));

        // Back finishes the screen directly, with no confirmation.
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
