/*
 * Gson model of one top-up entry. The getters for amount, paid and cardNumber return formatted
 * text, with placeholders when data is missing, while the other getters return raw values.
 * Identity rests on topUpKey alone: equals compares keys and compareTo orders by them, so lists of
 * entries can be searched and sorted by key.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recharge implements Comparable<Recharge> {
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("paid")
    private Float paid;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("intent")
    private String intent;
    @Expose
    @SerializedName("top_up_key")
    private String topUpKey;
    @Expose
    @SerializedName("confirmed")
    private int confirmed;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("target_name")
    private String targetName;
    @Expose
    @SerializedName("target_id")
    private String targetId;
    @Expose
    @SerializedName("card_number")
    private String cardNumber; // last4

    public Recharge(String topUpKey){
        this.topUpKey = topUpKey;
    }

    /**
     * "25" becomes "25 CUC", and null gives "--- CUC".
     */
    public String getAmount() {
        if (amount != null)
            return amount + " CUC";
        return "--- CUC";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Both paid and currency are needed: 10.5 with "usd" gives "10.5 USD". If either one is null,
     * the result is "--- USD" whatever currency holds.
     */
    public String getPaid() {
        if (paid != null && currency != null)
            return paid + " " + currency.toUpperCase();
        return "--- USD";
    }

    public void setPaid(Float paid) {
        this.paid = paid;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Prefixes the stored digits with a mask: "1234" gives "**** 1234", and null gives "****
     * XXXX".
     */
    public String getCardNumber() {
        if (cardNumber != null)
            return "**** " + cardNumber;
        return "**** XXXX";
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getTopUpKey() {
        return topUpKey;
    }

    public void setTopUpKey(String topUpKey) {
        this.topUpKey = topUpKey;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Any failure counts as not equal. A null obj, a null own topUpKey or an obj of another class
     * throws inside the try and returns false. Two entries match only when both keys are non-null
     * and equal.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            return this.topUpKey.equals(((Recharge) obj).getTopUpKey());
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public int compareTo(Recharge recharge) {
        String other = recharge.getTopUpKey();
        // A null key sorts before any non-null key, and two null keys compare as 0.
        if (topUpKey == null || other == null)
            return topUpKey == null ? (other == null ? 0 : -1) : 1;
        return topUpKey.compareTo(other); // Ordered by top-up key, entries without one first
    }
}
