/*
 * Handles two click actions on MainActivity, chosen by the kind fixed at construction. Kind 0
 * makes the bike info tab the only pressed button and the only visible layout, then starts a fresh
 * BikeInfoTask. Every other kind defers its work by posting an InsuranceServicesTabRunnable with
 * argument 0 through HandlerHelper. All MainActivity fields are read at click time, so they must
 * be assigned before the first click or onClick throws NullPointerException.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;
import util.HandlerHelper;

public final class BikeTabCarInsuranceClickListener implements View.OnClickListener {
    /**
     * Only compared with 0: zero takes the bike tab branch, and every other value, negatives
     * included, takes the delayed post.
     */
    public final int kind;
    public final MainActivity activity;

    public BikeTabCarInsuranceClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        switch (this.kind) {
            // Set every tab button and layout explicitly so the previous tab's state is cleared. A
            // new tab needs lines here too. LoadTask is rebuilt because an AsyncTask runs only
            // once.
            case 0:
                // Select the bike info tab and start loading
                mainActivity = this.activity;
                mainActivity.homeBtn.setImageResource(R.mipmap.home_unpresed);
                mainActivity.calculatorsBtn.setImageResource(R.mipmap.calculator_unpresed);
                mainActivity.bikeInfoBtn.setImageResource(R.mipmap.bike_presed);
                mainActivity.carInfoBtn.setImageResource(R.mipmap.car_unpresed);
                mainActivity.servicesBtn.setImageResource(R.mipmap.service_unpresed);
                mainActivity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_unpresed);
                mainActivity.homeLayout.setVisibility(View.GONE);
                mainActivity.calculatorsLayout.setVisibility(View.GONE);
                mainActivity.bikeInfoLayout.setVisibility(View.VISIBLE);
                mainActivity.carInfoLayout.setVisibility(View.GONE);
                mainActivity.servicesLayout.setVisibility(View.GONE);
                mainActivity.myDocumentsLayout.setVisibility(View.GONE);
                // BikeInfoTask is an inner class, so it is bound to this activity instance. The
                // empty String array fills its varargs parameter.
                mainActivity.new BikeInfoTask().execute(new String[0]);
                break;
            default:
                // Any other kind posts action 0 with a 250 ms delay on the handler for
                // carInsuranceBtn.
                mainActivity = this.activity;
                // The runnable gets the activity and the fixed value 0, which is unrelated to this
                // listener's kind.
                HandlerHelper.handlerFor(mainActivity, mainActivity.carInsuranceBtn)
                        .postDelayed(new InsuranceServicesTabRunnable(mainActivity, 0), 250L);
        }
    }
}
