/*
 * Splits two MainActivity buttons by mode. Mode 0 starts SettingsActivity directly from the click
 * with no delay. Any other mode defers the buy FASTag action to a runnable posted on that button's
 * handler.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.SettingsActivity;

/**
 * Mode 0 opens settings at once; any other value posts a delayed action.
 */
public final class SettingsBuyFastagClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public SettingsBuyFastagClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                // MainActivity serves as the Context for both the intent and the launch, so
                // SettingsActivity opens in the activity's own task without any new-task flag.
                Context context = activity;
                context.startActivity(new Intent(context, SettingsActivity.class));
                return;
            default:
                // The action runs 250 ms after the click, through BuyFastagSellCarLinkRunnable with mode
                // 0, on a handler from HandlerHelper tied to buyFastagBtn.
                HandlerHelper.handlerFor(activity, activity.buyFastagBtn).postDelayed(new BuyFastagSellCarLinkRunnable(activity, 0), 250L);
                return;
        }
    }
}
