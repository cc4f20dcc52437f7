package com.daldaria.mobile.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who liked the signed-in user, kept in Room table "liked_me" keyed by that user's id.
 * message (the last chat text from that user) is filled on the device and stored with the row;
 * connected and recent are screen state, not stored.
 */
@Entity(tableName = "liked_me")
public class LikedMe implements Comparable<LikedMe> {
    /**
     * The liker's id.
     */
    @PrimaryKey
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

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("ProfilePic")
    private String profilePic;

    @Expose
    @SerializedName("GeoCity")
    private String geoCity;

    @Expose
    @SerializedName("GeoCountry")
    private String geoCountry;

    /**
     * When the like was given, yyyy-MM-dd HH:mm:ss UTC.
     */
    @Expose
    @SerializedName("CreatedAt")
    private String createdAt;

    /**
     * Id of the like; 0 for a row made from a push notification.
     */
    @Expose
    @SerializedName("idLikes")
    private int likeId;

    private String message;

    @Ignore
    private boolean connected;

    @Ignore
    private boolean recent;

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

    public String getGeoCity() {
        return geoCity;
    }

    public void setGeoCity(String geoCity) {
        this.geoCity = geoCity;
    }

    public String getGeoCountry() {
        return geoCountry;
    }

    public void setGeoCountry(String geoCountry) {
        this.geoCountry = geoCountry;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    /**
     * The liker as a User, for the screens that show a profile.
     */
    public User getUser() {
        User user = new User();
        user.setIdUsers(idUsers);
        user.setFullname(fullname);
        user.setGender(gender);
        user.setBirthDate(birthDate);
        user.setDescription(description);
        user.setProfilePic(profilePic);
        user.setGeoCity(geoCity);
        user.setGeoCountry(geoCountry);
        user.setCreatedAt(createdAt);
        return user;
    }

    /**
     * Online users first, then the newest first (createdAt strings in yyyy-MM-dd HH:mm:ss order
     * as dates); a missing date sorts last.
     */
    @Override
    public int compareTo(@NonNull LikedMe other) {
        if (connected != other.connected) return connected ? -1 : 1;
        if (createdAt == null) return other.createdAt == null ? 0 : 1;
        if (other.createdAt == null) return -1;
        return other.createdAt.compareTo(createdAt);
    }
}
