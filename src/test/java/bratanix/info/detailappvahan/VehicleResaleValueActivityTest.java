/*
 * Tests the resale value flow. The resale dialog's ten tiles must each open the resale screen with
 * its own title and an id. The resale screen must show its title, pick its km hint and reject an
 * empty km field. ValueTask must count an empty list as a failure, and the detail screen must
 * show, share and close. Robolectric's AsyncTask executor is replaced with one that drops every
 * task, so the screen's list fetches never run.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.listeners.ResaleDialogParkingClickListener;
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
import java.util.HashSet;
import java.util.Set;

/**
 * Resale value: MainActivity's resale dialog tiles, the resale screen (its list fetches go to
 * hidden URLs and are held pending here) and the detail screen ValueTask opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleResaleValueActivityTest {
    /**
     * Decoded once when the class loads and used both to build intents and to read extras back.
     */
    static final String TITLE_KEY = StringDecoder.decode(-146336944102752L);
    static final String ID_KEY = StringDecoder.decode(-146543102532960L);

    @Before
    public void holdFetches() {
        // The executor drops every runnable it gets, so background work never runs and the
        // progress dialog stays up.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
    }

    @Test
    public void everyTileClosesTheDialogAndOpensTheResaleScreenWithItsTitleAndId() {
        // MainActivity's own onCreate stops earlier (issue 4); the dialog is its tile listener's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        int[] tiles = {R.id.car_resale, R.id.bike_resale, R.id.scooter_resale, R.id.plane_resale,
                R.id.bicycle_resale, R.id.taxi_resale, R.id.truck_resale, R.id.bus_resale,
                R.id.tractor_resale, R.id.electriccar_resale};
        Set<String> titles = new HashSet<>();
        for (int tile : tiles) {
            // A new dialog is opened for each tile, since a tile click dismisses the dialog
            // before.
            new ResaleDialogParkingClickListener(main, 0).onClick(null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(tile).performClick();
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(VehicleResaleValueActivity.class.getName(), started.getComponent().getClassName());
            assertNotNull(started.getStringExtra(ID_KEY));
            titles.add(started.getStringExtra(TITLE_KEY));
        }
        // Ten distinct titles show that no two tiles pass the same title.
        assertEquals(10, titles.size());
    }

    private VehicleResaleValueActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleResaleValueActivity.class)
                .putExtra(TITLE_KEY, title).putExtra(ID_KEY, "3");
        return Robolectric.buildActivity(VehicleResaleValueActivity.class, intent).setup().get();
    }

    @Test
    public void resaleScreenLoadsCompaniesRejectsAnEmptyKmAndGoesBack() {
        VehicleResaleValueActivity activity = open("Car");
        assertEquals("Car" + StringDecoder.decode(-146362713906528L), activity.titleText.getText().toString());
        assertEquals(3, activity.vehicleId);
        // The fetch never runs, so the progress dialog is still showing.
        assertTrue(activity.progressDialog.isShowing());
        // "Car" is not the special type, so its hint differs from the special text.
        assertFalse(StringDecoder.decode(-146474383056224L).equals(String.valueOf(activity.kmDrivenEditText.getHint())));
        activity.findViewById(R.id.checkprice).performClick();
        // Checking the price with the km field empty sets this error.
        assertEquals(StringDecoder.decode(-148544557292896L), activity.kmDrivenEditText.getError().toString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());

        // The one product type the screen singles out gets its own km hint.
        VehicleResaleValueActivity special = open(StringDecoder.decode(-146448613252448L));
        assertEquals(StringDecoder.decode(-146474383056224L), special.kmDrivenEditText.getHint().toString());
    }

    @Test
    public void checkingThePriceWithAnEmptyListCountsAsAFailure() {
        VehicleResaleValueActivity activity = open("Car");
        // The lists came back empty: no spinner has a selected item.
        VehicleResaleValueActivity.ValueTask task = activity.new ValueTask();
        // With nothing selected, the task returns null and leaves success false.
        assertNull(task.doInBackground(new Object[0]));
        assertFalse(task.success);
    }

    @Test
    public void detailShowsTheReplySharesItAndLeavesThroughTheOverlay() {
        // Extras as ValueTask puts them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleResaleValueDetailActivity.class)
                .putExtra(StringDecoder.decode(-144434273590624L), "Resale value 3,20,000")
                .putExtra(StringDecoder.decode(-144481518230880L), "Car");
        VehicleResaleValueDetailActivity activity =
                Robolectric.buildActivity(VehicleResaleValueDetailActivity.class, intent).setup().get();
        assertEquals("Car", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Resale value 3,20,000", activity.valueText.getText().toString());

        activity.findViewById(R.id.share_data).performClick();
        // The chooser wraps the share intent under EXTRA_INTENT; its action and text are read from
        // that inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StringDecoder.decode(-150593256693088L), share.getAction());
        assertTrue(share.getStringExtra(StringDecoder.decode(-150756465450336L)).contains("Resale value 3,20,000"));

        activity.findViewById(R.id.back_btn).performClick();
        // Back first shows an overlay dialog; after 1000 ms on the looper clock, the screen is
        // finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
    }
}
