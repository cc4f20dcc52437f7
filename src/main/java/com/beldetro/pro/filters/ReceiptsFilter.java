package com.beldetro.pro.filters;

import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Accepts read and delivered receipts (urn:xmpp:receipts) from other users; carbon copies and the
 * user's own room echoes are left out, and so is all once the session ended (no current user).
 */
public class ReceiptsFilter implements StanzaFilter {

    public static final String NAMESPACE = "urn:xmpp:receipts";
    public static final String CARBONS_NAMESPACE = "urn:xmpp:carbons:2";

    @Override
    public boolean accept(Stanza stanza) {
        if (CurrentUserRepo.getCurrentUser() == null || !(stanza instanceof Message) || ((Message) stanza).getType() == Message.Type.error
                || stanza.getExtension(CARBONS_NAMESPACE) != null) {
            return false;
        }
        boolean receipt = stanza.getExtension(ReadExtensionElement.ELEMENT, NAMESPACE) != null
                || stanza.getExtension(DeliveredExtensionElement.ELEMENT, NAMESPACE) != null;
        return receipt && !BeldeTroUtils.isMyMessage(stanza);
    }
}
