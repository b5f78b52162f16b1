package app.listeners;

import android.view.View;

import util.HandlerHelper;

import bratanix.info.detailappvahan.MainActivity;

/**
 * tab 0 schedules MainLaunchRunnable from the vehicle info button; any other value schedules
 * MainStatusRunnable from the commercial insurance button.
 */
public final class MainTabClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int tab;

    public MainTabClickListener2(MainActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tab) {
            case 0:
                MainActivity mainActivity9 = activity;
                // Both paths wait 250 ms through a handler bound to the tapped button.
                HandlerHelper.handlerFor(mainActivity9, mainActivity9.vehicleInfoBtn).postDelayed(new MainLaunchRunnable(mainActivity9, 0), 250L);
                return;
            default:
                MainActivity mainActivity10 = activity;
                HandlerHelper.handlerFor(mainActivity10, mainActivity10.commercialInsuranceBtn).postDelayed(new MainStatusRunnable(mainActivity10, 0), 250L);
        }
    }
}
