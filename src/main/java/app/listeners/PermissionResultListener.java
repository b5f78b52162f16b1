/*
 * Handles the outcome of a permission request made from MainActivity. When the request is granted,
 * it switches to the documents tab: it sets the other five tab icons to their unpressed images,
 * highlights the documents icon and shows only the documents layout. When it is denied, it asks
 * again only if one specific decoded permission is among those denied.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

import java.util.ArrayList;

import app.permissions.PermissionRequester;
import app.strings.StringDecoder;

public final class PermissionResultListener implements PermissionRequester.PermissionCallback {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPermissionResult(boolean granted, ArrayList deniedPermissions) {
        MainActivity mainActivity = this.activity;
        // The six icons and six layouts change together, so the highlighted icon always matches
        // the single visible section.
        if (granted) {
            mainActivity.homeBtn.setImageResource(R.mipmap.home_unpresed);
            mainActivity.calculatorsBtn.setImageResource(R.mipmap.calculator_unpresed);
            mainActivity.bikeInfoBtn.setImageResource(R.mipmap.bike_unpresed);
            mainActivity.carInfoBtn.setImageResource(R.mipmap.car_unpresed);
            mainActivity.servicesBtn.setImageResource(R.mipmap.service_unpresed);
            mainActivity.myDocumentsBtn.setImageResource(R.mipmap.mydocs_presed);
            mainActivity.homeLayout.setVisibility(View.GONE);
            mainActivity.calculatorsLayout.setVisibility(View.GONE);
            mainActivity.bikeInfoLayout.setVisibility(View.GONE);
            mainActivity.carInfoLayout.setVisibility(View.GONE);
            mainActivity.servicesLayout.setVisibility(View.GONE);
            mainActivity.myDocumentsLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Other denied permissions are ignored; ensureStoragePermission receives its own decoded
        // argument.
        if (deniedPermissions.contains(StringDecoder.decode(-42793872530784L))) {
            mainActivity.ensureStoragePermission(StringDecoder.decode(-43154649783648L));
        }
    }
}
