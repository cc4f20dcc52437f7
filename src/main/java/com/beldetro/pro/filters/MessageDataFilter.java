package com.beldetro.pro.filters;

import com.beldetro.pro.listeners.MessageDataListener;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

/**
 * Accepts messages whose body is SDK message JSON, directly or inside a carbon copy. Typing
 * stanzas (their body is metadata), receipts, errors, the user's own room echoes and room history
 * replays (delayed groupchat) are left out, and so is all once the session ended (no current user).
 */
public class MessageDataFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {
        if (CurrentUserRepo.getCurrentUser() == null || !(stanza instanceof Message) || ((Message) stanza).getType() == Message.Type.error) {
            return false;
        }
        Message message = MessageDataListener.unwrap((Message) stanza);
        if (message == null || message.getBody() == null || !message.getBody().trim().startsWith("{")
                || message.getExtension("composing", ChatStatesFilter.NAMESPACE) != null
                || message.getExtension("paused", ChatStatesFilter.NAMESPACE) != null
                || message.getExtension(ReceiptsFilter.NAMESPACE) != null) {
            return false;
        }
        if (message.getType() == Message.Type.groupchat) {
            return message == stanza && !BeldeTroUtils.isMyMessage(message)
                    && message.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE) == null;
        }
        return true;
    }
}
