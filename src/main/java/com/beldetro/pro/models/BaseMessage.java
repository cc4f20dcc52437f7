/*
 * Abstract base of every chat message, which the subclasses create by passing a fixed type and
 * category to the constructor. The receiver uid, receiver type, type and category have no setters,
 * so they stay as built. The id, sender, resolved receiver, metadata and the five timestamps start
 * at 0 or null and are filled afterwards through setters. Equality and hashing rest only on the
 * id.
 */
package com.beldetro.pro.models;

import org.json.JSONObject;

/**
 * Common part of every chat message (text, media, custom, action, call). Ids are the server's
 * int ids; all times are epoch seconds, 0 meaning never. Two messages are equal when their ids
 * are.
 */
public abstract class BaseMessage {

    /**
     * Stays 0 until setId is called, so two messages that both still have id 0 compare equal.
     */
    private int id;
    private User sender;
    private String receiverType;
    private String receiverUid;
    /**
     * Resolved user or group, separate from receiverUid and null until setReceiver is called.
     */
    private AppEntity receiver;
    private String type;
    private String category;
    private JSONObject metadata;
    private long sentAt;
    private long deliveredAt;
    private long readAt;
    private long editedAt;
    private long deletedAt;

    /**
     * Protected so that only subclasses build messages; TextMessage, for example, passes "text"
     * and "message" as type and category.
     */
    protected BaseMessage(String receiverUid, String receiverType, String type, String category) {
        this.receiverUid = receiverUid;
        this.receiverType = receiverType;
        this.type = type;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getReceiverUid() {
        return receiverUid;
    }

    public AppEntity getReceiver() {
        return receiver;
    }

    public void setReceiver(AppEntity receiver) {
        this.receiver = receiver;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    public long getSentAt() {
        return sentAt;
    }

    public void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }

    public long getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public long getReadAt() {
        return readAt;
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }

    public long getEditedAt() {
        return editedAt;
    }

    public void setEditedAt(long editedAt) {
        this.editedAt = editedAt;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(Object o) {
        // Neither the subclass nor the category is compared, so a TextMessage and a CustomMessage
        // with the same id are equal; instanceof also makes a null argument give false.
        return o instanceof BaseMessage && id == ((BaseMessage) o).id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which matches equals.
        return id;
    }

    @Override
    public String toString() {
        // Prints only the sender's uid rather than the whole User; a null sender prints "null".
        return getClass().getSimpleName() + "{id=" + id + ", category='" + category + "', type='" + type
                + "', sender=" + (sender != null ? sender.getUid() : null) + ", receiverType='" + receiverType
                + "', receiverUid='" + receiverUid + "', sentAt=" + sentAt + ", deliveredAt=" + deliveredAt
                + ", readAt=" + readAt + ", editedAt=" + editedAt + ", deletedAt=" + deletedAt + "}";
    }
}
