package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.strings.StringDecoder;

/** The exam options screen in both modes MainActivity opens it in (rtoexambtn / exampreparation_btn). */
@RunWith(RobolectricTestRunner.class)
public class ExamPreparationOptionsActivityTest {

    @After
    public void resetModes() {
        MainActivity.rtoExamChosen = false;
        ExamPreparationOptionsActivity.signSymbolsChosen = false;
    }

    private static int dp(ExamPreparationOptionsActivity a, float dp) {
        return (int) (a.getResources().getDisplayMetrics().densityDpi / 160.0F * dp);
    }

    @Test
    public void examModeShowsStartAndSettingsAndStoresTheLevelTheExamReads() {
        MainActivity.rtoExamChosen = true;
        ExamPreparationOptionsActivity a = Robolectric.buildActivity(ExamPreparationOptionsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.start.getVisibility());
        assertEquals(View.VISIBLE, a.setting.getVisibility());
        assertEquals(View.GONE, a.drivingQuestions.getVisibility());
        assertEquals(View.GONE, a.signsymbolQuestions.getVisibility());
        assertEquals(StringDecoder.decode(-21581029055840L), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(dp(a, 250), a.mExamIllustration.getLayoutParams().height);
        assertEquals(3, a.languageSpinner.getCount());

        a.setting.performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Start writes the chosen level (position + 1) where RTOExamActivity reads it; the click then
        // parses a hidden question count (ButtonClickHandler:81), which stops it.
        a.languageSpinner.setSelection(1);
        try {
            a.start.performClick();
        } catch (NumberFormatException hiddenCount) {
            // the hidden number; see the note
        }
        assertEquals(2, a.getSharedPreferences(StringDecoder.decode(-21542374350176L), Context.MODE_PRIVATE)
                .getInt(StringDecoder.decode(-21851611995488L), 1));

        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void studyModeOpensEitherListWithTheChosenLevel() {
        MainActivity.rtoExamChosen = false;
        ExamPreparationOptionsActivity a = Robolectric.buildActivity(ExamPreparationOptionsActivity.class).setup().get();
        assertEquals(View.GONE, a.start.getVisibility());
        assertEquals(View.GONE, a.setting.getVisibility());
        assertEquals(View.VISIBLE, a.drivingQuestions.getVisibility());
        assertEquals(View.VISIBLE, a.signsymbolQuestions.getVisibility());
        assertEquals(StringDecoder.decode(-21619683761504L), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(dp(a, 210), a.mExamIllustration.getLayoutParams().height);
        // The default screen (470 px high) falls in the "1280 and below" band of the ad box.
        assertEquals(dp(a, 250), a.nativeExit.getLayoutParams().height);

        ExamPreparationOptionsActivity.signSymbolsChosen = true;
        a.languageSpinner.setSelection(2);
        a.drivingQuestions.performClick();
        assertEquals(Boolean.FALSE, ExamPreparationOptionsActivity.signSymbolsChosen);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RTOExamPreparationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, a.examPreferences.getInt(StringDecoder.decode(-21692698205536L), 1));

        a.languageSpinner.setSelection(0);
        a.signsymbolQuestions.performClick();
        assertEquals(Boolean.TRUE, ExamPreparationOptionsActivity.signSymbolsChosen);
        assertEquals(RTOExamPreparationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, a.examPreferences.getInt(StringDecoder.decode(-21692698205536L), 3));
    }
}
