/*
 * Gson response holding a success flag and the "likes" list of LikedMe entries. A missing success
 * key leaves the flag false, and a missing likes key leaves the list null, so callers should check
 * both.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLikedMe {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("likes")
    private List<LikedMe> likes = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<LikedMe> getLikes() {
        return likes;
    }

    public void setLikes(List<LikedMe> likes) {
        this.likes = likes;
    }
}
