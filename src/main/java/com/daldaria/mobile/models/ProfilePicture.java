package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile picture upload: the URL of the stored picture.
 */
public class ProfilePicture {
    /**
     * URL of the new profile picture.
     */
    @Expose
    @SerializedName("file")
    private String file;

    public String getFile() {
        return file;
    }
}
