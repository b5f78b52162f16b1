/*
 * Click listener whose kind chooses among three actions. Kind 0 forwards to
 * IconClickDelegate.onIconClicked, and kind 1 posts a delayed ActionRunnable for MainActivity. Any
 * other kind toggles select-all in MySubDocumentsActivity and redraws its list.
 */
package app.ui.widgets;

import android.view.View;

import app.listeners.ActionRunnable;

import util.HandlerHelper;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.R;

import java.util.ArrayList;
import java.util.Objects;

public final class NavClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final java.lang.Object target;

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 0 -> ((IconClickDelegate) this.target).onIconClicked();
            case 1 -> {
                MainActivity activity = (MainActivity) this.target;
                // The action runs 250 ms later on the handler HandlerHelper returns for the
                // button, not during the click.
                HandlerHelper.handlerFor(activity, activity.carServicesBtn).postDelayed(new ActionRunnable(activity, 1), 250L);
            }
            default -> {
                final MySubDocumentsActivity activity = (MySubDocumentsActivity) target;

                // Equal sizes count as everything selected, so an empty files list also takes this
                // branch.
                if (activity.selectedPositions.size() == activity.files.size()) {
                    activity.selectedPositions = new ArrayList<>();
                    activity.selectAllBtn.setImageResource(R.drawable.ic_unselect);
                    activity.deleteAllBtn.setVisibility(View.GONE);
                } else {
                    // A new list holding every index from 0 to size - 1 replaces the old one; with
                    // 3 files it becomes [0, 1, 2].
                    activity.selectedPositions = new ArrayList<>();
                    for (int i = 0; i < activity.files.size(); i++) {
                        activity.selectedPositions.add(i);
                    }
                    activity.deleteAllBtn.setVisibility(View.VISIBLE);
                    activity.selectAllBtn.setImageResource(R.drawable.ic_select);
                }
                // requireNonNull throws NullPointerException if the list has no adapter.
                Objects.requireNonNull(activity.docsList.getAdapter()).notifyDataSetChanged();
            }

        }
    }

    public NavClickListener(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }
}
