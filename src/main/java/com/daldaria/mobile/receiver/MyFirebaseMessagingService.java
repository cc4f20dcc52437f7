package com.daldaria.mobile.receiver;

import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.NotificactionUtil;
import com.daldaria.mobile.util.Prefs;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Receives the app's pushes and keeps its topic subscriptions (one topic per joined group, named
 * by the group's guid; they are listed in the pref KEY_GROUPS_SUBSCRIBED).
 * <p>
 * A push carries in its data: "type" (the page to open: the NotificactionUtil.AppPagesToOpen
 * strings), "title" and "text"; a chat message also "sender_id", "sender_name" and
 * "receiver_type" ("user" or "group", then with "guid" and "group_name"). A chat message of the
 * chat open on screen (AppController.currentChat) is not shown; others show as an in-app banner
 * or a system notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Adds guid to the subscribed list, stores the list and subscribes to the group's topic. */
    public static void subscribeGroup(Prefs prefs, List<String> subscribedGuids, String guid) {
        if (!subscribedGuids.contains(guid)) {
            subscribedGuids.add(guid);
        }
        prefs.save(AppConstant.KEY_GROUPS_SUBSCRIBED, subscribedGuids.toArray(new String[0]));
        FirebaseMessaging.getInstance().subscribeToTopic(guid);
    }

    /** Removes guid from the subscribed list, stores the list and leaves the group's topic. */
    public static void unsubscribeGroup(Prefs prefs, List<String> subscribedGuids, String guid) {
        subscribedGuids.remove(guid);
        prefs.save(AppConstant.KEY_GROUPS_SUBSCRIBED, subscribedGuids.toArray(new String[0]));
        FirebaseMessaging.getInstance().unsubscribeFromTopic(guid);
    }

    /** Leaves every stored topic (groups and the user's own) and forgets them; on logout. */
    public static void unsubscribeForAllTopics() {
        Prefs prefs = Prefs.with(AppController.getAppContext());
        for (String guid : prefs.getStringArray(AppConstant.KEY_GROUPS_SUBSCRIBED, new String[0])) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(guid);
        }
        String userTopic = prefs.getString(AppConstant.KEY_USER_SUBSCRIBED, null);
        if (userTopic != null && !userTopic.isEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(userTopic);
        }
        prefs.save(AppConstant.KEY_GROUPS_SUBSCRIBED, new String[0]);
        prefs.save(AppConstant.KEY_USER_SUBSCRIBED, "");
    }

    /** A new token must be stored and sent to the backend again (BaseActivity does that). */
    @Override
    public void onNewToken(String token) {
        Prefs prefs = Prefs.with(this);
        prefs.save(AppConstant.KEY_PUSH_TOKEN, token);
        prefs.save(AppConstant.KEY_PUSH_TOKEN_REGISTERED, false);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = value(data, "type", NotificactionUtil.AppPagesToOpen.DEFAULT_NOTIFICATION_TYPE);
        String title = value(data, "title", "");
        String text = value(data, "text", "");
        String senderId = data.get("sender_id");
        String receiverType = data.get("receiver_type");
        try {
            if (senderId == null || receiverType == null) {
                NotificactionUtil.notifyOtherMessage(this, title, text, type, value(data, "user_id", type));
                return;
            }
            boolean group = "group".equals(receiverType);
            String chatId = group ? value(data, "guid", "") : senderId;
            if (chatId.equals(AppController.currentChat)) {
                return;
            }
            TextMessage message = new TextMessage(chatId, text, receiverType);
            message.setSentAt(System.currentTimeMillis() / 1000); // the push carries no time: when it arrived
            message.setSender(new User(senderId, value(data, "sender_name", title)));
            if (group) {
                Group receiver = new Group();
                receiver.setGuid(chatId);
                receiver.setName(value(data, "group_name", title));
                message.setReceiver(receiver);
            }
            NotificactionUtil.notifyChatMessage(this, title, text, type, chatId, message);
        } catch (RuntimeException e) {
            Timber.e(e);
        }
    }

    private static String value(Map<String, String> data, String key, String fallback) {
        String value = data.get(key);
        return value == null ? fallback : value;
    }
}
