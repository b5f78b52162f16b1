/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import m3.t2_2;

/** Initializes the ads SDK once; each listener is told when that is done. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        t2_2 settings = t2_2.b();
        synchronized (settings.a) {
            if (settings.c) {
                settings.b.add(listener);
                return;
            }
            if (settings.d) {
                settings.notifyLater(listener);
                return;
            }
            settings.c = true;
            settings.b.add(listener);
        }
        synchronized (settings.e) {
            settings.e(context);
            settings.d(context);
        }
    }
}
