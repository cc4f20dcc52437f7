package com.beldetro.pro.core;

import com.beldetro.pro.models.UserPresence;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Presence request of a list of users, and its answer: &lt;presences xmlns='jabber:client'
 * uids="'[app]7','[app]8'"/&gt; (type get, fixed id CC^PRESENCE); the result holds one
 * &lt;presence jid status lastActiveAt/&gt; per user.
 */
class PresenceIQ extends IQ {

    static final String STANZA_ID = "CC^PRESENCE";

    private final String uids;
    private final List<UserPresence> userPresences = new ArrayList<>();

    PresenceIQ(String from, String uids) {
        super("presences", "jabber:client");
        this.uids = uids;
        setType(Type.get);
        setFrom(from);
        setStanzaId(STANZA_ID);
    }

    List<UserPresence> getUserPresences() {
        return userPresences;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("uids", uids);
        xml.setEmptyElement();
        return xml;
    }
}
