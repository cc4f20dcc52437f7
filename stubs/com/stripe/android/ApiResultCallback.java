/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android;

/** Receives the outcome of a Stripe call. */
public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
