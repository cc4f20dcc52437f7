package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The "delivered" receipt of one message: &lt;delivered xmlns='urn:xmpp:receipts' messageId='[app]12'
 * receiverId='7' type='user'/&gt;. messageId is the XMPP id of the message, receiverId and
 * type the conversation it belongs to (the original sender's uid or the guid).
 */
public class DeliveredExtensionElement implements ExtensionElement {

    public static final String ELEMENT = "delivered";
    public static final String NAMESPACE = "urn:xmpp:receipts";

    private String messageId;
    private String receiverId;
    private String receiverType;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setType(String receiverType) {
        this.receiverType = receiverType;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.optAttribute("messageId", messageId);
        xml.optAttribute("receiverId", receiverId);
        xml.optAttribute("type", receiverType);
        xml.closeEmptyElement();
        return xml;
    }
}
