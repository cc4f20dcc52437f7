package com.beldetro.pro.filters;

import com.beldetro.pro.core.CarbonGroupJoinIQ;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Accepts the server's muc_join IQ, which tells this session to join a room the user joined from
 * another session.
 */
public class CarbonGroupJoinFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof CarbonGroupJoinIQ;
    }
}
