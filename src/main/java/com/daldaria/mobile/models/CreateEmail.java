package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an email sign-up: the new account under data, which the verification step keeps.
 */
public class CreateEmail {
    /**
     * The account just created, not yet activated.
     */
    @Expose
    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }
}
