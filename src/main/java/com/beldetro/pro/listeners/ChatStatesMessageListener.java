package com.beldetro.pro.listeners;

import com.beldetro.pro.filters.ChatStatesFilter;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONObject;

/**
 * Turns a typing stanza into onTypingStarted (composing) or onTypingStopped (paused), with the
 * sender's JID (in a room, the occupant nickname, which is the sender's full JID), the receiver
 * (the group's guid, or the logged-in user's uid) and the metadata JSON of the body.
 */
public abstract class ChatStatesMessageListener implements StanzaListener {

    public abstract void onTypingStarted(String senderJid, String receiverId, String receiverType, JSONObject metadata);

    public abstract void onTypingStopped(String senderJid, String receiverId, String receiverType, JSONObject metadata);

    @Override
    public void processPacket(Stanza packet) {
        Message message = (Message) packet;
        boolean group = message.getType() == Message.Type.groupchat;
        String senderJid = group ? BeldeTroUtils.getJidFromNickName(message.getFrom()) : message.getFrom();
        String receiverId = group ? BeldeTroUtils.getGUIDFromMUC(message.getFrom()) : CurrentUserRepo.getCurrentUser().getUid();
        JSONObject metadata = null;
        try {
            metadata = message.getBody() != null ? new JSONObject(message.getBody()) : null;
        } catch (Exception ignored) {
            // no usable metadata
        }
        if (message.getExtension("composing", ChatStatesFilter.NAMESPACE) != null) {
            onTypingStarted(senderJid, receiverId, group ? "group" : "user", metadata);
        } else {
            onTypingStopped(senderJid, receiverId, group ? "group" : "user", metadata);
        }
    }
}
