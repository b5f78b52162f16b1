/*
 * Click handler on MainActivity for the car section. It follows the same pattern as the bike and
 * calculators tab listeners. Tab 0 marks the car button pressed, shows only carInfoLayout and
 * starts a new CarInfoTask. Any other tab posts PucFastagLinkRunnable with argument 0, 250 ms
 * later, through the handler HandlerHelper returns for pucDetailsBtn. All MainActivity fields are
 * read at click time, so they must be set before the first click.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

/**
 * Tab 0 switches the bottom bar to the car section; any other value schedules PucFastagLinkRunnable.
 */
public final class CarTabPucClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Only compared with 0. Any other value, negatives included, takes the delayed branch.
     */
    public final int tab;

    public CarTabPucClickListener(MainActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tab) {
            case 0:
                // Exactly one button shows its pressed icon and exactly one layout is VISIBLE.
                // Adding a tab means updating all six of each.
                activity.homeBtn.setImageResource(R.mipmap.home_unpresed);
                activity.calculatorsBtn.setImageResource(R.mipmap.calculator_unpresed);
                activity.bikeInfoBtn.setImageResource(R.mipmap.bike_unpresed);
                activity.carInfoBtn.setImageResource(R.mipmap.car_presed);
                activity.servicesBtn.setImageResource(R.mipmap.service_unpresed);
                activity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_unpresed);
                activity.homeLayout.setVisibility(View.GONE);
                activity.calculatorsLayout.setVisibility(View.GONE);
                activity.bikeInfoLayout.setVisibility(View.GONE);
                activity.carInfoLayout.setVisibility(View.VISIBLE);
                activity.servicesLayout.setVisibility(View.GONE);
                activity.myDocumentsLayout.setVisibility(View.GONE);
                // A new task is built each time because an AsyncTask instance executes only once.
                activity.new CarInfoTask().execute(new String[0]);
                return;
            default:
                // Delayed 250 ms through a handler bound to the PUC details button.
                HandlerHelper.handlerFor(activity, activity.pucDetailsBtn).postDelayed(new PucFastagLinkRunnable(activity, 0), 250L);
        }
    }
}
