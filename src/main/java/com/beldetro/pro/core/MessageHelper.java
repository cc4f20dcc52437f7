/*
 * Turns one message JSON object into the matching BaseMessage subclass and then sets the fields
 * all kinds share; processMessages applies this to each element of an array. BeldeTroApi uses it
 * for history pages and for each conversation's last message. An action whose actionOn is itself a
 * message recurses into it.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.AppEntity;
import com.beldetro.pro.models.Attachment;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CustomMessage;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one parser of message JSON, used for what arrives over XMPP and for HTTP answers alike: it
 * picks the class from category and type (message+text → TextMessage, other message types →
 * MediaMessage, custom, action, call) and fills the common fields.
 */
final class MessageHelper {

    /**
     * One Gson instance, used only to map attachment objects.
     */
    private static final Gson GSON = new Gson();

    private MessageHelper() {
    }

    static BaseMessage processMessage(JSONObject json) throws JSONException {
        // Category is required: getString throws JSONException when it is missing. The optString
        // fields below become "" instead.
        String category = json.getString("category");
        String type = json.optString("type");
        String receiverId = json.optString("receiverId");
        String receiverType = json.optString("receiverType");
        BaseMessage message;
        switch (category) {
            case "action":
                // The action name comes from "action" and falls back to the type when that field
                // is missing.
                Action action = new Action(receiverId, receiverType, json.optString("action", type));
                action.setActionBy(User.fromJSONObject(json.optJSONObject("actionBy")));
                JSONObject on = json.optJSONObject("actionOn");
                if (on != null) {
                    // An actionOn that has a category is a message and is parsed recursively; any
                    // other object, e.g. {"uid":"7"}, is read as a User.
                    action.setActionOn(on.has("category") ? processMessage(on) : User.fromJSONObject(on));
                }
                action.setActionFor(Group.fromJSONObject(json.optJSONObject("actionFor")));
                // optString with a null default leaves a missing scope null, not "".
                action.setScopes(json.optString("oldScope", null), json.optString("newScope", null));
                message = action;
                break;
            case "call":
                // The message type becomes the call type; callStatus is null when it is absent.
                message = new Call(receiverId, receiverType, type, json.optString("callStatus", null));
                break;
            case "custom":
                message = new CustomMessage(receiverId, receiverType, type);
                break;
            // Every category other than action, call and custom, unknown ones included, lands
            // here: type "text" gives a TextMessage, and any other type, even "", gives a
            // MediaMessage.
            default:
                if ("text".equals(type)) {
                    message = new TextMessage(receiverId, json.optString("text"), receiverType);
                } else {
                    MediaMessage media = new MediaMessage(receiverId, null, type, receiverType);
                    media.setCaption(json.optString("caption", null));
                    JSONObject attachment = json.optJSONObject("attachment");
                    if (attachment != null) {
                        // The attachment object is turned into text so Gson can map its fields
                        // onto Attachment by name.
                        media.setAttachment(GSON.fromJson(attachment.toString(), Attachment.class));
                    }
                    message = media;
                }
        }
        // A missing id becomes 0, and a missing timestamp below becomes 0.
        message.setId(json.optInt("id"));
        message.setSender(User.fromJSONObject(json.optJSONObject("sender")));
        JSONObject receiver = json.optJSONObject("receiver");
        if (receiver != null) {
            // The receiver is parsed as a Group when receiverType equals "group" in any case, and
            // as a User otherwise.
            message.setReceiver("group".equalsIgnoreCase(receiverType) ? (AppEntity) Group.fromJSONObject(receiver) : User.fromJSONObject(receiver));
        }
        message.setMetadata(json.optJSONObject("metadata"));
        message.setSentAt(json.optLong("sentAt"));
        message.setDeliveredAt(json.optLong("deliveredAt"));
        message.setReadAt(json.optLong("readAt"));
        message.setEditedAt(json.optLong("editedAt"));
        message.setDeletedAt(json.optLong("deletedAt"));
        return message;
    }

    /**
     * The output keeps the array's order, and one bad element throws and drops the whole list.
     */
    static List<BaseMessage> processMessages(JSONArray array) throws JSONException {
        List<BaseMessage> messages = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            messages.add(processMessage(array.getJSONObject(i)));
        }
        return messages;
    }
}
