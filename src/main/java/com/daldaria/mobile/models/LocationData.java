package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place found by the location search: status "OK" when found, city and country names and
 * coordinates.
 */
public class LocationData {
    /**
     * "OK" when a place was found, "ZERO_RESULTS" otherwise.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("city")
    private City city;

    @Expose
    @SerializedName("country")
    private Country country;

    @Expose
    @SerializedName("geolocation")
    private GeoLocation geolocation;

    public String getStatus() {
        return status;
    }

    public City getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public GeoLocation getGeolocation() {
        return geolocation;
    }
}
