package com.beldetro.pro.models;

/**
 * A plain text message (category "message", type "text").
 */
public class TextMessage extends BaseMessage {

    private String text;

    public TextMessage(String receiverId, String text, String receiverType) {
        super(receiverId, receiverType, "text", "message");
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
