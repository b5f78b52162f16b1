/*
 * Click handler whose kind code picks one of three actions: back on the car sub-info screen (0),
 * starting a fresh exam from the result screen (1), or back on the vehicle info screen (any other
 * value). Starting an exam refills and resets the shared ExamResultStore singleton, then launches
 * RTOExamActivity and finishes the result screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.CarSubInfoActivity;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.RTOResultActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import app.exam.ExamResultStore;
import app.strings.StringDecoder;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public NavigationClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                ((CarSubInfoActivity) this.host).onBackPressed();
                break;
            }

            case 1: {
                RTOResultActivity activity = (RTOResultActivity) this.host;

                // Clearing first keeps repeated starts from piling up entries; the loop refills
                // the list with 0 to 207, 208 entries in all.
                ExamResultStore.getInstance().items.clear();

                for (int i = 0; i < 208; ++i) {
                    ExamResultStore.getInstance().items.add(Integer.valueOf(i));
                }

                Intent intent = new Intent(activity, RTOExamActivity.class);

                // The stored preference is an index into questionTotals, default 2. An index out of range
                // throws, and a non-numeric entry makes parseInt throw NumberFormatException.
                ExamResultStore.getInstance().questionCount = Integer.parseInt(activity.questionTotals[activity.getSharedPreferences(StringDecoder.decode(-108455332552032L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108485397323104L), 2)]);

                // The shuffle is done in place on the shared list, giving each new exam its own
                // order.
                Collections.shuffle(ExamResultStore.getInstance().items);

                ExamResultStore.getInstance().correctCount = 0;
                ExamResultStore.getInstance().wrongCount = 0;
                // Counters restart from zero. The exam screen compares currentIndex with
                // questionCount.
                ExamResultStore.getInstance().currentIndex = 0;

                // finish after startActivity removes the result screen from the back stack, so
                // back from the exam does not return to it.
                activity.startActivity(intent);
                activity.finish();
                break;
            }

            default:
                ((VehicleInfoActivity) this.host).onBackPressed();
                break;
        }
    }
}
