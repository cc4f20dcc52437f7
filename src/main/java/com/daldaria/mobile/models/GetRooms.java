/*
 * Gson response whose "data" array fills the rooms list. success is kept as a string, and rooms is
 * null when "data" is absent.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRooms {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Room> rooms = null;

    public String getSuccess() {
        return success;
    }

    public List<Room> getRooms() {
        return rooms;
    }
}
