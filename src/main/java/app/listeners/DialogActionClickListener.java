/*
 * Handles a dialog button press for one of three host activities, chosen by mode. It starts
 * another screen for a result, or stops an exam's timer sound and countdown and closes the exam,
 * or starts another screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity host;
    public final int mode;

    public DialogActionClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The host is cast by mode, so mode 0 needs a CityListActivity, mode 1 an RTOExamActivity
        // and any other value a SpeedometerActivity.
        switch (this.mode) {
            case 0:
                CityListActivity activity = (CityListActivity) host;
                // Request code 90 comes back to CityListActivity with the result of the started
                // screen.
                activity.startActivityForResult(new Intent(StringDecoder.decode(-18832249986400L)), 90);
                return;
            case 1:
                RTOExamActivity examActivity = (RTOExamActivity) this.host;
                // The player is stopped, reset and released, then the field is cleared; the null
                // check skips this when no player is set.
                if (examActivity.timerPlayer != null) {
                    examActivity.timerPlayer.stop();
                    examActivity.timerPlayer.reset();
                    examActivity.timerPlayer.release();
                    examActivity.timerPlayer = null;
                }
                // Removing the pending countdown task keeps it from running again after finish().
                examActivity.handler.removeCallbacks(examActivity.countdownTask);
                examActivity.finish();
                return;
            default:
                SpeedometerActivity speedometerActivity = (SpeedometerActivity) this.host;
                speedometerActivity.startActivity(new Intent(StringDecoder.decode(-114292193107296L)));
        }
    }
}
