/*
 * Stand-in for Google Mobile Ads' interstitial (com.google.android.gms:play-services-ads, pre-20
 * API), which no registry serves here. It never loads, so it is never shown. Only the members the
 * app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad that never loads. */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing; the app sets no listener on an interstitial, so there is nothing to tell. */
    public void loadAd(AdRequest request) {
    }

    /** Always false: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing to show. */
    public void show() {
    }
}
