/*
 * Tests VehicleDetailActivity, which reads the static VehicleInfoActivity.infoList as alternating
 * label and value entries and shows them as rows. The tests check how entries pair up, including
 * empty values, what the share button sends, and what back does when the screen was or wasn't
 * opened from history. infoList is static, so each test sets it before starting the screen.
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
public class VehicleDetailActivityTest {

    @After
    public void reset() {
        // assertBackFromHistory sets this static flag, and it would otherwise carry over into
        // later tests.
        LicenseInfoActivity.showAdOnBack = false;
    }

    private static VehicleDetailActivity open() {
        // The look-ups fill the static infoList (label, value, ...) and start the screen with a plain intent.
        VehicleInfoActivity.infoList = new ArrayList<>(Arrays.asList("Number", "KA01AB1234", "Owner", "RAHUL", "Model", "SWIFT", "tail"));
        return Robolectric.buildActivity(VehicleDetailActivity.class).setup().get();
    }

    @Test
    public void rowsPairLabelsWithValuesAndShareSendsEveryEntry() {
        VehicleDetailActivity activity = open();
        // The odd last entry makes no row.
        assertDetailRows(activity.recyclerView, 3, "Number", "KA01AB1234", "Owner", "RAHUL");
        activity.findViewById(R.id.share_data).performClick();
        // sep is placed between label and value and between pairs, so the shared text begins with
        // the first two pairs joined by it.
        String sep = StringDecoder.decode(-116972252700000L);
        assertTrue(shared(activity, -117144051391840L).startsWith("Number" + sep + "KA01AB1234" + sep + "Owner"));
    }

    @Test
    public void labelsWhoseValueCameBackEmptyShowAnEmptyValue() {
        // JsonFieldAdder adds a field that is present but empty as it is.
        VehicleInfoActivity.infoList = new ArrayList<>(Arrays.asList("Number", "", "Owner", ""));
        VehicleDetailActivity activity = Robolectric.buildActivity(VehicleDetailActivity.class).setup().get();
        // Empty values still count as pair members, so two pairs give two rows.
        assertDetailRows(activity.recyclerView, 2, "Number", "", "Owner", "");
    }

    @Test
    public void backFromHistoryWaitsOnItsDialogOtherwiseClosesAtOnce() {
        assertBackFromHistory(VehicleDetailActivityTest::open);
    }
}
