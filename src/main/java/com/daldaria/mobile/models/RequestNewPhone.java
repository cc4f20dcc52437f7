package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body asking to change the phone number; the server sends a code to the new number, which
 * ConfirmNewPhone then sends back.
 */
public class RequestNewPhone {
    /**
     * New number, country prefix first, without "+".
     */
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
