/*
 * Value holder for a typing state. The receiver and the metadata are fixed at construction, and
 * the sender is set afterwards.
 */
package com.beldetro.pro.models;

import org.json.JSONObject;

/**
 * "Typing" state of a user towards a user or a group, with optional metadata JSON.
 */
public class TypingIndicator {

    private String receiverId;
    private String receiverType;
    private JSONObject metadata;
    private User sender;

    public TypingIndicator(String receiverId, String receiverType) {
        // Metadata is optional and is null when this shorter constructor is used.
        this(receiverId, receiverType, null);
    }

    public TypingIndicator(String receiverId, String receiverType, JSONObject metadata) {
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.metadata = metadata;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    @Override
    public String toString() {
        // Metadata is not printed, and the sender prints through User.toString.
        return "TypingIndicator{receiverId='" + receiverId + "', receiverType='" + receiverType + "', sender=" + sender + "}";
    }
}
