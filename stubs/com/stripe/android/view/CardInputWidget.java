/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, PaymentIntent API), which no registry
 * serves here. A payment never succeeds unless test code sets Stripe.setPaidForTests(true).
 * Only the members the app calls.
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

/**
 * Holds the card the app fills in (number, expiry, CVC) and turns it into payment method params
 * when it is valid: a 13-19 digit number passing the Luhn check, a month 1-12 not yet past and a
 * 3-4 digit CVC.
 */
public class CardInputWidget extends LinearLayout {

    private String cardNumber = "";
    private String cvc = "";
    private int expMonth;
    private int expYear;

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
    }

    public void setCvcCode(String cvc) {
        this.cvc = cvc == null ? "" : cvc.trim();
    }

    /** A two-digit year means 20yy. */
    public void setExpiryDate(int month, int year) {
        this.expMonth = month;
        this.expYear = year < 100 ? 2000 + year : year;
    }

    public void setPostalCodeEnabled(boolean enabled) {
    }

    public Card getCard() {
        return new Card();
    }

    /** The card as params, or null when any part of it is invalid. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        Calendar now = Calendar.getInstance();
        boolean expired = expYear * 12 + expMonth < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (!luhnValid(cardNumber) || expMonth < 1 || expMonth > 12 || expired || !cvc.matches("\\d{3,4}")) {
            return null;
        }
        return new PaymentMethodCreateParams();
    }

    private static boolean luhnValid(String number) {
        if (number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
