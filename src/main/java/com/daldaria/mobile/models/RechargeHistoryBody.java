package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for one page of the top-up history: first entry and page length.
 */
public class RechargeHistoryBody {
    /**
     * Index of the first entry.
     */
    @Expose
    @SerializedName("start")
    private int start;

    /**
     * Entries per page.
     */
    @Expose
    @SerializedName("length")
    private int length;

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
