/*
 * Drives the licence lookup screen through its form checks, the birth date picker, the network
 * lookup, the saved history, the camera photo and speech input. Each test gets a fresh activity
 * built in a field. Statics shared with other screens, such as numberEdit, photoBitmap,
 * showAdOnBack and vehicleDetails, carry data between screens, and the ones that can leak are
 * reset after each test. Helpers for saving files, reading rows, settling background work and
 * shared assertions come from VehicleAreaSupport.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.VehicleAreaSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class LicenseInfoActivityTest {

    // LicenseGarageRunnable starts the screen with a plain intent.
    private final LicenseInfoActivity activity = Robolectric.buildActivity(LicenseInfoActivity.class).setup().get();

    @After
    public void reset() {
        LicenseInfoActivity.showAdOnBack = false;
        LicenseInfoActivity.photoBitmap = null;
    }

    @Test
    public void birthDatePickerStopsEighteenYearsBackAndFillsTheField() {
        // The picker opens eighteen years back and cannot go past that date: both its max date and
        // its starting year equal the current year minus 18.
        activity.findViewById(R.id.birthpick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar limit = Calendar.getInstance();
        limit.setTimeInMillis(picker.getDatePicker().getMaxDate());
        int year = Calendar.getInstance().get(Calendar.YEAR) - 18;
        assertEquals(year, limit.get(Calendar.YEAR));
        assertEquals(year, picker.getDatePicker().getYear());
        // Cancelling leaves the field empty.
        press(picker, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", activity.birthDateText.getText().toString());

        activity.findViewById(R.id.birthpick).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 means May, and the field shows 9, 5 and 2000
        // joined by the screen's separators.
        picker.updateDate(2000, 4, 9);
        press(picker, AlertDialog.BUTTON_POSITIVE);
        assertEquals("9" + StringDecoder.decode(-33263340100960L) + "5" + StringDecoder.decode(-33271930035552L) + "2000",
                activity.birthDateText.getText().toString());
    }

    @Test
    public void searchChecksNumberThenBirthDateThenTheNumberPattern() {
        // Each click stops at the first failing check and sets only that error, so the fields are
        // filled one at a time to reach the next check.
        View search = activity.findViewById(R.id.searchbtn);
        search.performClick();
        assertEquals(StringDecoder.decode(-31158806125920L), LicenseInfoActivity.numberEdit.getError().toString());
        LicenseInfoActivity.numberEdit.setText("DL0420110012345");
        search.performClick();
        assertEquals(StringDecoder.decode(-31214640700768L), activity.birthDateText.getError().toString());
        // With both fields filled, the number itself is now rejected by the pattern check.
        activity.birthDateText.setText("9-5-2000");
        search.performClick();
        assertEquals(StringDecoder.decode(-31558238084448L), LicenseInfoActivity.numberEdit.getError().toString());
    }

    @Test
    public void lookupShowsItsDialogThenTheTimeoutToast() throws Exception {
        LicenseInfoActivity.numberEdit.setText("DL0420110012345");
        // Runs the nested task directly instead of clicking search, which skips the form checks.
        activity.new SessionLoadTask().execute();
        // The loading dialog shows at once, before any background work has finished.
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(StringDecoder.decode(-26249658506592L), text(activity.loadingDialog.getWindow().getDecorView(), R.id.loadingtext));
        // The session task always hands on to LicenseLookupTask, whose failure counts as 408.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // settle waits until a toast appears; by then the dialog is gone and no detail screen has
        // been started.
        assertEquals(StringDecoder.decode(-25888881253728L), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aResultWithEmptyTablesShowsItsToastAndOpensNothing() {
        LicenseInfoActivity.numberEdit.setText("DL0420110012345");
        // The page was found but its tables held no rows: details has only the number and the birth date.
        activity.details = new ArrayList<>(Arrays.asList("DL0420110012345", "9-5-2000"));
        // onPostExecute is called directly with a found result, so no network is used; a details
        // list holding only the two inputs counts as empty.
        activity.new LicenseLookupTask("DL0420110012345", "9-5-2000").onPostExecute(StringDecoder.decode(-25884586286432L));
        assertEquals(StringDecoder.decode(-31004187303264L), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The file savedRow writes, kept so the delete check can confirm it is removed.
     */
    private File saved;

    private View savedRow() throws Exception {
        // Folder, name and content as LicenseLookupTask saves a result: the list's toString().
        saved = save(new File(activity.getFilesDir() + StringDecoder.decode(-29754351820128L)),
                StringDecoder.decode(-29810186394976L) + "DL0420110012345" + StringDecoder.decode(-26241068572000L)
                        + "RAHUL" + StringDecoder.decode(-29848841100640L), Arrays.asList("Name", "RAHUL").toString());
        // reloadHistory reads the folder again, so the list shows the new file without restarting
        // the screen.
        activity.reloadHistory();
        return row(activity.historyList, 0);
    }

    @Test
    public void historyListsSavedResultsAndDeletesAfterConfirming() throws Exception {
        // With no saved files yet, the empty message shows.
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        View row = savedRow();
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        // The row text comes from the file name: the number appears after a fixed prefix, and the
        // name before a fixed suffix.
        assertEquals(StringDecoder.decode(-28010595097952L) + "DL0420110012345", text(row, R.id.vehiclenumber));
        assertEquals("RAHUL" + StringDecoder.decode(-28113674313056L), text(row, R.id.vehiclename));
        // Removes the file only after the confirm dialog, and then shows the empty message again,
        // since this was the only file.
        assertDeleteAfterConfirming(row, saved, -28126559214944L, -28332717645152L, activity.emptyText);
    }

    @Test
    public void historyRowOpensTheDetailScreenAndShares() throws Exception {
        View row = savedRow();
        // The forward arrow fills vehicleDetails and sets showAdOnBack before it opens the detail
        // screen.
        row.findViewById(R.id.forwaardly).performClick();
        assertEquals(LicenseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LicenseInfoActivity.showAdOnBack && !LicenseInfoActivity.vehicleDetails.isEmpty());
        row.findViewById(R.id.iv_share).performClick();
        String text = shared(activity, -28573235813728L);
        assertTrue(text.contains("RAHUL"));
        // The share text ends with a fixed string followed by the app's package name.
        assertTrue(text.endsWith(StringDecoder.decode(-28925423132000L) + activity.getPackageName()));
    }

    @Test
    public void photoGoesToTheCropScreen() throws Exception {
        // A fixed name lets the test create the same file the capture step would give the camera.
        activity.photoName = "1700000000000";
        // The file the capture (LookupCaptureDeleteClickListener) names and the camera app fills.
        File shot = photo(StringDecoder.decode(-32842433305952L) + activity.photoName + StringDecoder.decode(-32863908142432L));
        // With request code 10 and RESULT_OK, the screen reads the file into photoBitmap and
        // starts the crop screen.
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        assertTrue(LicenseInfoActivity.photoBitmap != null);
        cropStarted(activity, shot);
    }

    @Test
    public void speechAsksForARecognitionAndBackCloses() {
        LicenseInfoActivity.numberEdit.setText("DL04");
        // Request code 200 with a cancel leaves the typed number as it was.
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);
        assertEquals("DL04", LicenseInfoActivity.numberEdit.getText().toString());
        // The shared check confirms that the speech button asks for a recognition and that back
        // finishes the screen.
        assertSpeechAndBack(activity, -31974849912160L);
    }
}
