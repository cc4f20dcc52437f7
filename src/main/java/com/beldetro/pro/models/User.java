/*
 * User data mapped by the shared GSON instance, which Group also uses through package access.
 * Parsing goes from text to an org.json object to Gson and back through the object's text. Because
 * metadata is not @Expose, Gson skips it, so it is copied from the org.json object by hand
 * afterwards. GroupMember reuses the generic helper to parse through the same path.
 */
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A chat user as the chat server returns it. The auth token and identity are only filled for the
 * logged-in user (login answer). Two users are equal when their uids are.
 */
public class User implements AppEntity {

    /** Reads only the @Expose fields, so the org.json metadata is filled by hand. */
    static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("lastActiveAt")
    @Expose
    private long lastActiveAt;
    @SerializedName("credits")
    @Expose
    private int credits;
    @SerializedName("blockedByMe")
    @Expose
    private boolean blockedByMe;
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("identity")
    @Expose
    private String identity;
    private JSONObject metadata;

    /**
     * Gives Gson a no-argument constructor.
     */
    public User() {
    }

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /** Parses the user JSON of the chat server (HTTP answers, PubSub presence items). */
    public static User fromJson(String json) {
        // Malformed text does not throw: toJSONObject logs the error and returns null, and the
        // null then gives a null User.
        return fromJSONObject(toJSONObject(json), User.class);
    }

    /** Parses a user JSON object; null gives null. */
    public static User fromJSONObject(JSONObject json) {
        return fromJSONObject(json, User.class);
    }

    /**
     * Generic so that a subclass such as GroupMember gets its own exposed fields, such as scope,
     * filled through the same steps.
     */
    static <T extends User> T fromJSONObject(JSONObject json, Class<T> type) {
        if (json == null) {
            return null;
        }
        // Gson parses text rather than org.json objects, so the object is first turned back into a
        // string.
        T user = GSON.fromJson(json.toString(), type);
        // optJSONObject gives null when the key is absent or does not hold an object, so metadata
        // is then null.
        user.setMetadata(json.optJSONObject("metadata"));
        return user;
    }

    static JSONObject toJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // Only the exception message is logged; the stack trace is dropped.
            Logger.error("User JSON : " + e.getMessage());
            return null;
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public long getLastActiveAt() {
        return lastActiveAt;
    }

    public void setLastActiveAt(long lastActiveAt) {
        this.lastActiveAt = lastActiveAt;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public boolean isBlockedByMe() {
        return blockedByMe;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getIdentity() {
        return identity;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof User also matches GroupMember, so a member and a user with the same uid are
        // equal; a null uid gives false for every argument.
        return o instanceof User && uid != null && uid.equals(((User) o).uid);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null uid, in line with equals.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The auth token and identity are not printed.
        return "User{uid='" + uid + "', name='" + name + "', status='" + status + "', lastActiveAt=" + lastActiveAt + "}";
    }
}
