package com.beldetro.pro.models;

/**
 * A message of category "custom" (app-defined content); the app only tells it apart, so its
 * content is not kept.
 */
public class CustomMessage extends BaseMessage {

    public CustomMessage(String receiverId, String receiverType, String customType) {
        super(receiverId, receiverType, customType, "custom");
    }
}
