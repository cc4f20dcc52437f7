package com.beldetro.pro.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Deployment settings the chat server gives at init: XMPP host and c2s port, the MUC and call
 * sub-domains, the WebRTC host and the enabled server extensions.
 */
public class Settings {

    @SerializedName("chatHost")
    @Expose
    private String chatHost;
    @SerializedName("chatPort")
    @Expose
    private String chatWSPort;
    @SerializedName("groupService")
    @Expose
    private String groupService;
    @SerializedName("callService")
    @Expose
    private String callService;
    @SerializedName("webrtcHost")
    @Expose
    private String webrtcHost;
    @SerializedName("extensions")
    @Expose
    private List<String> enabledExtensions = new ArrayList<>();

    public String getChatHost() {
        return chatHost;
    }

    public String getChatWSPort() {
        return chatWSPort;
    }

    public String getGroupService() {
        return groupService;
    }

    public String getCallService() {
        return callService;
    }

    public String getWEBRTCHost() {
        return webrtcHost;
    }

    public List<String> getEnabledExtensions() {
        return enabledExtensions != null ? enabledExtensions : new ArrayList<String>();
    }
}
