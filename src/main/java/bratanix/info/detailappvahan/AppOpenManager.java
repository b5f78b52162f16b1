/*
 * Keeps one app-open ad for the whole process. Activity callbacks track the latest started or
 * resumed activity in currentActivity, and each process ON_START either shows the cached ad on
 * that activity or requests a new one. appOpenAd and loadTime hold the loaded ad and its load
 * moment, and isAdAvailable gates both showing and loading on them. isShowingAd is static and is
 * read, not set, in this class.
 */
package bratanix.info.detailappvahan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.listeners.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static String adUnitId = "abc";
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    public static boolean isShowingAd;
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // Overwrites the static placeholder with the resource id before the first loadAd reads it.
        adUnitId = myApplication.getString(R.string.app_open_id);
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh cached ad makes this a no-op, so repeated ON_START calls do not stack requests.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpenManager", "failed to load");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous: appOpenAd changes only when onAdLoaded fires, and a failure
        // just logs, so the next ON_START retries.
        AppOpenAd.load(application, adUnitId, request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenCallback contentCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(contentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public final boolean isAdAvailable() {
        // A loaded ad is considered usable for four hours
        boolean withinFourHours = (new Date()).getTime() - loadTime < (1000 * 60 * 60 * 4);
        // The limit is 14,400,000 ms: an ad loaded 3 h ago gives 10,800,000, so true; at 5 h it
        // gives 18,000,000, so false.
        return appOpenAd != null && withinFourHours;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, giving show() the latest foreground host.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy so no finished activity is held; the next start or resume sets it
        // again.
        currentActivity = null;
    }
}
