/*
 * Click handler for one variant row built through CarSubInfoActivity's load task. When online, it
 * opens CarInfoFinalActivity and passes the variant's first field plus a label as extras.
 * Otherwise it shows a short toast. The activity, its variantList and its titleText are all
 * reached through the task's activity field.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CarInfoFinalActivity;
import bratanix.info.detailappvahan.CarSubInfoActivity;

import util.ListenerHelper;

public final class CarInfoClickListener implements View.OnClickListener {

    public final int position;
    public final CarSubInfoActivity.SubInfoLoadTask loadTask;

    public CarInfoClickListener(final CarSubInfoActivity.SubInfoLoadTask loadTask, final int position) {
        this.loadTask = loadTask;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (CarSubInfoActivity.isOnline(loadTask.activity)) {
            Intent intent = new Intent(loadTask.activity, CarInfoFinalActivity.class);
            intent.putExtra(StringDecoder.decode(-12222295317856L),
                    loadTask.activity.variantList.get(position).split(StringDecoder.decode(-11543690485088L))[0]);
            // The label extra starts with whatever ListenerHelper.appendText writes into the
            // builder from the title view and the given code. Field 1 of the split variant string
            // is appended after it. A variant string therefore needs at least two fields.
            String key = StringDecoder.decode(-12256655056224L);
            StringBuilder builder = new StringBuilder();
            ListenerHelper.appendText(loadTask.activity.titleText, builder, -12291014794592L);
            intent.putExtra(key, builder.append(
                    loadTask.activity.variantList.get(position).split(StringDecoder.decode(-11543690485088L))[1]).toString());
            loadTask.activity.startActivity(intent);
        } else {
            Toast.makeText(loadTask.activity, StringDecoder.decode(-12308194663776L), Toast.LENGTH_SHORT).show();
        }
    }
}
