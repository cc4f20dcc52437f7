/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android;

import android.content.Context;

/** Holds the publishable key set once at start-up. */
public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Stores the key; the app calls it from its Application. */
    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /** The stored configuration; like the real one, fails when init was never called. */
    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
