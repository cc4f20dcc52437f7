/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/**
 * Brand of a card. The stand-in ships no brand artwork: the icon is a plain placeholder from the
 * app's resources (drawable/card_brand_unknown), so the saved-card row still shows a picture.
 */
public enum CardBrand {
    Unknown;

    public int getIcon() {
        return com.daldaria.mobile.R.drawable.card_brand_unknown;
    }
}
