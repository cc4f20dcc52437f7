package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a gallery upload: one entry per stored file.
 */
public class UploadImage {
    /**
     * Stored files, in upload order.
     */
    @Expose
    @SerializedName("success")
    private java.util.List<SuccessImage> success;

    public java.util.List<SuccessImage> getSuccess() {
        return success;
    }
}
