/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

/** The PaymentIntent as it stands after a confirmation. */
public final class PaymentIntentResult {

    private final PaymentIntent intent;

    PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}
