/*
 * Runs RTOInformationActivity against the shipped office table: all 12 offices are listed, typing
 * into searchInput narrows adapter.filteredItems at once, and clearing it brings all 12 back. A
 * tap without the maps app only shows a toast, and back finishes the activity.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import app.strings.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import data.RtoDataStore;

/** RTO offices: the list from the shipped rto_data table, the search filter, a tap, back. */
@RunWith(RobolectricTestRunner.class)
public class RTOInformationActivityTest {

    @Test
    public void listsOfficesFiltersThemAndATapChecksForTheMapsApp() {
        // Drops the cached RtoDataStore singleton so the activity loads the table itself rather
        // than reusing one left by an earlier test.
        RtoDataStore.instance = null;
        RTOInformationActivity activity = Robolectric.buildActivity(RTOInformationActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_rto);
        assertEquals(12, list.getAdapter().getCount());
        TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text1);
        assertEquals("MH-01 Mumbai Central (Tardeo)", first.getText().toString());

        activity.searchInput.setText("pune");
        // The match ignores case, so "pune" finds the single entry containing "Pune", and the
        // count updates without idling the looper.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("MH-12 Pune (Sangam Bridge)", activity.adapter.filteredItems.get(0));

        // The app the link is meant for (a hidden package name) is not installed here.
        shadowOf(list).performItemClick(0);
        assertEquals(StringDecoder.decode(-90622628339040L), ShadowToast.getTextOfLatestToast());
        // No activity starts when the app is missing, so the decoded toast is all the user sees.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.searchInput.setText("");
        assertEquals(12, list.getAdapter().getCount());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
