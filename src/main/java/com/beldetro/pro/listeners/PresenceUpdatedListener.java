package com.beldetro.pro.listeners;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Hands the XML of a user's presence stanza to onPresenceUpdated.
 */
public abstract class PresenceUpdatedListener implements StanzaListener {

    public abstract void onPresenceUpdated(String presenceXml);

    @Override
    public void processPacket(Stanza packet) {
        onPresenceUpdated(packet.toXML().toString());
    }
}
