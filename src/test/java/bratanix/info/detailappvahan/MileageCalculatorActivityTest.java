/*
 * Drives the mileage screen through Robolectric: it sets the field texts directly, clicks
 * calculate, and checks which field gets an error, when the result panel appears, the three
 * formatted result texts, the chooser the share button starts, and that back finishes the screen.
 * Each test builds its own activity, so no state carries over between them. Expected strings are
 * built from StringDecoder values and DecimalFormat patterns rather than literals, so the
 * assertions compare exact text.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import app.strings.StringDecoder;

/**
 * Mileage calculator (calculate = app.ui.widgets.ActionClickListener case 1). With a focused field
 * the calculation stops at the hidden keyboard service (ActionClickListener:60); these runs have no
 * focused view, the code's other branch. The number patterns are hidden: expected texts use them.
 */
@RunWith(RobolectricTestRunner.class)
public class MileageCalculatorActivityTest {

    @Test
    public void emptyFieldsAreFlaggedOneAtATimeInOrder() {
        // setup() runs create, start and resume, so the views and the calculate listener are bound
        // before the first click.
        MileageCalculatorActivity a = Robolectric.buildActivity(MileageCalculatorActivity.class).setup().get();
        View calculate = a.findViewById(R.id.calculate_btn);
        // All three fields start empty, yet only fuelAmountEdit is flagged: the check stops at the
        // first empty field, which is why totalFuelEdit still has no error.
        calculate.performClick();
        assertEquals(StringDecoder.decode(-63976651234656L), a.fuelAmountEdit.getError().toString());
        assertNull(a.totalFuelEdit.getError());
        a.fuelAmountEdit.setText("100");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-64028190842208L), a.totalFuelEdit.getError().toString());
        a.totalFuelEdit.setText("500");
        // A lone space counts as empty, so the distance field is flagged even though it holds a
        // character.
        a.travelKmEdit.setText(" ");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-64079730449760L), a.travelKmEdit.getError().toString());
        // A lone point is no number either: flagged, not a crash.
        a.travelKmEdit.setError(null);
        a.travelKmEdit.setText(".");
        calculate.performClick();
        assertEquals(StringDecoder.decode(-64079730449760L), a.travelKmEdit.getError().toString());
        // None of the failed clicks shows the result panel; it stays GONE throughout.
        assertEquals(View.GONE, a.resultLayout.getVisibility());
    }

    @Test
    public void calculatesFuelMileageAndCostPerKmAndSharesThem() {
        MileageCalculatorActivity a = Robolectric.buildActivity(MileageCalculatorActivity.class).setup().get();
        a.fuelAmountEdit.setText("100");
        a.totalFuelEdit.setText("500");
        a.travelKmEdit.setText("250");
        a.findViewById(R.id.calculate_btn).performClick();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        // 500 spent at 100 a unit is 5 units; 250 km on them is 50 km a unit; 500 / 250 is 2 a km.
        assertEquals(new DecimalFormat(StringDecoder.decode(-64187104632160L)).format(5f)
                + StringDecoder.decode(-64212874435936L), a.totalFuelText.getText().toString());
        // Mileage is travel km over units bought: 250 / 5 = 50, formatted and then followed by its
        // unit suffix.
        assertEquals(new DecimalFormat(StringDecoder.decode(-64225759337824L)).format(50f)
                + StringDecoder.decode(-64251529141600L), a.mileageText.getText().toString());
        // Cost per km puts its label before the number: 500 / 250 = 2.
        assertEquals(StringDecoder.decode(-64277298945376L)
                + new DecimalFormat(StringDecoder.decode(-64285888879968L)).format(2f), a.costPerKmText.getText().toString());

        // Share wraps the send intent in a chooser, so the real intent is read from EXTRA_INTENT.
        a.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(StringDecoder.decode(-63186377252192L));
        // The shared text lists the inputs in order (100, 500, 250), each after its label, and
        // then contains the cost per km text exactly as shown on screen; text is passed as the
        // message so a failure prints it.
        assertTrue(text, text.startsWith(StringDecoder.decode(-62275844185440L) + "100"
                + StringDecoder.decode(-62460527779168L) + "500" + StringDecoder.decode(-62580786863456L) + "250"));
        assertTrue(text, text.contains(a.costPerKmText.getText()));

        // Back only finishes the activity; isFinishing reports that without a full teardown.
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
