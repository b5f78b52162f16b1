/*
 * Click handler on MainActivity with two roles picked by mode. Mode 0 selects the calculators tab
 * by setting all six bottom buttons and layouts. Other modes build a dialog with no title and a
 * transparent window from the add-expense layout and overwrite its labels and hint. They wire its
 * close and add buttons to KeyboardDismissClickListener and CreateFolderClickListener, which share
 * the same EditText and dialog. A delayed MainKeyboardRunnable is posted before the dialog is
 * shown, so the keyboard step happens once the dialog is on screen.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

/**
 * Mode 0 switches to the calculators tab; any other value opens a dialog that takes a name and
 * creates a folder.
 */
public final class CalculatorsTabAddFolderClickListener implements View.OnClickListener {
    /**
     * Zero selects the calculators tab. Every other value, negatives included, opens the folder
     * dialog.
     */
    public final int mode;
    public final MainActivity activity;

    public CalculatorsTabAddFolderClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The calculators button gets the pressed icon and the other five get unpressed
                // icons, keeping one tab marked at a time.
                activity.homeBtn.setImageResource(R.mipmap.home_unpresed);
                activity.calculatorsBtn.setImageResource(R.mipmap.calculator_presed);
                activity.bikeInfoBtn.setImageResource(R.mipmap.bike_unpresed);
                activity.carInfoBtn.setImageResource(R.mipmap.car_unpresed);
                activity.servicesBtn.setImageResource(R.mipmap.service_unpresed);
                activity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_unpresed);
                // Exactly one of the six layouts stays visible.
                activity.homeLayout.setVisibility(View.GONE);
                activity.calculatorsLayout.setVisibility(View.VISIBLE);
                activity.bikeInfoLayout.setVisibility(View.GONE);
                activity.carInfoLayout.setVisibility(View.GONE);
                activity.servicesLayout.setVisibility(View.GONE);
                activity.myDocumentsLayout.setVisibility(View.GONE);
                return;
            default:
                // A new dialog is built on every click. Nothing here keeps a reference to it
                // except the listeners attached below.
                Dialog dialog = new Dialog(activity);
                // FEATURE_NO_TITLE must be requested before
                // setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the layout's own shape show without a
                // frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The expense layout is reused. tv1, tv2 and the hint are overwritten with decoded
                // text below, so the layout's own text for those views is never seen.
                dialog.setContentView(R.layout.dialog_add_vehicle_expense);
                ((TextView) dialog.findViewById(R.id.tv1)).setText(StringDecoder.decode(-42235526782304L));
                ((TextView) dialog.findViewById(R.id.tv2)).setText(StringDecoder.decode(-42282771422560L));
                // enter_number serves here as the name field. Its input type is replaced below, so
                // any numeric type set in the layout does not apply.
                EditText editText = dialog.findViewById(R.id.enter_number);
                // The close listener gets the EditText as well as the dialog, so both the input
                // view and the window are available to it on close.
                dialog.findViewById(R.id.close_btn).setOnClickListener(new KeyboardDismissClickListener(activity, editText, dialog));
                // Posted to the main thread, so MainKeyboardRunnable runs 200 ms later, after
                // dialog.show() below has run.
                new Handler().postDelayed(new MainKeyboardRunnable(activity, editText), 200L);
                editText.setHint(StringDecoder.decode(-42394440572256L));
                // Plain single-line text.
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // The add listener holds the EditText itself, not its text, so it sees whatever
                // the user has typed by the time add is pressed.
                dialog.findViewById(R.id.add_btn).setOnClickListener(new CreateFolderClickListener(activity, editText, dialog));
                // show runs last, after every listener, label and input type is set, so the dialog
                // first appears in its final state.
                dialog.show();
                return;
        }
    }
}
