/*
 * Stand-in for Google Mobile Ads' start-up (com.google.android.gms:play-services-ads), which no
 * registry serves here. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** SDK start-up: nothing to start. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
