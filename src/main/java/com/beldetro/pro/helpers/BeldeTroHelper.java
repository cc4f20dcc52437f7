/*
 * Derives a Conversation for a message: a group message maps to "group_" plus its guid, and a
 * one-to-one message maps to both uids joined in string order, so both sides get the same id.
 */
package com.beldetro.pro.helpers;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.models.AppEntity;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.User;

/**
 * Builds the conversation a live message belongs to, with the server's id format
 * ("&lt;lowUid&gt;_user_&lt;highUid&gt;", "group_&lt;guid&gt;"), so the app can find and update its row.
 */
public final class BeldeTroHelper {

    private BeldeTroHelper() {
    }

    public static Conversation getConversationFromMessage(BaseMessage message) {
        if ("group".equalsIgnoreCase(message.getReceiverType())) {
            // If the receiver entity is missing, a Group is built from the guid alone, so the
            // conversation still has something to point at.
            AppEntity group = message.getReceiver() != null ? message.getReceiver() : new Group(message.getReceiverUid(), null, null, null);
            return new Conversation("group_" + message.getReceiverUid(), "group", group, message);
        }
        User me = BeldeTro.getLoggedInUser();
        User sender = message.getSender();
        // The message counts as mine only when a user is logged in and the sender's uid equals
        // theirs.
        boolean sentByMe = me != null && sender != null && me.getUid().equals(sender.getUid());
        AppEntity with = sentByMe ? message.getReceiver() : sender;
        String other = sentByMe ? message.getReceiverUid() : sender != null ? sender.getUid() : message.getReceiverUid();
        String mine = sentByMe ? sender.getUid() : message.getReceiverUid();
        // The order comes from String.compareTo, not from the numbers: other "12" and mine "7"
        // give "12_user_7", because '1' sorts before '7'.
        String id = other.compareTo(mine) < 0 ? other + "_user_" + mine : mine + "_user_" + other;
        return new Conversation(id, "user", with, message);
    }
}
