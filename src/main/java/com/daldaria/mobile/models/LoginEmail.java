package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sign-in by email or phone: the session hash the app sends back on every authenticated
 * call (saved as the user_token pref).
 */
public class LoginEmail {
    /**
     * Session token.
     */
    @Expose
    @SerializedName("hash")
    private String hash;

    public String getHash() {
        return hash;
    }
}
