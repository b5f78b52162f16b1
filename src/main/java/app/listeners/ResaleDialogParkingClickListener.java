/*
 * Click handler on MainActivity with two modes. Mode 0 builds a fresh resale picker dialog, wires
 * a close button and ten vehicle tiles, and shows it; each tile listener gets both the activity
 * and the dialog. Any other mode does not act at once, but posts CityLookupOpenAppRunnable in mode
 * 1 on a handler obtained for the parking button.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;
import util.HandlerHelper;

public final class ResaleDialogParkingClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Only 0 is special; every other value takes the delayed parking path.
     */
    public final int mode;

    public ResaleDialogParkingClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * Mode 0 builds and shows the vehicle resale picker dialog. Any other mode schedules the
     * parking action 250 ms later on the parking button's handler.
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                Dialog dialog = new Dialog(mainActivity);
                // FEATURE_NO_TITLE must be requested before
                // setContentView, or the platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background means only the layout's own drawing shows around
                // the content.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_vehicle_resale_value);
                // Each findViewById here assumes that the id is in dialog_vehicle_resale_value; a
                // missing id returns null, and setOnClickListener then throws
                // NullPointerException.
                dialog.findViewById(R.id.close_btn).setOnClickListener(new DismissDialogListener(dialog, 0));
                // Every tile listener receives this dialog as well as the activity.
                dialog.findViewById(R.id.car_resale).setOnClickListener(new CarResaleCameraClickListener(mainActivity, dialog, 0));
                dialog.findViewById(R.id.bike_resale).setOnClickListener(new BikeResaleClickListener(mainActivity, dialog));
                dialog.findViewById(R.id.scooter_resale).setOnClickListener(new ScooterResaleClickListener(mainActivity, dialog));
                dialog.findViewById(R.id.plane_resale).setOnClickListener(new PlaneResaleClickListener(mainActivity, dialog));
                dialog.findViewById(R.id.bicycle_resale).setOnClickListener(new BicycleResaleClickListener(mainActivity, dialog));
                // The taxi, truck, tractor and electric car tiles use general listeners that take
                // a kind or mode argument, here always 0, rather than a dedicated class.
                dialog.findViewById(R.id.taxi_resale).setOnClickListener(new DialogClickListener(0, mainActivity, dialog));
                dialog.findViewById(R.id.truck_resale).setOnClickListener(new DialogActionListener(mainActivity, dialog, 0));
                dialog.findViewById(R.id.bus_resale).setOnClickListener(new BusResaleClickListener(mainActivity, dialog));
                dialog.findViewById(R.id.tractor_resale).setOnClickListener(new DialogOptionClickListener(mainActivity, dialog, 0));
                dialog.findViewById(R.id.electriccar_resale).setOnClickListener(new ElectricCarResaleGalleryClickListener(mainActivity, dialog, 0));
                // A new dialog is built on every click, and no reference to an earlier one is
                // kept.
                dialog.show();
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // HandlerHelper supplies the handler from the activity and its parkingBtn, and the
                // runnable is posted there instead of running inside this click.
                Handler handler = HandlerHelper.handlerFor(mainActivity2, mainActivity2.parkingBtn);
                CityLookupOpenAppRunnable runnable = new CityLookupOpenAppRunnable(mainActivity2, 1);
                // The delay is 250 ms, and each click posts another runnable, so quick repeated
                // clicks run the action more than once.
                handler.postDelayed(runnable, 250);
                return;
        }
    }
}
