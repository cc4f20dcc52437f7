/*
 * Group data mapped by Gson through the shared User.GSON, which reads and writes only the @Expose
 * fields. fromJSONObject turns the org.json object into text and parses it; toJSONObject goes the
 * other way. Scope and joined have no setters, so only parsing fills them.
 */
package com.beldetro.pro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A chat group. Scope and joined state are those of the user who asked the server. The password
 * is only sent, never returned; a null password in updateGroup leaves it unchanged. Two groups are
 * equal when their guids are.
 */
public class Group implements AppEntity {

    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("type")
    @Expose
    private String groupType;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("hasJoined")
    @Expose
    private boolean joined;

    /**
     * Gives Gson a no-argument constructor to build instances through.
     */
    public Group() {
    }

    /**
     * Description, icon, owner and scope stay null here, and Gson by default leaves null fields
     * out of toJSONObject's output.
     */
    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid;
        this.name = name;
        this.groupType = groupType;
        this.password = password;
    }

    /**
     * A null argument gives null. Keys that have no matching field are ignored, and fields with no
     * key keep their defaults, so joined is false when hasJoined is absent.
     */
    public static Group fromJSONObject(JSONObject json) {
        return json == null ? null : User.GSON.fromJson(json.toString(), Group.class);
    }

    /** The JSON the server takes in createGroup / updateGroup. */
    public JSONObject toJSONObject() {
        try {
            // Every @Expose field is written, scope and hasJoined included, and the password is
            // written whenever it is non-null.
            return new JSONObject(User.GSON.toJson(this));
        } catch (Exception e) {
            // If the JSON text cannot be parsed, an empty object is returned instead of the
            // exception propagating.
            return new JSONObject();
        }
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getScope() {
        return scope;
    }

    public boolean isJoined() {
        return joined;
    }

    @Override
    public boolean equals(Object o) {
        // A null guid makes the result false for every argument, this object included.
        return o instanceof Group && guid != null && guid.equals(((Group) o).guid);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null guid, in line with equals.
        return guid != null ? guid.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The password and the description are not printed.
        return "Group{guid='" + guid + "', name='" + name + "', type='" + groupType + "', scope='" + scope + "', joined=" + joined + "}";
    }
}
