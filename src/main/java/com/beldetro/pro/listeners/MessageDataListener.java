package com.beldetro.pro.listeners;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;

/**
 * Hands the message JSON of an accepted stanza (see MessageDataFilter) to onMessageReceived,
 * taking it out of the carbon copy when there is one.
 */
public abstract class MessageDataListener implements StanzaListener {

    public abstract void onMessageReceived(String messageJson);

    @Override
    public void processPacket(Stanza packet) {
        Message message = unwrap((Message) packet);
        if (message != null && message.getBody() != null) {
            onMessageReceived(message.getBody());
        }
    }

    /** The forwarded message of a carbon copy, the message itself otherwise. */
    public static Message unwrap(Message message) {
        CarbonExtension carbon = CarbonExtension.from(message);
        if (carbon == null) {
            return message;
        }
        Stanza forwarded = carbon.getForwarded().getForwardedPacket();
        return forwarded instanceof Message ? (Message) forwarded : null;
    }
}
