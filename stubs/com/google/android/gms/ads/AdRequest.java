/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, pre-20 API), which no
 * registry serves here. No ad is ever served. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** An ad request; it carries nothing since no ad server is asked. */
public final class AdRequest {

    /** Error code reported to AdListener.onAdFailedToLoad: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Builds a request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
