/*
 * Read-only Gson model of a user summary: id, name, gender, birth date, description, profile
 * picture, city and country. Every JSON key except idUsers is capitalized, and Gson matches keys
 * case-sensitively.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMinified {
    @Expose
    @SerializedName("idUsers")
    private int idUsers;

    @Expose
    @SerializedName("Fullname")
    private String fullname;

    @Expose
    @SerializedName("Gender")
    private String gender;

    @Expose
    @SerializedName("BirthDate")
    private String birthDate;

    @SerializedName("Description")
    @Expose
    private String description;

    @Expose
    @SerializedName("ProfilePic")
    private String profilePic;

    /**
     * The empty-string default survives only when the key is absent, because Gson builds the
     * object through the default constructor and then overwrites present keys. An explicit JSON
     * null still sets the field to null, and geoCountry below behaves the same way.
     */
    @Expose
    @SerializedName("GeoCity")
    private String geoCity = "";

    @Expose
    @SerializedName("GeoCountry")
    private String geoCountry = "";

    public int getIdUsers() {
        return idUsers;
    }

    public String getFullname() {
        return fullname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDescription() {
        return description;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getGeoCity() {
        return geoCity;
    }

    public String getGeoCountry() {
        return geoCountry;
    }
}
