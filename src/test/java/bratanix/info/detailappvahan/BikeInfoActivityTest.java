/*
 * Opens each bike screen through CarInfoActivityTest.open, which also checks the title and the
 * loading dialog, then checks back behaviour. An executor that drops every runnable keeps the
 * AsyncTask work from ever running, so each screen stays in its loading state.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.CarInfoActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.strings.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The bike chain, opened as its callers open it, with the hidden-URL fetch held pending. */
@RunWith(RobolectricTestRunner.class)
public class BikeInfoActivityTest {

    @Before
    public void holdFetches() {
        // Replaces the paused AsyncTask executor with one that discards work, so background
        // loading never runs or completes.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
    }

    @Test
    public void modelListShowsTheBrandWhileLoadingAndBackLeaves() {
        // Extras as MainActivity's bike brand tile (ItemClickListener case 1) puts them.
        BikeInfoActivity activity = open(BikeInfoActivity.class, -35286269697376L, -35320629435744L, "Bajaj");
        // The loading dialog's text is compared with a decoded constant rather than a literal.
        assertEquals(StringDecoder.decode(-243631529312L),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loadingtext)).getText().toString());
        activity.findViewById(R.id.back_btn).performClick();
        // On these list screens back finishes at once, with no delay.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void variantListShowsTheModelWhileLoadingAndBackLeaves() {
        // Extras as BikeSubInfoClickListener puts them.
        BikeSubInfoActivity activity = open(BikeSubInfoActivity.class, -37473099104L, -71832837472L, "Pulsar");
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void specSheetBackGoesThroughBackPressDismissTask() {
        // Extras as BikeInfoClickListener puts them.
        BikeInfoFinalActivity activity = open(BikeInfoFinalActivity.class, -4800591830368L, -4834951568736L, "Pulsar 150");
        // Back shows an overlay and posts BackPressDismissTask with a 1000 ms delay.
        activity.findViewById(R.id.back_btn).performClick();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        // At 999 ms the delay has not passed, so the activity must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(activity.isFinishing());
        // The final millisecond crosses the delay, the task dismisses the overlay, and the
        // activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(overlay.isShowing());
        assertTrue(activity.isFinishing());
    }
}
