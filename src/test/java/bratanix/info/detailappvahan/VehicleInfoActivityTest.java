/*
 * Tests VehicleInfoActivity and the look-ups it drives. Stub JSON replies feed its parsers to
 * check vehicle age and fallback values in the static infoList. Failing loader and trending tasks
 * must end in their error dialogs. Other tests cover the search field's errors, the saved-results
 * history, the photo, crop and text path into the number field, and the speech button. The screen
 * keeps numberEdit, infoList, isLoading and photoBitmap static, so tests read them directly and
 * reset the ones they change.
 */
package bratanix.info.detailappvahan;

import static bratanix.info.detailappvahan.VehicleAreaSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import app.strings.StringDecoder;
import app.vehicle.TrendingVehicleLookupTask;
import app.vehicle.VehicleInfoLoader;

@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest {

    // VehicleInfoChargingStationRunnable starts the screen with a plain intent.
    private final VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();

    @After
    public void reset() {
        // The loader test leaves isLoading true and the photo path sets photoBitmap, so both are
        // cleared to keep other tests independent.
        VehicleInfoActivity.isLoading = false;
        VehicleInfoActivity.photoBitmap = null;
    }

    /** A reply whose nested objects are itself and whose fields all read "KA01AB1234", but for the ones given. */
    private static JSONObject reply(Map<String, String> fields) {
        // getJSONObject returns the same object for any name, so every nested lookup lands here;
        // getString gives the mapped value, or "KA01AB1234" for any key not given.
        return new JSONObject() {
            @Override
            public JSONObject getJSONObject(String name) {
                return this;
            }

            @Override
            public String getString(String name) {
                return fields.getOrDefault(name, "KA01AB1234");
            }
        };
    }

    /** The value the list holds right after the label. */
    private static String after(long labelId) {
        // Finds the first entry equal to the decoded label and returns the entry after it, which
        // is that label's value in the alternating list.
        return VehicleInfoActivity.infoList.get(VehicleInfoActivity.infoList.indexOf(StringDecoder.decode(labelId)) + 1);
    }

    /** A date `years` back in this month, one day later than today's day, as day, month token and year. */
    private static String yearsAgoTomorrow(int years, long sepId, long januaryId) {
        Calendar today = Calendar.getInstance();
        String sep = StringDecoder.decode(sepId);
        // The month tokens' ids lie a fixed step apart, January first.
        String month = StringDecoder.decode(januaryId - today.get(Calendar.MONTH) * 17179869184L);
        // For example, on day 15 of year Y with years 10, this gives day 16, this month's token
        // and year Y-10, joined by sep.
        return (today.get(Calendar.DATE) + 1) + sep + month + sep + (today.get(Calendar.YEAR) - years);
    }

    /** Registered ten years ago this month, one day later than today's day: 9 years, 11 months, 29 days. */
    private static Map<String, String> registeredTenYearsAgoTomorrow(long keyId, long sepId, long januaryId) {
        return Map.of(StringDecoder.decode(keyId), yearsAgoTomorrow(10, sepId, januaryId));
    }

    @Test
    public void ageBorrowsAMonthWhenTodaysDayIsBeforeTheRegisteredDay() throws Exception {
        // The two parsers read the date under their own key, separator and month tokens, hence
        // separate id sets; on day 15, a registration on day 16 ten years ago is a day short of
        // ten years, so 9 years, 11 months and 29 days are expected.
        activity.parseVehicleFields(reply(registeredTenYearsAgoTomorrow(-140036227079520L, -140109241523552L, -140117831458144L)));
        assertEquals("9" + StringDecoder.decode(-140323989888352L) + "11" + StringDecoder.decode(-140354054659424L) + "29"
                + StringDecoder.decode(-140388414397792L), after(-140409889234272L));
        activity.parseSimpleVehicleAndOpen(reply(registeredTenYearsAgoTomorrow(-133834294304096L, -133907308748128L, -133915898682720L)));
        assertEquals("9" + StringDecoder.decode(-134122057112928L) + "11" + StringDecoder.decode(-134152121884000L) + "29"
                + StringDecoder.decode(-134186481622368L), after(-134207956458848L));
    }

    @Test
    public void aPresentButEmptyPollutionFieldGetsTheFallbackSoPairsStayAligned() throws Exception {
        // fillInfoList is static and parseVehicleDetailsAndOpen is an instance method; both get
        // the pollution field present but empty, and both must place the fallback text right after
        // the label.
        VehicleInfoActivity.fillInfoList(reply(Map.of(StringDecoder.decode(-138017592450400L), "")));
        assertEquals(StringDecoder.decode(-138296765324640L), after(-137944578006368L));
        activity.parseVehicleDetailsAndOpen(reply(Map.of(StringDecoder.decode(-131811364707680L), "")));
        assertEquals(StringDecoder.decode(-132090537581920L), after(-131738350263648L));
    }

    @Test
    public void searchRejectsAnEmptyAndAMalformedNumber() {
        View search = activity.findViewById(R.id.searchbtn);
        // An empty field gets the first error, and "KA01AB1234" then gets the second; neither
        // click starts a screen.
        search.performClick();
        assertEquals(StringDecoder.decode(-141530875698528L), VehicleInfoActivity.numberEdit.getError().toString());
        VehicleInfoActivity.numberEdit.setText("KA01AB1234");
        search.performClick();
        assertEquals(StringDecoder.decode(-141745624063328L), VehicleInfoActivity.numberEdit.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loaderShowsItsDialogThenTheErrorDialogWithItsLink() throws Exception {
        VehicleInfoLoader loader = new VehicleInfoLoader(activity, "KA01AB1234");
        // The loading dialog already shows right after execute, before any background result.
        loader.execute();
        assertTrue(loader.loadingDialog.isShowing());
        assertEquals(StringDecoder.decode(-79511547944288L), text(loader.loadingDialog.getWindow().getDecorView(), R.id.loadingtext));
        // Waits for the error alert, presses its positive button and checks the tab's URL; the
        // loading dialog must be gone by then.
        assertErrorDialogOpensTab(activity, -87706345545056L);
        assertFalse(loader.loadingDialog.isShowing());
        // Both requests failed, so later look-ups go straight to the fallback.
        assertTrue(VehicleInfoActivity.isLoading);
    }

    @Test
    public void vehicleAgeBorrowsAMonthWhenTodayIsBeforeTheRegistrationDay() throws Exception {
        JSONObject base = new JSONObject();
        // Each of these decoded keys gets a plain "v", so the primary parser finds every field it
        // reads; the registration date is added separately.
        for (long key : new long[]{-81362678848864L, -81482937933152L, -81633261788512L, -81749225905504L, -81856600087904L,
                -82019808845152L, -82131477994848L, -82225967275360L, -82350521326944L, -82423535770976L}) {
            base.put(StringDecoder.decode(key), "v");
        }
        // Registered a year back in this month, one day later than today: 0 years, 11 months, 29 days.
        base.put(StringDecoder.decode(-82676938841440L), yearsAgoTomorrow(1, -82749953285472L, -82758543220064L));
        // The parser expects the fields nested under one decoded key of the outer object.
        new VehicleInfoLoader(activity, "KA01AB1234").parsePrimaryResponse(new JSONObject().put(StringDecoder.decode(-81233829829984L), base));
        int label = VehicleInfoActivity.infoList.indexOf(StringDecoder.decode(-83050600996192L));
        assertEquals("0" + StringDecoder.decode(-82964701650272L) + "11" + StringDecoder.decode(-82994766421344L) + "29"
                + StringDecoder.decode(-83029126159712L), VehicleInfoActivity.infoList.get(label + 1));
    }

    @Test
    public void trendingLookupFailsToItsErrorDialog() throws Exception {
        // UsedBikeSingersTrendRunnable opens the trending screen with this extra.
        Intent intent = new Intent(activity, TrendingInformationActivity.class)
                .putExtra(StringDecoder.decode(-60841325108576L), StringDecoder.decode(-60875684846944L));
        // The trending screen is built with the extra it normally gets, so it can host the task
        // and its dialogs.
        TrendingInformationActivity trending = Robolectric.buildActivity(TrendingInformationActivity.class, intent).setup().get();
        TrendingVehicleLookupTask task = new TrendingVehicleLookupTask(trending, "KA01AB1234");
        task.execute();
        assertTrue(task.loadingDialog.isShowing());
        // settle polls until the error alert appears, and the loading dialog must be closed by
        // then.
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(task.loadingDialog.isShowing());
        AlertDialog error = alert(-87440057572704L);
        // The negative button only closes the alert; unlike the positive one, it opens no tab.
        press(error, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(error.isShowing());
    }

    @Test
    public void historyListsSavedResultsAndDeletesAfterConfirming() throws Exception {
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        // Folder and name as VehicleInfoLoader saves a result.
        File saved = save(new File(activity.getFilesDir() + StringDecoder.decode(-81117865712992L)),
                StringDecoder.decode(-81173700287840L) + "KA01AB1234" + StringDecoder.decode(-127486332640608L)
                        + "RAHUL" + StringDecoder.decode(-81212354993504L), "{}");
        // loadHistory reads the folder again, so the file saved after start-up now shows as a row.
        activity.loadHistory();
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        View row = row(activity.historyList, 0);
        // The row splits the file name: the number gets a prefix and the owner's name a suffix,
        // each from decoded strings.
        assertEquals(StringDecoder.decode(-127456267869536L) + "KA01AB1234", text(row, R.id.vehiclenumber));
        assertEquals("RAHUL" + StringDecoder.decode(-127559347084640L), text(row, R.id.vehiclename));
        assertDeleteAfterConfirming(row, saved, -127572231986528L, -127778390416736L, activity.emptyText);
    }

    @Test
    public void photoGoesThroughTheCropScreenIntoTheNumberField() throws Exception {
        // A fixed image name lets the test create the very file the screen will look for.
        activity.imageName = "1700000000000";
        // The file the capture (RotateShareCaptureClickListener) names and the camera app fills.
        File shot = photo(StringDecoder.decode(-142943919938912L) + activity.imageName + StringDecoder.decode(-142965394775392L));
        // A cancelled result leaves the file in place; only RESULT_OK on request code 10 loads the
        // bitmap and consumes the file.
        activity.onActivityResult(10, Activity.RESULT_CANCELED, null);
        assertTrue(shot.exists());
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        assertTrue(VehicleInfoActivity.photoBitmap != null);
        Intent crop = cropStarted(activity, shot);
        // The crop screen recognises the photo's text and hands it back to this screen's field.
        CropImageWordsActivity cropper = Robolectric.buildActivity(CropImageWordsActivity.class, crop).setup().get();
        // btn_1 hands the recognised text to numberEdit, clears the static bitmap and finishes the
        // crop screen.
        cropper.findViewById(R.id.btn_1).performClick();
        assertEquals(StringDecoder.decode(-21125762522464L), VehicleInfoActivity.numberEdit.getText().toString());
        assertNull(VehicleInfoActivity.photoBitmap);
        assertTrue(cropper.isFinishing());
    }

    @Test
    public void speechAsksForARecognitionAndBackCloses() {
        VehicleInfoActivity.numberEdit.setText("KA01");
        // A cancelled recognition leaves the field as it was.
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);
        assertEquals("KA01", VehicleInfoActivity.numberEdit.getText().toString());
        assertSpeechAndBack(activity, -142076336545120L);
    }
}
