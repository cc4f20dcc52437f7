package com.beldetro.pro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A user inside a group, with the scope (participant, moderator, admin) it holds there.
 */
public class GroupMember extends User {

    @SerializedName("scope")
    @Expose
    private String scope;

    public GroupMember(String uid, String scope) {
        super(uid, null);
        this.scope = scope;
    }

    public static GroupMember fromJSONObject(JSONObject json) {
        return fromJSONObject(json, GroupMember.class);
    }

    public String getScope() {
        return scope;
    }
}
