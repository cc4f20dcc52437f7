/*
 * Read-only Gson model of an attachment: its type, and the link read from the JSON key
 * "resource_link".
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageAttachment {
    @Expose
    @SerializedName("resource_link")
    private String link;

    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
