/*
 * Clicks each of RTOSymbolsActivity's six category views in turn, takes the Intent it starts, and
 * builds RTOSymbolsDetailActivity from that Intent. It then checks the title, the row count, and
 * the first row's label and image. The table holds Object values, so each column is cast back to
 * Integer or Long when read. One symbols activity serves all six rounds, because
 * getNextStartedActivity removes each Intent it returns and leaves only the next click's Intent.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.strings.StringDecoder;

/** Road signs: each of the six categories opens the detail list with its title, labels and images. */
@RunWith(RobolectricTestRunner.class)
public class RTOSymbolsActivityTest {

    @Test
    public void eachCategoryOpensItsOwnSignList() {
        RTOSymbolsActivity symbols = Robolectric.buildActivity(RTOSymbolsActivity.class).setup().get();
        // view, title sent, rows, first row's label and image (reversed lists start at their last sign)
        Object[][] categories = {
                {R.id.cautionary_option, -92641262968160L, 21, -104847560023392L, R.drawable.cautionary_21},
                {R.id.informatory_option, -92589723360608L, 14, -93590450740576L, R.drawable.informatory_14},
                {R.id.mandatory_option, -92546773687648L, 25, -103271307025760L, R.drawable.mandatory_25},
                {R.id.roadsingnals_option, -92482349178208L, 12, -93663465184608L, R.drawable.road_5},
                {R.id.drivingrules_option, -92422219636064L, 5, -104933459369312L, R.drawable.driver_hand_1},
                {R.id.trafficpolice_option, -92323435388256L, 9, -107892691836256L, R.drawable.trafic_police_9},
        };
        for (Object[] c : categories) {
            symbols.findViewById((Integer) c[0]).performClick();
            Intent sent = shadowOf(symbols).getNextStartedActivity();
            assertEquals(RTOSymbolsDetailActivity.class.getName(), sent.getComponent().getClassName());
            // Built from the captured Intent, so whatever the click put in it reaches the detail
            // screen as it would in a real launch.
            RTOSymbolsDetailActivity detail = Robolectric.buildActivity(RTOSymbolsDetailActivity.class, sent).setup().get();
            String title = StringDecoder.decode((Long) c[1]);
            assertEquals(title, detail.titleView.getText().toString());
            // The title doubles as the failure message, naming the category whose count is off.
            assertEquals(title, c[2], detail.recyclerView.getAdapter().getItemCount());
            // An 800 px high layout is enough to bind row 0, which
            // findViewHolderForAdapterPosition needs.
            detail.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            detail.recyclerView.layout(0, 0, 480, 800);
            View row = detail.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(StringDecoder.decode((Long) c[3]), ((TextView) row.findViewById(R.id.text_list)).getText().toString());
            // getCreatedFromResId gives the drawable resource the image was loaded from; for
            // example, cautionary has 21 rows and row 0 shows cautionary_21.
            assertEquals(title, (int) (Integer) c[4],
                    shadowOf(((ImageView) row.findViewById(R.id.img_list)).getDrawable()).getCreatedFromResId());
            detail.findViewById(R.id.back_btn).performClick();
            assertTrue(detail.isFinishing());
        }
        symbols.findViewById(R.id.back_btn).performClick();
        assertTrue(symbols.isFinishing());
    }
}
