/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/**
 * A valid card, as CardInputWidget hands it to a payment. It keeps no card data: the stand-in
 * charges no card, so nothing ever reads it.
 */
public final class PaymentMethodCreateParams {
}
