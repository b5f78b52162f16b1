/*
 * Checks the licence detail list and its share text. The screen builds the list from the static
 * LicenseInfoActivity.vehicleDetails, which holds alternating labels and values and must be filled
 * before the activity is built. The shared row, share and back checks come from
 * VehicleAreaSupport.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.VehicleAreaSupport.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class LicenseDetailActivityTest {

    @After
    public void reset() {
        // showAdOnBack is static; resetting it keeps the history-mode back path from reaching
        // other tests.
        LicenseInfoActivity.showAdOnBack = false;
    }

    private static LicenseDetailActivity open() {
        // The look-up and the history fill vehicleDetails (label, value, ...) and start the screen with a plain intent.
        LicenseInfoActivity.vehicleDetails = new ArrayList<>(Arrays.asList("Licence", "DL0420110012345", "Name", "RAHUL", "Valid", "2040", "tail"));
        return Robolectric.buildActivity(LicenseDetailActivity.class).setup().get();
    }

    @Test
    public void rowsPairLabelsWithValuesAndShareSendsEveryEntry() {
        // Seven entries hold three full pairs (Licence, Name and Valid), and each pair becomes a
        // row.
        LicenseDetailActivity activity = open();
        // The odd last entry makes no row.
        assertDetailRows(activity.vehicle_detail_recyclerview, 3, "Licence", "DL0420110012345", "Name", "RAHUL");
        activity.findViewById(R.id.share_data).performClick();
        // Sharing joins every entry in list order with this separator, so the text starts with the
        // first three entries.
        String sep = StringDecoder.decode(-22513036959072L);
        assertTrue(shared(activity, -22684835650912L).startsWith("Licence" + sep + "DL0420110012345" + sep + "Name"));
    }

    @Test
    public void labelsWhoseValueCameBackEmptyShowAnEmptyValue() {
        // An empty value still takes its slot, so pairing stays aligned: two rows, each with a
        // blank value.
        LicenseInfoActivity.vehicleDetails = new ArrayList<>(Arrays.asList("Licence", "", "Name", ""));
        LicenseDetailActivity activity = Robolectric.buildActivity(LicenseDetailActivity.class).setup().get();
        assertDetailRows(activity.vehicle_detail_recyclerview, 2, "Licence", "", "Name", "");
    }

    @Test
    public void backFromHistoryWaitsOnItsDialogOtherwiseClosesAtOnce() {
        // Hands over open as the way to build the screen, so the shared check can create it for
        // each back case.
        assertBackFromHistory(LicenseDetailActivityTest::open);
    }
}
