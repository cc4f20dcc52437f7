/*
 * Base Gson response with a success flag and a message read from the key "messaje", spelled
 * exactly so; subclasses such as RecargaTopupResponse add their own fields.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("messaje")
    private String messaje;

    public String getMessaje() {
        return messaje;
    }

    public void setMessaje(String messaje) {
        this.messaje = messaje;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
