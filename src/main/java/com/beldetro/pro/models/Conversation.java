package com.beldetro.pro.models;

/**
 * A row of the user's conversation list: the user or group it is with, its last message and the
 * number of messages the logged-in user has not read yet.
 */
public class Conversation {

    private String conversationId;
    private String conversationType;
    private AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;

    public Conversation(String conversationId, String conversationType, AppEntity conversationWith, BaseMessage lastMessage) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationWith = conversationWith;
        this.lastMessage = lastMessage;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public AppEntity getConversationWith() {
        return conversationWith;
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    @Override
    public String toString() {
        return "Conversation{id='" + conversationId + "', type='" + conversationType + "', unread=" + unreadMessageCount + ", last=" + lastMessage + "}";
    }
}
