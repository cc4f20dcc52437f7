package com.beldetro.pro.filters;

import com.beldetro.pro.repo.SettingsRepo;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.util.XmppStringUtils;

/**
 * Accepts presences of users of the chat host (not of rooms or other services), subscription
 * requests included.
 */
public class PresenceDataFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof Presence && stanza.getFrom() != null
                && XmppStringUtils.parseDomain(stanza.getFrom()).equalsIgnoreCase(SettingsRepo.getSettings().getChatHost());
    }
}
