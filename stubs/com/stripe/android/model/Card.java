/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/** A card entered in a CardInputWidget. */
public final class Card {

    public CardBrand getBrand() {
        return CardBrand.Unknown;
    }
}
