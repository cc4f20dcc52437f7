/*
 * Request body carrying one integer under "dislikeid"; it stays 0 until setDislikeid is called.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DislikePutBody {
    @Expose
    @SerializedName("dislikeid")
    private int dislikeid;

    public int getDislikeid() {
        return dislikeid;
    }

    public void setDislikeid(int dislikeid) {
        this.dislikeid = dislikeid;
    }
}
