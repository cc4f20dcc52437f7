package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the gifts tab: a name, a logo URL and a link, either "app://<package>" for an app
 * or a web URL. Gifts sort by name.
 */
public class Gift implements Comparable<Gift> {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }

    /**
     * Case-insensitive by name; a missing name sorts last.
     */
    @Override
    public int compareTo(Gift other) {
        if (name == null) return other.name == null ? 0 : 1;
        if (other.name == null) return -1;
        return name.compareToIgnoreCase(other.name);
    }
}
