package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stored image of an upload reply: its URL, its place among the user's images and its id.
 */
public class SuccessImage {
    /**
     * URL of the stored image.
     */
    @Expose
    @SerializedName("file")
    private String file;

    /**
     * Place among the user's images.
     */
    @Expose
    @SerializedName("order")
    private int order;

    /**
     * Image id, used to delete it.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public String getFile() {
        return file;
    }

    public int getOrder() {
        return order;
    }

    public int getId() {
        return id;
    }
}
