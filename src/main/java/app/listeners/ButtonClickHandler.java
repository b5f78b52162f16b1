/*
 * Handles one click in one of four ways, chosen by the type given at construction. Type 0 shares
 * the challan numbers from ChallanInfoActivity's static list through a chooser. Type 1 records the
 * exam language picked in a spinner, resets the shared ExamResultStore and opens RTOExamActivity.
 * Type 2 opens a symbols detail, and any other type opens a time picker seeded from the expense
 * screen's current time text. Each branch casts the owner to the activity it expects, so the type
 * and owner must match or onClick throws ClassCastException.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import bratanix.info.detailappvahan.ChallanDetailActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import app.exam.ExamResultStore;
import app.strings.StringDecoder;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Activity the click acts on; its runtime class must be the one the chosen branch casts to.
     */
    public final AppCompatActivity owner;
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own branches, and every other value
     * falls to the time-picker branch.
     */
    public final int type;

    public ButtonClickHandler(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChallanDetailActivity challanDetailActivity = (ChallanDetailActivity) this.owner;
                try {
                    StringBuilder sb = new StringBuilder();
                    // Appends each challan number followed by a decoded separator, so the
                    // separator also trails the last number; an empty list gives an empty prefix.
                    for (int index = 0; index < ChallanInfoActivity.challanNumbers.size(); index++) {
                        sb.append(ChallanInfoActivity.challanNumbers.get(index));
                        sb.append(StringDecoder.decode(-12991094463840L));
                    }
                    // The intent's action, type and extra key are decoded strings; the text is the
                    // numbers, then the app name and the package name, joined by decoded pieces.
                    Intent intent = new Intent(StringDecoder.decode(-12999684398432L));
                    intent.setType(StringDecoder.decode(-13115648515424L));
                    intent.putExtra(StringDecoder.decode(-13162893155680L), sb + StringDecoder.decode(-13274562305376L) + challanDetailActivity.getResources().getString(R.string.app_name) + StringDecoder.decode(-13515080473952L) + challanDetailActivity.getPackageName());
                    // The chooser lets the user pick the receiving app on every share.
                    challanDetailActivity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-13914512432480L)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ExamPreparationOptionsActivity optionsActivity = (ExamPreparationOptionsActivity) this.owner;
                // Positions 0, 1 and 2 store 1, 2 and 3 under the same decoded preference key; any
                // other position, including -1 for no selection, only shows a toast.
                switch (optionsActivity.languageSpinner.getSelectedItemPosition()) {
                    case 0:
                        SharedPreferences.Editor edit = optionsActivity.examPreferences.edit();
                        edit.putInt(StringDecoder.decode(-21851611995488L), 1);
                        edit.apply();
                        Intent intent2 = new Intent(optionsActivity, RTOExamActivity.class);
                        ExamResultStore instance = ExamResultStore.getInstance();
                        String[] strArr = optionsActivity.questionTypes;
                        // Reads a stored index (default 2) from a second preference file and uses
                        // it to pick a questionTypes entry, which is parsed as the question count;
                        // e.g. a stored 0 with entries {"10","20","30"} gives 10. An index past
                        // the array or a non-numeric entry throws.
                        instance.questionCount = Integer.parseInt(strArr[optionsActivity.getSharedPreferences(StringDecoder.decode(-108455332552032L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108485397323104L), 2)]);
                        // Shuffling the shared items and zeroing the index and both counters
                        // before starting gives each attempt a fresh order and score.
                        Collections.shuffle(ExamResultStore.getInstance().items);
                        ExamResultStore.getInstance().currentIndex = 0;
                        ExamResultStore.getInstance().correctCount = 0;
                        ExamResultStore.getInstance().wrongCount = 0;
                        optionsActivity.startActivity(intent2);
                        return;
                    // Same steps as position 0, except that 2 is stored.
                    case 1:
                        SharedPreferences.Editor edit2 = optionsActivity.examPreferences.edit();
                        edit2.putInt(StringDecoder.decode(-21851611995488L), 2);
                        edit2.apply();
                        Intent intent3 = new Intent(optionsActivity, RTOExamActivity.class);
                        ExamResultStore instance2 = ExamResultStore.getInstance();
                        String[] strArr2 = optionsActivity.questionTypes;
                        instance2.questionCount = Integer.parseInt(strArr2[optionsActivity.getSharedPreferences(StringDecoder.decode(-108455332552032L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108485397323104L), 2)]);
                        Collections.shuffle(ExamResultStore.getInstance().items);
                        ExamResultStore.getInstance().currentIndex = 0;
                        ExamResultStore.getInstance().correctCount = 0;
                        ExamResultStore.getInstance().wrongCount = 0;
                        optionsActivity.startActivity(intent3);
                        return;
                    // Same steps again, except that 3 is stored.
                    case 2:
                        SharedPreferences.Editor edit3 = optionsActivity.examPreferences.edit();
                        edit3.putInt(StringDecoder.decode(-21851611995488L), 3);
                        edit3.apply();
                        Intent intent4 = new Intent(optionsActivity, RTOExamActivity.class);
                        ExamResultStore instance3 = ExamResultStore.getInstance();
                        String[] strArr3 = optionsActivity.questionTypes;
                        instance3.questionCount = Integer.parseInt(strArr3[optionsActivity.getSharedPreferences(StringDecoder.decode(-108455332552032L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108485397323104L), 2)]);
                        Collections.shuffle(ExamResultStore.getInstance().items);
                        ExamResultStore.getInstance().currentIndex = 0;
                        ExamResultStore.getInstance().correctCount = 0;
                        ExamResultStore.getInstance().wrongCount = 0;
                        optionsActivity.startActivity(intent4);
                        return;
                    default:
                        Toast.makeText(optionsActivity, StringDecoder.decode(-22212389248352L), Toast.LENGTH_SHORT).show();
                        return;
                }
            case 2:
                RTOSymbolsActivity symbolsActivity = (RTOSymbolsActivity) this.owner;
                // Opens a detail for a fixed decoded name through the symbols activity.
                symbolsActivity.openDetail(StringDecoder.decode(-92482349178208L));
                return;
            default:
                VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) this.owner;
                // The hour is the part of selectTimeText before a decoded separator; text that
                // doesn't split this way, or a non-numeric part, throws NumberFormatException.
                expenseActivity.pickedHour = Integer.parseInt(expenseActivity.selectTimeText.getText().toString().split(StringDecoder.decode(-123973049392480L))[0]);
                // The minute is the second piece, cut again at another decoded separator, keeping
                // its first part so any suffix after the minute is dropped.
                expenseActivity.pickedMinute = Integer.parseInt(expenseActivity.selectTimeText.getText().toString().split(StringDecoder.decode(-123981639327072L))[1].split(StringDecoder.decode(-123990229261664L))[0]);
                // Seeds the dialog with the parsed values; false requests a 12-hour view, and
                // ExpenseTimeSetListener receives the chosen time.
                new TimePickerDialog(expenseActivity, new ExpenseTimeSetListener(expenseActivity), expenseActivity.pickedHour, expenseActivity.pickedMinute, false).show();
                return;
        }
    }
}
