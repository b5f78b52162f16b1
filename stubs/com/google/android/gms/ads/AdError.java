/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

/** Why an ad could not be loaded or shown. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
