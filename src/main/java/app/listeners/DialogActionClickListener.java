package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;

/**
 * Mode 0 starts an activity for result 90 from CityListActivity. Mode 1 leaves the exam. Other
 * modes start an activity from SpeedometerActivity.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity host;
    public final int mode;

    public DialogActionClickListener(AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                CityListActivity activity = (CityListActivity) host;
                String string = CityListActivity.defaultValue;
                activity.getClass();
                // Request code 90 identifies this launch when its result comes back to
                // CityListActivity.
                activity.startActivityForResult(new Intent(StringDecoder.decode(-18832249986400L)), 90);
                return;
            case 1:
                RTOExamActivity activity2 = (RTOExamActivity) this.host;
                // Whenever timerPlayer was set, it is null after this block.
                if (activity2.timerPlayer != null) {
                    activity2.timerPlayer.release();
                    activity2.timerPlayer = MediaPlayer.create(activity2, R.raw.timer);
                    activity2.timerPlayer.stop();
                    activity2.timerPlayer.reset();
                    activity2.timerPlayer.release();
                    activity2.timerPlayer = null;
                }
                // Removing the pending countdown before finish keeps it from running after the
                // activity closes.
                activity2.handler.removeCallbacks(activity2.countdownTask);
                activity2.finish();
                return;
            default:
                boolean keepScreenOn = SpeedometerActivity.sKeepScreenOn;
                SpeedometerActivity speedometerActivity = (SpeedometerActivity) this.host;
                speedometerActivity.getClass();
                speedometerActivity.startActivity(new Intent(StringDecoder.decode(-114292193107296L)));
        }
    }
}
