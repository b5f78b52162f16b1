/*
 * Opens each car screen with the extras its caller would put and, with background work never run,
 * checks the title, the loading dialog and back behaviour. The shared open helper is also used by
 * BikeInfoActivityTest, and the spec-sheet test follows the delayed back path to the end without
 * an ad loaded.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.strings.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * The car chain: each screen opened with the extras its caller puts (brand list in MainActivity,
 * then the model and variant taps). The fetch goes to a hidden URL and is held pending here, so
 * the screen is checked as it stands while it loads; its back button is the one each screen wires.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {

    @Before
    public void holdFetches() {
        // Swaps in an executor that drops every task, so fetches stay pending and each screen is
        // checked as it stands while loading.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
    }

    /**
     * Builds the intent as the calling screen would, an id extra fixed at "12" and a title extra
     * each keyed by a decoded name, then runs full setup and checks the title view and a showing
     * loading dialog with a video view.
     */
    static <T extends Activity> T open(Class<T> type, long idKey, long titleKey, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(StringDecoder.decode(idKey), "12")
                .putExtra(StringDecoder.decode(titleKey), title);
        // setup drives create through resume, so any dialog shown in onCreate is already up when
        // the checks run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        // getLatestDialog returns the most recent dialog shown in this test, which is the one the
        // screen just opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(loading.findViewById(R.id.videoview) != null);
        return activity;
    }

    @Test
    public void modelListShowsTheBrandWhileLoadingAndBackLeaves() {
        // Extras as MainActivity's brand tile (ChallanShareCarBrandClickListener) puts them.
        CarInfoActivity activity = open(CarInfoActivity.class, -35509607996768L, -35543967735136L, "Maruti");
        // The brand screen's loading text is compared with a decoded constant.
        assertEquals(StringDecoder.decode(-5663880256864L),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loadingtext)).getText().toString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void variantListShowsTheModelWhileLoadingAndBackLeaves() {
        // Extras as CarInfoItemClickListener puts them.
        CarSubInfoActivity activity = open(CarSubInfoActivity.class, -5457721826656L, -5492081565024L, "Swift");
        assertEquals(StringDecoder.decode(-10950984998240L),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loadingtext)).getText().toString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void specSheetBackShowsTheOverlayThenLeavesWithoutAnAd() {
        // Extras as CarInfoClickListener puts them.
        CarInfoFinalActivity activity = open(CarInfoFinalActivity.class, -12222295317856L, -12256655056224L, "Swift VXI");
        // Kept so the back overlay can be told apart from the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.back_btn).performClick();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay != loading && overlay.isShowing());
        assertFalse(activity.isFinishing());
        // One full second reaches the back delay; with no interstitial loaded, the task skips the
        // ad branch and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(overlay.isShowing());
        assertTrue(activity.interstitialAd == null && activity.isFinishing());
    }
}
