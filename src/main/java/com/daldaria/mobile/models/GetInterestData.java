package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with the user's saved search interest; the list holds at most one entry.
 */
public class GetInterestData {
    /**
     * Saved interests, empty when none was saved.
     */
    @Expose
    @SerializedName("interest")
    private java.util.List<Interest> interest;

    public java.util.List<Interest> getInterest() {
        return interest;
    }
}
