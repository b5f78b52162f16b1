/*
 * Click listener reused by two screens, with the host cast chosen by mode. Mode 0 expects a
 * MainActivity and defers the sell-bike action. Any other mode expects MySubDocumentsActivity and
 * switches it into its delete layout. Passing the wrong host for a mode throws ClassCastException
 * on the first tap, not at construction.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;

import java.util.Objects;

/**
 * Mode 0 schedules a MainActivity action. Other modes show the delete layout in place of the first
 * layout in MySubDocumentsActivity and redraw the list.
 */
public final class SellBikeDeleteModeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as AppCompatActivity so one class can serve both screens, and the concrete cast
     * happens only inside onClick.
     */
    public final AppCompatActivity host;
    public SellBikeDeleteModeClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) this.host;
                // Runs CallbackRunnable mode 0 250 ms after the click.
                HandlerHelper.handlerFor(activity, activity.sellBikeBtn).postDelayed(new CallbackRunnable(activity, 0), 250L);
                return;
            default:
                MySubDocumentsActivity mySubDocumentsActivity = (MySubDocumentsActivity) host;
                // The layouts are switched before the adapter is refreshed, so any row binding
                // that depends on this screen state sees the new values.
                mySubDocumentsActivity.deleteLayout.setVisibility(View.VISIBLE);
                mySubDocumentsActivity.firstLayout.setVisibility(View.GONE);
                RecyclerView.Adapter<?> adapter = mySubDocumentsActivity.docsList.getAdapter();
                // Throws NullPointerException here if the list has no adapter yet.
                Objects.requireNonNull(adapter);
                // Full refresh so every visible row is bound again.
                adapter.notifyDataSetChanged();
        }
    }
}
