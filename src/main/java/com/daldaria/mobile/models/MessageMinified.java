package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Last message of a match room as the rooms list gives it: text, type, sender and time, and an
 * attachment for media messages.
 */
public class MessageMinified {
    /**
     * Text of the message, empty for media.
     */
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Message type, for example "text" or "image".
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Chat uid of the sender.
     */
    @Expose
    @SerializedName("sender")
    private String sender;

    /**
     * Time sent, in seconds.
     */
    @Expose
    @SerializedName("sent_at")
    private long sentAt;

    /**
     * Media of the message, null for text.
     */
    @Expose
    @SerializedName("attachment")
    private MessageAttachment attachment;
}
