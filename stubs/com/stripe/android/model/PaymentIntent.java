/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.model;

/** A payment's id, status and, when declined, its last error. */
public final class PaymentIntent implements StripeIntent {

    private final String id;
    private final Status status;
    private final Error lastPaymentError;

    public PaymentIntent(String id, Status status, Error lastPaymentError) {
        this.id = id;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    /** Why the last payment attempt failed. */
    public static final class Error {

        /** Kind of failure. */
        public enum Type {
            ApiConnectionError,
            ApiError,
            AuthenticationError,
            CardError,
            InvalidRequestError,
            RateLimitError
        }

        private final Type type;
        private final String code;

        public Error(Type type, String code) {
            this.type = type;
            this.code = code;
        }

        public Type getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
