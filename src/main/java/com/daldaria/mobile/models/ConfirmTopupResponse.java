package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a top-up confirmation: the success flag of SimpleResponse plus the operator's reference
 * of the top-up.
 */
public class ConfirmTopupResponse extends SimpleResponse {
    /**
     * Reference (transaction id) of the delivered top-up.
     */
    @Expose
    @SerializedName("reference")
    private String reference;

    public String getReference() {
        return reference;
    }
}
