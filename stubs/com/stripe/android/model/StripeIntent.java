/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/** What PaymentIntent has in common with other intents: its status. */
public interface StripeIntent {

    /** Status of an intent. */
    enum Status {
        RequiresPaymentMethod,
        RequiresCapture,
        Succeeded
    }

    String getId();

    Status getStatus();
}
