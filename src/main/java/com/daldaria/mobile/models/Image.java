package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gallery image: its id, URL (name) and place among the user's images. loading, sending and
 * oldName are screen state only, so they carry no @Expose and never reach the backend.
 */
public class Image implements Serializable {
    @Expose
    @SerializedName("idImages")
    private int idImages;

    /**
     * URL of the image.
     */
    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Order")
    private int order;

    private boolean loading;
    private boolean sending;

    /**
     * The name before the last setName, so a row that gets the same URL again is not reloaded.
     */
    private String oldName;

    public int getIdImages() {
        return idImages;
    }

    public void setIdImages(int idImages) {
        this.idImages = idImages;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps the previous name in oldName.
     */
    public void setName(String name) {
        this.oldName = this.name;
        this.name = name;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }
}
