/*
 * Request body carrying one integer under "likeid", which is 0 until setLikeid assigns it.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikePutBody {
    @Expose
    @SerializedName("likeid")
    private int likeid;

    public int getLikeid() {
        return likeid;
    }

    public void setLikeid(int likeid) {
        this.likeid = likeid;
    }
}
