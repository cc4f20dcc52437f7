package com.daldaria.mobile.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.daldaria.mobile.util.ChatUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match (both users liked each other), kept in Room table "matches" keyed by the other user's
 * id. The repository builds it from a rooms entry: the user's fields plus the match's date, room
 * id and like id. connected and recent are screen state, not stored.
 */
@Entity(tableName = "matches")
public class Match implements Comparable<Match> {
    /**
     * Other user's id.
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
     * When the match happened, yyyy-MM-dd HH:mm:ss UTC.
     */
    @Expose
    @SerializedName("CreatedAt")
    private String createdAt;

    /**
     * Chat room of the match.
     */
    @Expose
    @SerializedName("RoomId")
    private String roomId;

    @Expose
    @SerializedName("idLikes")
    private int idLikes;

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIdLikes() {
        return idLikes;
    }

    public void setIdLikes(int idLikes) {
        this.idLikes = idLikes;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    /**
     * First word of the full name; "" when there is no name.
     */
    public String getFirstName() {
        return ChatUtil.getFirstName(fullname);
    }

    /**
     * Online users first, then the newest first (createdAt strings in yyyy-MM-dd HH:mm:ss order
     * as dates); a missing date sorts last.
     */
    @Override
    public int compareTo(@NonNull Match other) {
        if (connected != other.connected) return connected ? -1 : 1;
        if (createdAt == null) return other.createdAt == null ? 0 : 1;
        if (other.createdAt == null) return -1;
        return other.createdAt.compareTo(createdAt);
    }
}
