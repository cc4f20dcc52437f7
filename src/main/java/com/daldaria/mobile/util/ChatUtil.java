package com.daldaria.mobile.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.singleton.CometUserSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The app's bridge to the chat SDK: signs the app user into the chat (the chat uid is the app
 * user's id), opens chats, sends messages, and turns chat data into the texts the screens show.
 */
public class ChatUtil {

    /**
     * Request code of a chat opened from a screen: the chat's result (conversation deleted, group
     * left, new last message) goes back to it, and MainActivity hands it to ChatFragment.
     */
    public static final int REQUEST_CHAT = 3;

    /** Messages counted for the heart level: those of the last 7 days. */
    private static final long HEART_PERIOD_SECONDS = 7 * 24 * 3600;
    /** Each message in the period adds this many percent to the heart (50 messages fill it). */
    private static final int HEART_PERCENT_PER_MESSAGE = 2;

    /** Signs uid into the chat; the session user is kept in CometUserSingleton. */
    public static void loginUser(String uid) {
        login(uid, null, null);
    }

    /**
     * Signs the stored app user into the chat, then runs onSuccess; onFailure (both may be null)
     * runs when there is no app user or the chat refuses.
     */
    public static void loginUser(Runnable onSuccess, Runnable onFailure) {
        com.daldaria.mobile.models.User user = AppController.getUser(AppController.getAppContext());
        if (user == null) {
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }
        login(String.valueOf(user.getIdUsers()), onSuccess, onFailure);
    }

    private static void login(String uid, Runnable onSuccess, Runnable onFailure) {
        BeldeTro.login(uid, AppController.getChatApiKey(), new BeldeTro.CallbackListener<User>() {
            @Override
            public void onSuccess(User user) {
                CometUserSingleton.getInstance().setUser(user);
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.e(e);
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        });
    }

    /** The chat session's user, or null while signed out. */
    public static User getLoggedInUser() {
        return BeldeTro.getLoggedInUser();
    }

    /** Whether user is the signed-in user (compared by uid). */
    public static boolean isLoggedInUser(User user) {
        return user != null && isLoggedInUser(user.getUid());
    }

    /** Whether uid is the signed-in user's: the chat session's uid, or else the app user's id. */
    public static boolean isLoggedInUser(String uid) {
        if (uid == null) {
            return false;
        }
        User chatUser = getLoggedInUser();
        if (chatUser != null) {
            return uid.equals(chatUser.getUid());
        }
        com.daldaria.mobile.models.User user = AppController.getUser(AppController.getAppContext());
        return user != null && uid.equals(String.valueOf(user.getIdUsers()));
    }

    /** Whether sender is loggedIn (both given; false when either is null). */
    public static boolean isLoggedInUser(User loggedIn, User sender) {
        return loggedIn != null && sender != null && loggedIn.getUid() != null
                && loggedIn.getUid().equals(sender.getUid());
    }

    /** The first word of a full name ("" for none). */
    public static String getFirstName(String fullName) {
        if (fullName == null || fullName.trim().isEmpty()) {
            return "";
        }
        return fullName.trim().split("\\s+")[0];
    }

    /** Opens the private chat with the user of that id. */
    public static void gotoPrivChat(String userId, Activity activity) {
        activity.startActivity(userChat(activity, userId, null, null));
    }

    /** Opens the private chat with user (whose profile the chat then shows without asking). */
    public static void gotoPrivChat(com.daldaria.mobile.models.User user, Context context) {
        Intent intent = userChat(context, String.valueOf(user.getIdUsers()), user.getFullname(), user.getProfilePic());
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /** Opens the private chat with the matched user. */
    public static void gotoPrivChat(Match match, Context context) {
        context.startActivity(userChat(context, String.valueOf(match.getIdUsers()), match.getFullname(), match.getProfilePic()));
    }

    /** Opens the chat with the user of that id, in the known conversation when one is given. */
    public static void startChat(int userId, Conversation conversation, Context context) {
        String name = null;
        String avatar = null;
        if (conversation != null && conversation.getConversationWith() instanceof User) {
            name = ((User) conversation.getConversationWith()).getName();
            avatar = ((User) conversation.getConversationWith()).getAvatar();
        }
        Intent intent = userChat(context, String.valueOf(userId), name, avatar);
        if (conversation != null) {
            intent.putExtra(AppConstant.CONVERSATION_ID, conversation.getConversationId());
        }
        open(intent, context);
    }

    /** Starts the chat for a result when a screen opens it, else as a plain start. */
    private static void open(Intent chat, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(chat, REQUEST_CHAT);
        } else {
            context.startActivity(chat);
        }
    }

    private static Intent userChat(Context context, String userId, String fullName, String profilePic) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(AppConstant.CHAT_TYPE, "user");
        intent.putExtra(AppConstant.USER_ID, userId);
        intent.putExtra(AppConstant.FULL_NAME, fullName);
        intent.putExtra(AppConstant.PROFILE_PIC, profilePic);
        return intent;
    }

