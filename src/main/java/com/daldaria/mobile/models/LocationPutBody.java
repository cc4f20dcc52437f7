/*
 * Carries the latitude and longitude sent when the user's location changes, written as the JSON
 * keys latitude and longitude.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with the coordinates of the user's new location.
 */
public class LocationPutBody {
    /**
     * An unset double is written as 0.0, not left out.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
