package com.beldetro.pro.filters;

import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Accepts typing stanzas (XEP-0085 composing or paused) from other users; carbon copies and the
 * user's own room echoes are left out, and so is all once the session ended (no current user).
 */
public class ChatStatesFilter implements StanzaFilter {

    public static final String NAMESPACE = "http://jabber.org/protocol/chatstates";

    @Override
    public boolean accept(Stanza stanza) {
        if (CurrentUserRepo.getCurrentUser() == null || !(stanza instanceof Message) || ((Message) stanza).getType() == Message.Type.error
                || stanza.getExtension(ReceiptsFilter.CARBONS_NAMESPACE) != null) {
            return false;
        }
        boolean typing = stanza.getExtension("composing", NAMESPACE) != null
                || stanza.getExtension("paused", NAMESPACE) != null;
        return typing && !BeldeTroUtils.isMyMessage(stanza);
    }
}
