package com.beldetro.pro.filters;

import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Accepts PubSub event messages of the chat host's PubSub service (presence JSON of users).
 */
public class PubSubDataFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof Message && stanza.getExtension("event", "http://jabber.org/protocol/pubsub#event") != null
                && BeldeTroUtils.isPubSubStanza(stanza);
    }
}
