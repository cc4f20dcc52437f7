/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/** Brand of a card. The stand-in ships no brand artwork, so the icon is 0 (no image). */
public enum CardBrand {
    Unknown;

    public int getIcon() {
        return 0;
    }
}
