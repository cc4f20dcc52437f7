package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a Facebook sign-in: the session hash, as for LoginEmail.
 */
public class LoginFacebook {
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
