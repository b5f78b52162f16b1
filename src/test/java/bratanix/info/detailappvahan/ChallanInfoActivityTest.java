/*
 * Exercises ChallanInfoActivity, built afresh for each test by a field initializer: number
 * validation, the ChallanFetchTask dialogs, saved-history rows, the photo-to-crop path and speech
 * input, mostly through VehicleAreaSupport helpers. The static cropBitmap is cleared after each
 * test.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.VehicleAreaSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.strings.StringDecoder;
import app.vehicle.ChallanFetchTask;

@RunWith(RobolectricTestRunner.class)
public class ChallanInfoActivityTest {

    // OpenChallanRunnable starts the screen with a plain intent.
    private final ChallanInfoActivity activity = Robolectric.buildActivity(ChallanInfoActivity.class).setup().get();

    @After
    public void reset() {
        // cropBitmap is static and the photo test sets it, so clearing it keeps its non-null check
        // meaningful in later runs.
        ChallanInfoActivity.cropBitmap = null;
    }

    @Test
    public void searchRejectsAnEmptyAndAMalformedNumber() {
        View search = activity.findViewById(R.id.searchbtn);
        // An empty field gets one error; the number typed next is rejected with a second,
        // different message.
        search.performClick();
        assertEquals(StringDecoder.decode(-15795708108128L), ChallanInfoActivity.numberInput.getError().toString());
        ChallanInfoActivity.numberInput.setText("MH12AB1234");
        search.performClick();
        assertEquals(StringDecoder.decode(-16010456472928L), ChallanInfoActivity.numberInput.getError().toString());
    }

    @Test
    public void fetchShowsItsDialogThenTheErrorDialogWithItsLink() throws Exception {
        // The task is built directly with the activity and a number, so the search button is not
        // involved.
        ChallanFetchTask task = new ChallanFetchTask(activity, "MH12AB1234");
        task.execute();
        assertTrue(task.loadingDialog.isShowing());
        assertEquals(StringDecoder.decode(-69134906957152L), text(task.loadingDialog.getWindow().getDecorView(), R.id.loadingtext));
        assertErrorDialogOpensTab(activity, -70638145510752L);
        // After the error path the loading dialog must be closed and success must stay false.
        assertFalse(task.loadingDialog.isShowing() || task.success);
    }

    @Test
    public void historyListsSavedResultsAndDeletesAfterConfirming() throws Exception {
        // The empty text shows while no saved result file exists.
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        // Folder and name as ChallanFetchTask.saveResponse writes them.
        File saved = save(new File(activity.getFilesDir() + StringDecoder.decode(-70152814206304L)),
                StringDecoder.decode(-70208648781152L) + "MH12AB1234" + StringDecoder.decode(-70247303486816L), "{}");
        // loadHistory rescans the folder; the row title wraps the number in a decoded prefix and
        // suffix, and the name line is hidden.
        activity.loadHistory();
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        View row = row(activity.recycler, 0);
        assertEquals(StringDecoder.decode(-14004706745696L) + "MH12AB1234" + StringDecoder.decode(-14030476549472L),
                text(row, R.id.vehiclenumber));
        assertEquals(View.GONE, row.findViewById(R.id.vehiclename).getVisibility());
        assertDeleteAfterConfirming(row, saved, -14034771516768L, -14240929946976L, activity.emptyText);
    }

    @Test
    public void photoGoesToTheCropScreen() throws Exception {
        // A fixed name makes the photo file path predictable.
        activity.photoName = "1700000000000";
        // The file the capture (CaptureOrOpenClickListener) names and the camera app fills.
        File shot = photo(StringDecoder.decode(-17208752348512L) + activity.photoName + StringDecoder.decode(-17230227184992L));
        // Request code 10 with RESULT_OK is the capture return, which must load the photo into
        // cropBitmap and start the crop screen for that file.
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        assertTrue(ChallanInfoActivity.cropBitmap != null);
        cropStarted(activity, shot);
    }

    @Test
    public void speechAsksForARecognitionAndBackCloses() {
        ChallanInfoActivity.numberInput.setText("MH12");
        // Code 200 with RESULT_CANCELED must leave the typed number untouched.
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);
        assertEquals("MH12", ChallanInfoActivity.numberInput.getText().toString());
        assertSpeechAndBack(activity, -16341168954720L);
    }
}
