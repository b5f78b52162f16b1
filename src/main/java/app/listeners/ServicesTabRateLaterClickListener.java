/*
 * One listener class used for two unrelated MainActivity controls, with the type fixed at
 * construction. The services tab branch keeps no record of which tab is active. That state exists
 * only as the icon resources and layout visibilities it writes, so any code that switches to
 * another tab has to rewrite the same six icon and layout pairs to keep the screen consistent.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

// MainActivity click handlers, selected by `type`:
//   0 → switch the bottom navigation to the services tab
//   other → dismiss rateDialog
public final class ServicesTabRateLaterClickListener implements View.OnClickListener {
    private final int type;
    private final MainActivity activity;

    public ServicesTabRateLaterClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // All six buttons and all six layouts are set on every tap. That way exactly one icon
            // shows as pressed and one layout is visible, whatever the previous tab was. A new tab
            // has to be added to each of these lists.
            case 0: {
                MainActivity activity = this.activity;
                activity.homeBtn.setImageResource(R.mipmap.home_unpresed);
                activity.calculatorsBtn.setImageResource(R.mipmap.calculator_unpresed);
                activity.bikeInfoBtn.setImageResource(R.mipmap.bike_unpresed);
                activity.carInfoBtn.setImageResource(R.mipmap.car_unpresed);
                // service_presed is the only pressed-state icon set here, and the other five
                // buttons get their unpressed variants.
                activity.servicesBtn.setImageResource(R.mipmap.service_presed);
                activity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_unpresed);
                activity.homeLayout.setVisibility(View.GONE);
                activity.calculatorsLayout.setVisibility(View.GONE);
                activity.bikeInfoLayout.setVisibility(View.GONE);
                activity.carInfoLayout.setVisibility(View.GONE);
                // GONE rather than INVISIBLE, so the hidden layouts take no space and only
                // servicesLayout is laid out.
                activity.servicesLayout.setVisibility(View.VISIBLE);
                activity.myDocumentsLayout.setVisibility(View.GONE);
                // Nothing inside servicesLayout is reset, so its contents stay as they were when
                // it was last hidden.
                break;
            }
            default: {
                // This closes only rateDialog. Nothing else on the activity changes.
                this.activity.rateDialog.dismiss();
                break;
            }
        }
    }
}
