/*
 * Reacts to a tab button tap on MainActivity. Mode 0 selects the home tab: it swaps all six tab
 * icons so only home shows its pressed image, and makes the home layout the only visible one of
 * the six. Any other mode instead asks for a single permission through PermissionRequester and
 * hands the outcome to a PermissionResultListener bound to the same activity.
 */
package app.listeners;

import android.view.View;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;
import app.permissions.PermissionRequester;

public final class TabSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public TabSelectClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.homeBtn.setImageResource(R.mipmap.home_presed);
                activity.calculatorsBtn.setImageResource(R.mipmap.calculator_unpresed);
                activity.bikeInfoBtn.setImageResource(R.mipmap.bike_unpresed);
                activity.carInfoBtn.setImageResource(R.mipmap.car_unpresed);
                activity.servicesBtn.setImageResource(R.mipmap.service_unpresed);
                activity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_unpresed);
                activity.homeLayout.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden sections take no layout space.
                activity.calculatorsLayout.setVisibility(View.GONE);
                activity.bikeInfoLayout.setVisibility(View.GONE);
                activity.carInfoLayout.setVisibility(View.GONE);
                activity.servicesLayout.setVisibility(View.GONE);
                activity.myDocumentsLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // This branch changes no icons or layouts itself; whatever follows depends on how
                // the listener handles the grant or denial.
                PermissionRequester.request(activity, new String[]{
                                StringDecoder.decode(-42793872530784L)},
                        new PermissionResultListener(
                                activity));
                break;
            }
        }
    }
}
