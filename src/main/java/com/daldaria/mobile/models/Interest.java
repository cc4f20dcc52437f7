package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's search filters: wanted gender (null for any), age range and distance in km.
 */
public class Interest {
    /**
     * Wanted gender, F, M, G or O; null for any.
     */
    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Lowest age.
     */
    @Expose
    @SerializedName("age_begin")
    private int ageBegin;

    /**
     * Highest age.
     */
    @Expose
    @SerializedName("age_end")
    private int ageEnd;

    /**
     * Largest distance in km.
     */
    @Expose
    @SerializedName("distance")
    private int distance;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAgeBegin() {
        return ageBegin;
    }

    public void setAgeBegin(int ageBegin) {
        this.ageBegin = ageBegin;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
