/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads.initialization;

/** The state initialization ended in. No mediation adapters run here, so it holds nothing. */
public interface InitializationStatus {
}
