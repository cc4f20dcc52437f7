package com.beldetro.pro.listeners;

import com.beldetro.pro.core.CarbonGroupJoinIQ;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Hands the room JID of the server's muc_join IQ to onCarbonGroupJoined.
 */
public abstract class CarbonGroupJoinListener implements StanzaListener {

    public abstract void onCarbonGroupJoined(String roomJid);

    @Override
    public void processPacket(Stanza packet) {
        onCarbonGroupJoined(((CarbonGroupJoinIQ) packet).getRoomJid());
    }
}
