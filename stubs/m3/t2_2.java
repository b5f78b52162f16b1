/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import r4.g10;

/**
 * The ads settings manager, one per process. Callers queue their listener under lock a, then the
 * first one starts initialization under lock e; d() ends it and tells every queued listener.
 */
public final class t2_2 {

    private static t2_2 instance;

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialization is under way. */
    public boolean c;
    /** Initialization has finished. */
    public boolean d;
    /** Held while initialization is started. */
    public final Object e = new Object();
    /** The settings service, set up by e(Context). */
    public SettingService f;

    private t2_2() {
    }

    public static synchronized t2_2 b() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** The status initialization ended in: no mediation adapters run here, so it is empty. */
    public InitializationStatus a() {
        return new InitializationStatus() {
        };
    }

    /** Sets up the settings service once. */
    public void e(Context context) {
        if (f == null) {
            f = new SettingService();
        }
    }

    /** Initializes: marks it done and tells every queued listener, on the main thread. */
    public void d(Context context) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (a) {
            c = false;
            d = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            notifyLater(listener);
        }
    }

    /** Tells one listener the status, later on the main thread. */
    public void notifyLater(final OnInitializationCompleteListener listener) {
        final InitializationStatus status = a();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** The settings service: it keeps what it is handed; nothing is sent anywhere. */
    public static final class SettingService {

        private s2_2 initializationListener;
        private g10 adapterCreator;

        public void q2(s2_2 listener) throws RemoteException {
            this.initializationListener = listener;
        }

        public void e2(g10 creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }
}
