package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a like: whether it made a match and, if so, the other user and the chat room id.
 */
public class Like extends SimpleResponse {
    @Expose
    @SerializedName("match")
    private boolean match;

    /**
     * The liked user; null when there is no match.
     */
    @Expose
    @SerializedName("data")
    private User data;

    /**
     * Room id of the new match; null when there is no match.
     */
    @Expose
    @SerializedName("roomid")
    private String roomid;

    public boolean isMatch() {
        return match;
    }

    public User getData() {
        return data;
    }

    public String getRoomid() {
        return roomid;
    }
}
