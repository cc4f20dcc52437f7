/*
 * Gson response with a success flag and the "entries" list of Recharge objects; a missing entries
 * key leaves the list null.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeHistoryResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("entries")
    private List<Recharge> entries = null;

    public boolean isSuccess() {
        return success;
    }

    public List<Recharge> getEntries() {
        return entries;
    }
}
