/*
 * Runs at each process start. It registers an AdsInitListener with the Mobile Ads start-up code
 * run inline here, then creates an AppOpenManager for this application. The start-up block runs
 * only for the caller that sets instance.c; other callers either queue their listener or call
 * instance.a().
 */
package bratanix.info.detailappvahan;

import android.app.Application;
import android.os.RemoteException;

import m3.q2_2;
import m3.r2_2;
import m3.r_2;
import m3.s2_2;
import m3.t2_2;

import r4.g10;
import r4.hr;
import r4.ps;
import r4.q90;
import r4.y90;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.
        AdsInitListener onInitListener = new AdsInitListener();
        t2_2 instance = t2_2.b();

        // Queue the listener; only the first caller starts the initialization
        boolean startInit = false;
        // c and d are read, and c is set, only while holding instance.a, so two concurrent callers
        // cannot both set startInit.
        synchronized (instance.a) {
            if (instance.c) {
                instance.b.add(onInitListener);
            } else if (instance.d) {
                instance.a();
            } else {
                instance.c = true;
                instance.b.add(onInitListener);
                startInit = true;
            }
        }

        if (startInit) {
            synchronized (instance.e) {
                try {
                    instance.e(this);
                    instance.f.q2(new s2_2(instance));
                    instance.f.e2(new g10());
                } catch (RemoteException e) {
                    y90.h("MobileAdsSettingManager initialization failed", e);
                }
                // Reached even after a RemoteException, since the catch only logs.
                hr.b(this);
                // Both the ps flag and the hr.p8 value must be true for either executor branch;
                // otherwise the work runs inline.
                if ((Boolean) ps.a.d() && (Boolean) r_2.d.c.a(hr.p8)) {
                    y90.b("Initializing on bg thread");
                    q90.a.execute(new q2_2(instance, this, onInitListener));
                } else if ((Boolean) ps.b.d() && (Boolean) r_2.d.c.a(hr.p8)) {
                    q90.b.execute(new r2_2(instance, this, onInitListener));
                } else {
                    y90.b("Initializing on calling thread");
                    instance.d(this);
                }
            }
        }

        new AppOpenManager(this);
    }
}
