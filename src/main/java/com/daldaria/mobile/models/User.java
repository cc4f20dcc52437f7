/*
 * Plain Gson data holder: each field carries @Expose and a @SerializedName that fixes its JSON
 * key, mostly capitalized such as Fullname or GeoCity, and each has a getter and setter that store
 * and return the value unchanged. Because the class is Serializable, GeoLocation and Image must be
 * serializable as well, or writing a user into an intent extra fails at runtime.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user account or profile as the backend sends it (own data, search results, viewed profiles,
 * likes) and as the app keeps it in prefs under "user"; also the request body of the sign-up and
 * Facebook calls. Serializable because screens pass it in intent extras.
 */
public class User implements Serializable {
    /**
     * Primitive id, so a reply without idUsers leaves it 0 rather than null.
     */
    @Expose
    @SerializedName("idUsers")
    private int idUsers;

    /**
     * Null when the reply leaves out Fullname; nothing here trims or splits it.
     */
    @Expose
    @SerializedName("Fullname")
    private String fullname;

    /**
     * F, M, G or O.
     */
    @Expose
    @SerializedName("Gender")
    private String gender;

    /**
     * yyyy-MM-dd.
     */
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;

    /**
     * Free profile text, stored as received.
     */
    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * URL of the profile picture.
     */
    @Expose
    @SerializedName("ProfilePic")
    private String profilePic;

    /**
     * yyyy-MM-dd HH:mm:ss, UTC.
     */
    @Expose
    @SerializedName("CreatedAt")
    private String createdAt;

    /**
     * Key GeoCity with a capital C; Gson matches keys case-sensitively, so this field never picks
     * up the lower-case geocity value.
     */
    @Expose
    @SerializedName("GeoCity")
    private String geoCity;

    /**
     * A second city field some replies carry; kept apart from geoCity because the screens read
     * both.
     */
    @Expose
    @SerializedName("geocity")
    private String geocity;

    /**
     * Country name, null when the reply leaves it out.
     */
    @Expose
    @SerializedName("GeoCountry")
    private String geoCountry;

    /**
     * Null when the reply leaves out Email.
     */
    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * Country prefix first, without "+".
     */
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;

    /**
     * Sent on sign-up; the app later stores the session hash here.
     */
    @Expose
    @SerializedName("Password")
    private String password;

    /**
     * Facebook account id; with facebookToken it forms the body of the Facebook sign-in call.
     */
    @Expose
    @SerializedName("FacebookId")
    private String facebookId;

    /**
     * Facebook access token sent along with facebookId.
     */
    @Expose
    @SerializedName("FacebookToken")
    private String facebookToken;

    /**
     * Instagram account id as the reply gives it.
     */
    @Expose
    @SerializedName("InstagramId")
    private String instagramId;

    /**
     * Degrees; a primitive, so a missing key gives 0.0, which cannot be told apart from a real
     * point on the equator.
     */
    @Expose
    @SerializedName("Latitude")
    private double latitude;

    /**
     * Degrees, with the same 0.0 default as latitude.
     */
    @Expose
    @SerializedName("Longitude")
    private double longitude;

    /**
     * 1 once the account is activated.
     */
    @Expose
    @SerializedName("Active")
    private int active;

    /**
     * Nested object under the key GeoLocation, kept apart from the flat Latitude and Longitude
     * keys; null when absent.
     */
    @Expose
    @SerializedName("GeoLocation")
    private GeoLocation geoLocation;

    /**
     * Deletion time as text; null when the reply has none.
     */
    @Expose
    @SerializedName("DeletedAt")
    private String deletedAt;

    /**
     * Integer rank from the backend, 0 when absent.
     */
    @Expose
    @SerializedName("Ranking")
    private int ranking;

    /**
     * Distance in km from the signed-in user, in search results.
     */
    @Expose
    @SerializedName("Distance")
    private double distance;

    /**
     * Push token of the user's device as the backend stores it.
     */
    @Expose
    @SerializedName("DeviceToken")
    private String deviceToken;

    /**
     * Kept as text, so a code with leading zeros such as "0042" keeps them.
     */
    @Expose
    @SerializedName("VerificationCode")
    private String verificationCode;

    /**
     * Gallery images; null when the reply does not list them.
     */
    @Expose
    @SerializedName("images")
    private ArrayList<Image> images;

    /**
     * Each accessor below returns or stores the field as it is, with no copy, check or conversion.
     */
    public int getIdUsers() {
        return idUsers;
    }

    public void setIdUsers(int idUsers) {
        this.idUsers = idUsers;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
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

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getGeoCity() {
        return geoCity;
    }

    public void setGeoCity(String geoCity) {
        this.geoCity = geoCity;
    }

    /**
     * Reads the lower-case geocity key, a separate value from getGeoCity; either may be null on
     * its own.
     */
    public String getGeocity() {
        return geocity;
    }

    public void setGeocity(String geocity) {
        this.geocity = geocity;
    }

    public String getGeoCountry() {
        return geoCountry;
    }

    public void setGeoCountry(String geoCountry) {
        this.geoCountry = geoCountry;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Any value but 1, including the 0 a missing key leaves, is not the activated state.
     */
    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /**
     * 0.0 when the reply has no Distance key.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Returns the list object itself, so a caller that adds or removes images changes this user
     * too; may be null.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Keeps the given list, not a copy; null stands for images not listed.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }
}
