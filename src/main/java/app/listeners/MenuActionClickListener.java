/*
 * Click handler whose action code picks one of three jobs on the host activity. Code 0 starts a
 * CarInfoTask on MainActivity. Code 1 posts a BikeInsuranceLinkRunnable with a 250 ms delay
 * through a handler obtained for MainActivity's bikeInsuranceBtn. Any other code opens
 * MySubDocumentsActivity from MyDocumentsActivity with two extras. The host's real class must
 * match the code, because each branch casts it without checking.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import util.HandlerHelper;
import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public MenuActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) host;
                // CarInfoTask is an inner class, so it is created through this activity instance
                // and run with an empty argument array.
                activity.new CarInfoTask().execute(new String[0]);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) host;
                HandlerHelper.handlerFor(mainActivity2, mainActivity2.bikeInsuranceBtn).postDelayed(new BikeInsuranceLinkRunnable(mainActivity2), 250L);
                return;
            default:
                MyDocumentsActivity docs = (MyDocumentsActivity) host;
                Intent intent = new Intent(docs, MySubDocumentsActivity.class);
                intent.putExtra(StringDecoder.decode(-67528589188448L), StringDecoder.decode(-66828509519200L));
                // The second extra joins subtitleValue with a decoded suffix, so a null
                // subtitleValue would appear as the text "null".
                intent.putExtra(StringDecoder.decode(-67567243894112L), docs.subtitleValue + StringDecoder.decode(-66927293767008L));
                docs.startActivity(intent);
                return;
        }
    }
}
