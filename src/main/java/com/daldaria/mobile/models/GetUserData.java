package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with the signed-in user's own data under data.
 */
public class GetUserData {
    /**
     * The signed-in user.
     */
    @Expose
    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }
}
