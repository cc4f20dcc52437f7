/*
 * Read-only Gson model of a match: its like id, creation time and room id, plus the last message
 * as a nested MessageMinified.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchMinified {
    @Expose
    @SerializedName("idLikes")
    private int idLikes;

    /**
     * The JSON keys here are capitalized ("CreatedAt", "RoomId"), and Gson matches them
     * case-sensitively.
     */
    @Expose
    @SerializedName("CreatedAt")
    private String createdAt;

    @Expose
    @SerializedName("RoomId")
    private String roomId;

    @Expose
    @SerializedName("lastMessage")
    private MessageMinified lastMessage;

    public int getIdLikes() {
        return idLikes;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public MessageMinified getLastMessage() {
        return lastMessage;
    }
}
