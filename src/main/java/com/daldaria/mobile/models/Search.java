package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the search: the next suggested profiles.
 */
public class Search {
    /**
     * Suggested profiles, nearest first.
     */
    @Expose
    @SerializedName("results")
    private java.util.List<User> results;

    public java.util.List<User> getResults() {
        return results;
    }
}
