package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a top-up order: the amount (a key of the price list), and either the user to top
 * up (target) or, with target 0, the phone number.
 */
public class RecargaTopup {
    /**
     * Amount in CUC, one of the price list keys.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    /**
     * User id to top up, or 0 for phone_number.
     */
    @Expose
    @SerializedName("target")
    private int target;

    /**
     * Number to top up when target is 0.
     */
    @Expose
    @SerializedName("phone_number")
    private String phone_number;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
