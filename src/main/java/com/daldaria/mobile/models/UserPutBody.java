/*
 * Gson request body of a profile update, using the same capitalized keys as User: Fullname,
 * BirthDate, Description and Gender.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a profile update: name, birth date (yyyy-MM-dd), description and own gender.
 */
public class UserPutBody {
    /**
     * A field left null is omitted from the JSON under Gson's default settings.
     */
    @Expose
    @SerializedName("Fullname")
    private String fullname;

    /**
     * Has a setter but no getter, so it is only ever written.
     */
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Gender")
    private String gender;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
