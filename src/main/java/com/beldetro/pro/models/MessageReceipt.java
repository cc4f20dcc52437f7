/*
 * Plain mutable holder that setters fill field by field with no checks. receiptType is meant to
 * hold one of the two constants, but any string is accepted.
 */
package com.beldetro.pro.models;

/**
 * A delivered or read receipt for one message, as the receiver of that message sent it.
 */
public class MessageReceipt {

    /**
     * Values to compare getReceiptType() against.
     */
    public static final String RECEIPT_TYPE_DELIVERED = "delivered";
    public static final String RECEIPT_TYPE_READ = "read";

    /**
     * The int id of the message this receipt is for, the same kind of id BaseMessage.getId
     * returns.
     */
    private int messageId;
    /**
     * The accessors keep this lower-case "t" spelling.
     */
    private String receivertype;
    private String receiverId;
    private long timestamp;
    private long deliveredAt;
    private long readAt;
    private String receiptType;
    private User sender;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getReceivertype() {
        return receivertype;
    }

    public void setReceivertype(String receivertype) {
        this.receivertype = receivertype;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    @Override
    public String toString() {
        // The sender prints through User.toString; deliveredAt and readAt are left out.
        return "MessageReceipt{messageId=" + messageId + ", receiptType='" + receiptType + "', receiverType='" + receivertype
                + "', receiverId='" + receiverId + "', timestamp=" + timestamp + ", sender=" + sender + "}";
    }
}
