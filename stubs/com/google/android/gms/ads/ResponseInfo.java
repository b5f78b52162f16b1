/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

/** Details of an ad response. No response ever arrives here, so there is nothing to hold. */
public final class ResponseInfo {

    private ResponseInfo() {
    }
}
