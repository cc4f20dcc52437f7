/*
 * Read-only Gson model pairing a UserMinified from "user" with a MatchMinified from "match";
 * either one is null when its key is absent.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Room {
    @SerializedName("user")
    @Expose
    private UserMinified user;

    @SerializedName("match")
    @Expose
    private MatchMinified match;

    public MatchMinified getMatch() {
        return match;
    }

    public UserMinified getUser() {
        return user;
    }
}
