/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;

import java.lang.reflect.Method;

/**
 * Confirms payments. No card is ever charged: the confirmation comes back to the activity's
 * onActivityResult (request code 50000, as in the real library), and onPaymentResult then answers
 * a PaymentIntent declined with "card_declined", or, only when test code has called
 * setPaidForTests(true), a succeeded one.
 */
public class Stripe {

    /** Request code of payment confirmations in onActivityResult. */
    public static final int PAYMENT_REQUEST_CODE = 50000;
    private static final String EXTRA_CLIENT_SECRET = "client_secret";

    private static volatile boolean paidForTests;

    public Stripe(android.content.Context context, String publishableKey) {
    }

    /** For test code only: whether confirmations succeed (default false: unpaid). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Hands the confirmation back to the activity's onActivityResult on the main thread. */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        Intent data = new Intent().putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret());
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Answers a confirmation handed back by confirmPayment; returns false (and calls nothing) for
     * any other activity result.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        String id = clientSecret == null ? "" : clientSecret.split("_secret", 2)[0];
        callback.onSuccess(new PaymentIntentResult(paidForTests
                ? new PaymentIntent(id, PaymentIntent.Status.Succeeded, null)
                : new PaymentIntent(id, PaymentIntent.Status.RequiresPaymentMethod,
                        new PaymentIntent.Error(PaymentIntent.Error.Type.CardError, "card_declined"))));
        return true;
    }
}
