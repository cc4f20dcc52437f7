/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, pre-20 API), which no
 * registry serves here. Only the members the app overrides.
 */
package com.google.android.gms.ads;

/** Ad events; callers override the ones they need. The stand-ins only ever call onAdFailedToLoad. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
