/*
 * Turns one receipt stanza into one onMessageReceiptReceived call. A read element takes precedence
 * over a delivered one in the same stanza, and the time comes from the matching readAt or
 * deliveredAt element, or from now if that element is absent.
 */
package com.beldetro.pro.listeners;

import com.beldetro.pro.extensions.DeliveredAtExtensionElement;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.ReadAtExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.filters.ReceiptsFilter;
import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Reads a read or delivered receipt: the XMPP id of the message, the JID of who sent the receipt
 * (in a room, from the occupant nickname), the conversation, the time and the receipt type.
 */
public abstract class ReceiptsListener implements StanzaListener {

    /**
     * updatedAt is in epoch seconds, and receiptType is always "read" or "delivered".
     */
    public abstract void onMessageReceiptReceived(String senderMessageXmppId, String messageSenderXmppid, String receiverId,
                                                  String receiverType, long updatedAt, String receiptType);

    @Override
    public void processPacket(Stanza packet) {
        Message message = (Message) packet;
        // In a room, the from address is the occupant's, so the sender's JID is recovered from the
        // nickname; otherwise from is used as it is.
        String from = message.getType() == Message.Type.groupchat ? BeldeTroUtils.getJidFromNickName(message.getFrom()) : message.getFrom();
        ReadExtensionElement read = message.getExtension(ReadExtensionElement.ELEMENT, ReceiptsFilter.NAMESPACE);
        if (read != null) {
            ReadAtExtensionElement at = message.getExtension(ReadAtExtensionElement.ELEMENT, ReadAtExtensionElement.NAMESPACE);
            // Without a readAt element the current time in seconds is used; a readAt that parsed
            // to 0 is passed on as 0.
            onMessageReceiptReceived(read.getMessageId(), from, read.getReceiverId(), read.getReceiverType(),
                    at != null ? at.getTime() : System.currentTimeMillis() / 1000, "read");
            return;
        }
        // This is reached only when no read element is present; ReceiptsFilter accepts only
        // stanzas with a read or delivered element, so behind that filter this is set.
        DeliveredExtensionElement delivered = message.getExtension(DeliveredExtensionElement.ELEMENT, ReceiptsFilter.NAMESPACE);
        DeliveredAtExtensionElement at = message.getExtension(DeliveredAtExtensionElement.ELEMENT, DeliveredAtExtensionElement.NAMESPACE);
        onMessageReceiptReceived(delivered.getMessageId(), from, delivered.getReceiverId(), delivered.getReceiverType(),
                at != null ? at.getTime() : System.currentTimeMillis() / 1000, "delivered");
    }
}
