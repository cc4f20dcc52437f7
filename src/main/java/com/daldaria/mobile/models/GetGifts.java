/*
 * Gson response wrapper in which "success" is read as a string and "data" as a list of Gift, which
 * stays null when the key is absent.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGifts {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Gift> data = null;

    public String getSuccess() {
        return success;
    }

    public List<Gift> getData() {
        return data;
    }
}
