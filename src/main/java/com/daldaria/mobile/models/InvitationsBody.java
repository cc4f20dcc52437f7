package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with the phone numbers to invite.
 */
public class InvitationsBody {
    /**
     * Cleaned phone numbers of the picked contacts.
     */
    @Expose
    @SerializedName("numbers")
    private java.util.List<String> numbers;

    public void setNumbers(java.util.List<String> numbers) {
        this.numbers = numbers;
    }
}
