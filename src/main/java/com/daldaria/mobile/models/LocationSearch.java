package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a location search by text; the place found is under data.
 */
public class LocationSearch {
    @Expose
    @SerializedName("data")
    private LocationData data;

    public LocationData getData() {
        return data;
    }
}