    /** Opens the chat of the group with that guid (its details are fetched there). */
    public static void gotoGroup(String guid, Activity activity) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(AppConstant.CHAT_TYPE, "group");
        intent.putExtra(AppConstant.GROUP_UID, guid);
        activity.startActivity(intent);
    }

    /** Opens the group's chat, in the known conversation when one is given. */
    public static void gotoGroup(Group group, Context context, Conversation conversation) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(AppConstant.CHAT_TYPE, "group");
        intent.putExtra(AppConstant.GROUP_UID, group.getGuid());
        intent.putExtra(AppConstant.FULL_NAME, group.getName());
        intent.putExtra(AppConstant.PROFILE_PIC, group.getIcon());
        intent.putExtra(AppConstant.DESCRIPTION, group.getDescription());
        intent.putExtra(AppConstant.OWNER_ID, group.getOwner());
        intent.putExtra(AppConstant.GROUP_TYPE, group.getGroupType());
        intent.putExtra("userScope", group.getScope());
        if (conversation != null) {
            intent.putExtra(AppConstant.CONVERSATION_ID, conversation.getConversationId());
        }
        open(intent, context);
    }

    /**
     * Sends text to the user in a private chat, signing into the chat first when needed. onOk or
     * onFail (both may be null) then runs on the main thread.
     */
    public static void sendMessage(String text, com.daldaria.mobile.models.User to, Runnable onOk, Runnable onFail, Context context) {
        Runnable send = () -> BeldeTro.sendMessage(new TextMessage(String.valueOf(to.getIdUsers()), text, "user"),
                new BeldeTro.CallbackListener<TextMessage>() {
                    @Override
                    public void onSuccess(TextMessage message) {
                        if (onOk != null) {
                            onOk.run();
                        }
                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        Timber.e(e);
                        if (onFail != null) {
                            onFail.run();
                        }
                    }
                });
        if (getLoggedInUser() != null) {
            send.run();
        } else {
            loginUser(send, onFail);
        }
    }

    /** Opens the top-up screen for that user. */
    public static void sendRecarga(com.daldaria.mobile.models.User user, Context context) {
        Intent intent = new Intent(context, RecargaActy.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /**
     * Shares the web link of a profile (app user, match, like or chat user) or of a group
     * through the system share sheet. Other objects are ignored.
     */
    public static void shareOut(Object object, Context context) {
        String path;
        if (object instanceof com.daldaria.mobile.models.User) {
            path = AppConstant.WEB_PATH_USER + "/" + ((com.daldaria.mobile.models.User) object).getIdUsers();
        } else if (object instanceof Match) {
            path = AppConstant.WEB_PATH_USER + "/" + ((Match) object).getIdUsers();
        } else if (object instanceof LikedMe) {
            path = AppConstant.WEB_PATH_USER + "/" + ((LikedMe) object).getIdUsers();
        } else if (object instanceof User) {
            path = AppConstant.WEB_PATH_USER + "/" + ((User) object).getUid();
        } else if (object instanceof Group) {
            path = AppConstant.WEB_PATH_GROUP + "/" + ((Group) object).getGuid();
        } else {
            return;
        }
        boolean group = object instanceof Group;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(group ? R.string.share_group_text : R.string.share_profile_text,
                AppConstant.WEB_URL + path));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.menu_share));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Metadata of a new message: the sender's app id and, for a reply, what the reply preview
     * shows of the answered message (id, sender, type, text and image URLs).
     */
    public static JSONObject createMessageMetadata(int appUserId, BaseMessage replyTo) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("appUserId", appUserId);
            if (replyTo != null) {
                metadata.put("messageReplyId", String.valueOf(replyTo.getId()));
                metadata.put("messageReplyUser", replyTo.getSender() == null ? "" : replyTo.getSender().getName());
                metadata.put("messageReplyType", replyTo.getType());
                metadata.put("messageReplyText", replyText(AppController.getAppContext(), replyTo));
                String url = "";
                String thumbnail = "";
                if (replyTo instanceof MediaMessage && ((MediaMessage) replyTo).getAttachment() != null) {
                    url = ((MediaMessage) replyTo).getAttachment().getFileUrl();
                    thumbnail = smallThumbnail(replyTo);
                }
                metadata.put("messageReplyUrl", url == null ? "" : url);
                metadata.put("messageReplyThumbnailUrl", thumbnail == null || thumbnail.isEmpty() ? (url == null ? "" : url) : thumbnail);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return metadata;
    }

    /** What the reply box shows of the message being answered. */
    public static String getReplyContainerText(Context context, BaseMessage message) {
        return replyText(context, message);
    }

    /** What a reply preview shows of the answered message, from the reply's metadata. */
    public static String getTypeText(Context context, JSONObject metadata) {
        String type = metadata.optString("messageReplyType");
        String text = metadata.optString("messageReplyText");
        if ("text".equals(type) || !text.isEmpty()) {
            return text;
        }
        return typeName(context, type);
    }

    /**
     * A message as one line of text: its text, its caption or its kind ("Foto", ...),
     * message_deleted when deleted; with withSender, preceded by "Name: ".
     */
    public static String getMessageAsText(Context context, BaseMessage message, boolean withSender) {
        String text;
        if (message.getDeletedAt() > 0) {
            text = context.getString(R.string.message_deleted);
        } else if (message instanceof Action) {
            text = getActionText(context, message);
        } else {
            text = replyText(context, message);
        }
        if (withSender && message.getSender() != null) {
            return message.getSender().getName() + ": " + text;
        }
        return text;
    }

    /** The sentence of a group action ("Ana se unió al grupo") or of an edit or deletion. */
    public static String getActionText(Context context, BaseMessage message) {
        if (!(message instanceof Action)) {
            return "";
        }
        Action action = (Action) message;
        String by = action.getActionBy() == null ? "" : action.getActionBy().getName();
        String on = action.getActionOn() instanceof User ? ((User) action.getActionOn()).getName() : "";
        switch (action.getAction() == null ? "" : action.getAction()) {
            case "joined":
                return context.getString(R.string.action_joined, on);
            case "left":
                return context.getString(R.string.action_left, on);
            case "kicked":
                return context.getString(R.string.action_kicked, by, on);
            case "banned":
                return context.getString(R.string.action_banned, by, on);
            case "unbanned":
                return context.getString(R.string.action_unbanned, by, on);
            case "scopeChanged":
                return context.getString(R.string.action_scope_changed, by, on);
            case "added":
                return context.getString(R.string.action_added, by, on);
            case "edited":
                return context.getString(R.string.message_edited);
            case "deleted":
                return context.getString(R.string.message_deleted);
            default:
                return "";
        }
    }

    /**
     * Heart level (a percent) of a chat: 2 for each message of the last 7 days, at most 100.
     * The list is newest first, so counting stops at the first older message.
     */
    public static int getCountMessagesInPeriod(List<BaseMessage> newestFirst) {
        long since = System.currentTimeMillis() / 1000 - HEART_PERIOD_SECONDS;
        int count = 0;
        for (BaseMessage message : newestFirst) {
            if (message.getSentAt() < since) {
                break;
            }
            count++;
        }
        return Math.min(100, count * HEART_PERCENT_PER_MESSAGE);
    }

    /**
     * "Activo hace 5 minutos" style text for a last-active time in seconds; "" for the last
     * minute (the user then counts as just here).
     */
    public static String getLastConnected(Context context, long lastActiveAt) {
        long millis = lastActiveAt * 1000;
        if (System.currentTimeMillis() - millis < DateUtils.MINUTE_IN_MILLIS) {
            return "";
        }
        return context.getString(R.string.chat_last_active, DateUtils.getRelativeTimeSpanString(millis,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString().toLowerCase(Locale.getDefault()));
    }

    /** Seconds since a time given in seconds. */
    public static long getDiffInSeconds(long lastActiveAt) {
        return System.currentTimeMillis() / 1000 - lastActiveAt;
    }

    /** A size in bytes as "512 B", "1.5 KB", "2.3 MB". */
    public static String getFileSize(int bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /** Opens the file at url with an app that can view it. */
    public static void openFile(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    /** The time of day of a message ("14:05"), from milliseconds. */
    public static String getHeaderDate(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** The day of a time in milliseconds as yyyyMMdd, a number that identifies the day. */
    public static String getDateId(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    /** The day header of a message sent at sentAt seconds: "Hoy", "Ayer" or "28 de marzo de 2020". */
    public static String getDateHeaderFormatted(long sentAt, Context context) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(sentAt * 1000);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return context.getString(R.string.date_today);
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return context.getString(R.string.date_yesterday);
        }
        return new SimpleDateFormat(context.getString(R.string.date_header_format), new Locale("es")).format(day.getTime());
    }

    /**
     * The extensions the chat server added to a message (metadata "@injected" / "extensions":
     * linkPreview, thumbnail-generation, ...) by name, or null when it has none.
     */
    public static HashMap<String, JSONObject> extensionCheck(BaseMessage message) {
        JSONObject metadata = message.getMetadata();
        if (metadata == null) {
            return null;
        }
        JSONObject injected = metadata.optJSONObject("@injected");
        JSONObject extensions = injected == null ? null : injected.optJSONObject("extensions");
        if (extensions == null || extensions.length() == 0) {
            return null;
        }
        HashMap<String, JSONObject> map = new HashMap<>();
        Iterator<String> keys = extensions.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, extensions.optJSONObject(key));
        }
        return map;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A message's text, or its caption, or the name of its kind. */
    private static String replyText(Context context, BaseMessage message) {
        if (message instanceof TextMessage) {
            return ((TextMessage) message).getText();
        }
        if (message instanceof MediaMessage) {
            String caption = ((MediaMessage) message).getCaption();
            if (caption != null && !caption.trim().isEmpty()) {
                return caption;
            }
        }
        return typeName(context, message.getType());
    }

    private static String typeName(Context context, String type) {
        switch (type == null ? "" : type) {
            case "image":
                return context.getString(R.string.message_type_image);
            case "video":
                return context.getString(R.string.message_type_video);
            case "audio":
                return context.getString(R.string.message_type_audio);
            case "file":
                return context.getString(R.string.message_type_file);
            default:
                return context.getString(R.string.message);
        }
    }

    /** The small thumbnail the server generated for a media message, or "". */
    private static String smallThumbnail(BaseMessage message) {
        HashMap<String, JSONObject> extensions = extensionCheck(message);
        JSONObject thumbnails = extensions == null ? null : extensions.get("thumbnail-generation");
        return thumbnails == null ? "" : thumbnails.optString("url_small");
    }
}
