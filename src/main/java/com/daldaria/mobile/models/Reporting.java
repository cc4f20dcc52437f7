/*
 * Request body for a report: the reported id, the selected reason ids sent as the "reasons" array,
 * an integer option, and free text under "other".
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reporting {
    @Expose
    @SerializedName("reported")
    private String reported;

    @Expose
    @SerializedName("reasons")
    private int[] reason;

    @Expose
    @SerializedName("option")
    private int option;

    @Expose
    @SerializedName("other")
    private String other;

    public Reporting(){ }

    public String getReported() {
        return reported;
    }

    public void setReported(String reported) {
        this.reported = reported;
    }

    public int[] getReason() {
        return reason;
    }

    /**
     * The array reference is stored as given, so later changes to the caller's array also change
     * what gets serialized.
     */
    public void setReason(int[] reason) {
        this.reason = reason;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
