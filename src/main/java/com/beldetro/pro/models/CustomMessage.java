package com.beldetro.pro.models;

import org.json.JSONObject;

/**
 * A message of category "custom" whose content is app-defined JSON.
 */
public class CustomMessage extends BaseMessage {

    private JSONObject customData;

    public CustomMessage(String receiverId, String receiverType, String customType, JSONObject customData) {
        super(receiverId, receiverType, customType, "custom");
        this.customData = customData;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
