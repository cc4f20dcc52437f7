package com.beldetro.pro.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.helpers.PreferenceHelper;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CustomMessage;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONObject;

/**
 * The chat SDK's public entry point. Persisted things (settings, login, users, messages,
 * conversations, groups) go to the chat server over HTTP ({@link BeldeTroApi}); real-time things
 * (messages to the peers, typing, receipts, presence, rooms) go over XMPP
 * ({@link XMPPConnectionService}). Every callback reaches the app on the main thread. Listeners
 * are kept by id, several of each kind at once; a new one under the same id replaces the old one.
 * Settings for runs and tests on this machine: beldetro.api.url (HTTP base URL; the XMPP host and
 * port come from the server's settings), and the JDK's javax.net.ssl.trustStore to trust a
 * locally made XMPP certificate (TLS stays required).
 */
public class BeldeTro {

    private static final String TAG = "BeldeTro";

    private static final Map<String, MessageListener> messageListeners = new ConcurrentHashMap<>();
    private static final Map<String, UserListener> userListeners = new ConcurrentHashMap<>();
    private static final Map<String, GroupListener> groupListeners = new ConcurrentHashMap<>();

    private static AppSettings appSettings;
    private static volatile boolean loggedIn;
    private static volatile CallbackListener<User> pendingLogin;
    /** The uid of the pending login, and the other callers waiting for it. */
    private static String pendingUid;
    private static final List<CallbackListener<User>> loginWaiters = new ArrayList<>();

    private BeldeTro() {
    }

    /**
     * Keeps the app id and options, prepares the XMPP service and fetches the chat server's
     * settings (host, port, group service). Call it once, from the Application.
     */
    public static void init(Context context, String appId, AppSettings settings, CallbackListener<String> listener) {
        if (appId == null || appId.trim().isEmpty()) {
            postError(listener, new BeldeTroException("ERROR_EMPTY_APPID", "App id is empty"));
            return;
        }
        if (settings == null) {
            postError(listener, new BeldeTroException("ERROR_APP_SETTINGS_NULL", "AppSettings is null"));
            return;
        }
        appSettings = settings;
        PreferenceHelper.init(context);
        PreferenceHelper.saveAppID(appId);
        XMPPConnectionService.init(context, settings);
        registerServiceListeners(XMPPConnectionService.getInstance());
        BeldeTroApi.async(new BeldeTroApi.Task<String>() {
            @Override
            public String run() throws Exception {
                SettingsRepo.setSettings(BeldeTroApi.getSettings());
                return "Init successful";
            }
        }, listener);
    }

    /**
     * Signs the uid in: the server issues the session token (and the XMPP account whose password
     * it is), then the XMPP connection logs in with the token as resource. A uid already signed in
     * succeeds at once, since the app calls this on every resume.
     */
    public static void login(final String uid, final String apiKey, final CallbackListener<User> listener) {
        if (appSettings == null) {
            postError(listener, new BeldeTroException("INIT_NOT_CALLED", "BeldeTro.init() not called"));
            return;
        }
        if (uid == null || uid.trim().isEmpty()) {
            postError(listener, new BeldeTroException("ERROR_BLANK_UID", "The uid is blank"));
            return;
        }
        if (BeldeTroUtils.containsSpace(uid)) {
            postError(listener, new BeldeTroException("ERROR_UID_WITH_SPACE", "The uid contains a space"));
            return;
        }
        if (apiKey == null || apiKey.trim().isEmpty()) {
            postError(listener, new BeldeTroException("ERROR_API_KEY_NOT_FOUND", "The API key is missing"));
            return;
        }
        final User current = getLoggedInUser();
        if (current != null && uid.equals(current.getUid())) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(current);
                }
            });
            return;
        }
        synchronized (BeldeTro.class) {
            if (pendingLogin != null) {
                // The same uid (the app asks on every resume) waits for the login under way.
                if (uid.equals(pendingUid)) {
                    loginWaiters.add(listener);
                } else {
                    postError(listener, new BeldeTroException("ERROR_LOGIN_IN_PROGRESS", "A login is in progress"));
                }
                return;
            }
            pendingLogin = listener;
            pendingUid = uid;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Void>() {
            @Override
            public Void run() throws Exception {
                if (SettingsRepo.getSettings() == null) {
                    SettingsRepo.setSettings(BeldeTroApi.getSettings());
                }
                final XMPPConnectionService service = XMPPConnectionService.getInstance();
                if (loggedIn) {
                    loggedIn = false;
                    service.disconnect();
                }
                CurrentUserRepo.setCurrentUser(null);
                final User user = BeldeTroApi.login(uid, apiKey);
                CurrentUserRepo.setCurrentUser(user);
                // The resource must be getResource(): getFullJid and isMyMessage rely on it.
                service.createXMPPConnection(SettingsRepo.getSettings(), BeldeTroUtils.getResource());
                service.setXMPPLoginListener(new XMPPConnectionService.XMPPLoginListener() {
                    @Override
                    public void onLoginSuccessful() {
                        service.removeXMPPLoginListener();
                        publishVCard(service.getConnection(), user);
                        loggedIn = true;
                        finishLogin(user, null);
                    }

                    @Override
                    public void onLoginError(BeldeTroException e) {
                        finishLogin(null, e);
                    }
                });
                service.XMPPInit(appSettings, user.getIdentity(), user.getAuthToken(), new BeldeTroConnectionListener() {
                    @Override
                    public void onError(BeldeTroException e) {
                        finishLogin(null, e);
                    }
                });
                return null;
            }
        }, new CallbackListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // the XMPP login reports through finishLogin
            }

            @Override
            public void onError(BeldeTroException e) {
                finishLogin(null, e);
            }
        });
    }

    /** Ends a pending login once, with the user or the error, for its caller and its waiters. */
    private static void finishLogin(final User user, final BeldeTroException error) {
        final List<CallbackListener<User>> listeners = new ArrayList<>();
        synchronized (BeldeTro.class) {
            if (pendingLogin == null) {
                return;
            }
            listeners.add(pendingLogin);
            listeners.addAll(loginWaiters);
            pendingLogin = null;
            loginWaiters.clear();
        }
        for (final CallbackListener<User> listener : listeners) {
            if (error != null) {
                postError(listener, error);
            } else {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(user);
                    }
                });
            }
        }
    }

    /**
     * Stores the user's profile in its vCard: the peers' SDKs read the sender of typing, receipts
     * and presence from it (uid, name, avatar, status, lastActiveAt).
     */
    private static void publishVCard(AbstractXMPPConnection connection, User user) {
        try {
            VCard vCard = new VCard();
            vCard.setField("uid", user.getUid());
            if (user.getName() != null) {
                vCard.setField("name", user.getName());
            }
            if (user.getAvatar() != null) {
                vCard.setField("avatar", user.getAvatar());
            }
            vCard.setField("status", "online");
            vCard.setField("lastActiveAt", String.valueOf(System.currentTimeMillis() / 1000));
            VCardManager.getInstanceFor(connection).saveVCard(vCard);
        } catch (Exception e) {
            Logger.exception(TAG, "publishVCard : " + e.getMessage());
        }
    }

    /** The signed-in user, or null while no session is up. */
    public static User getLoggedInUser() {
        return loggedIn ? CurrentUserRepo.getCurrentUser() : null;
    }

    /**
     * Forgets the session of user when the server refused its token and it is still the current
     * one: the XMPP connection closes and the next login signs in again.
     */
    static void endSession(User user) {
        if (loggedIn && CurrentUserRepo.getCurrentUser() == user) {
            forgetSession();
        }
    }

    /** Closes the XMPP connection and forgets the signed-in user. */
    private static void forgetSession() {
        loggedIn = false;
        XMPPConnectionService.getInstance().disconnect();
        CurrentUserRepo.setCurrentUser(null);
    }

    /** Ends the session on the server, closes the XMPP connection and forgets the user. */
    public static void logout(CallbackListener<String> listener) {
        BeldeTroApi.async(new BeldeTroApi.Task<String>() {
            @Override
            public String run() {
                try {
                    BeldeTroApi.logout();
                } catch (BeldeTroException e) {
                    Logger.exception(TAG, "logout : " + e.getMessage());
                }
                forgetSession();
                return "Logout successful";
            }
        }, listener);
    }

    public static void getUser(final String uid, CallbackListener<User> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<User>() {
            @Override
            public User run() throws Exception {
                return BeldeTroApi.getUser(uid);
            }
        }, listener);
    }

    public static void unblockUsers(final List<String> uids, CallbackListener<HashMap<String, String>> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> run() throws Exception {
                return BeldeTroApi.unblockUsers(uids);
            }
        }, listener);
    }

    /** Stores the message on the server, then sends the stored message to the peer or room. */
    public static void sendMessage(final TextMessage message, CallbackListener<TextMessage> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        if (message.getText() == null || message.getText().trim().isEmpty()) {
            postError(listener, new BeldeTroException("ERROR_MESSAGE_TEXT_EMPTY", "The message text is empty"));
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<TextMessage>() {
            @Override
            public TextMessage run() throws Exception {
                return (TextMessage) deliver(BeldeTroApi.sendMessage(message));
            }
        }, listener);
    }

    /** Uploads the file with the message, then sends the stored message to the peer or room. */
    public static void sendMediaMessage(final MediaMessage message, CallbackListener<MediaMessage> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        if (message.getFile() == null || !message.getFile().isFile()) {
            postError(listener, new BeldeTroException("ERROR_FILE_OBJECT_INVALID", "The file is missing"));
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<MediaMessage>() {
            @Override
            public MediaMessage run() throws Exception {
                return (MediaMessage) deliver(BeldeTroApi.sendMediaMessage(message));
            }
        }, listener);
    }

    /** Changes the text of message getId(); the peers get the "edited" action. */
    public static void editMessage(final BaseMessage message, CallbackListener<BaseMessage> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        if (!(message instanceof TextMessage)) {
            postError(listener, new BeldeTroException("ERROR_INVALID_MESSAGE_TYPE", "Only text messages can be edited"));
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<BaseMessage>() {
            @Override
            public BaseMessage run() throws Exception {
                return (BaseMessage) ((Action) deliver(BeldeTroApi.editMessage((TextMessage) message))).getActionOn();
            }
        }, listener);
    }

    /** Deletes a message; the peers get the "deleted" action. */
    public static void deleteMessage(final int messageId, CallbackListener<BaseMessage> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<BaseMessage>() {
            @Override
            public BaseMessage run() throws Exception {
                return (BaseMessage) ((Action) deliver(BeldeTroApi.deleteMessage(messageId))).getActionOn();
            }
        }, listener);
    }

    /**
     * Sends a stored message's JSON over XMPP (chat to the peer's bare JID, groupchat into the
     * room) and returns it parsed. A send that fails is only logged: the message is stored and
     * shows up in the peer's history.
     */
    private static BaseMessage deliver(JSONObject json) throws Exception {
        BaseMessage message = MessageHelper.processMessage(json);
        try {
            sendStanza(message.getReceiverUid(), message.getReceiverType(), message.getId(), json.toString());
        } catch (Exception e) {
            Logger.exception(TAG, "deliver : " + e.getMessage());
        }
        return message;
    }

    private static void sendStanza(String receiverId, String receiverType, int id, String body) throws Exception {
        boolean group = "group".equalsIgnoreCase(receiverType);
        Message stanza = new Message();
        stanza.setTo(group ? BeldeTroUtils.getFullMUCJid(receiverId) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId)));
        stanza.setType(group ? Message.Type.groupchat : Message.Type.chat);
        stanza.setStanzaId(BeldeTroUtils.getXmppIdFromMessageId(id));
        stanza.setBody(body);
        XMPPConnectionService.getInstance().getConnection().sendStanza(stanza);
    }

    /** Tells the sender (XMPP) and the server that the user has read the message and the ones before. */
    public static void markAsRead(final int messageId, final String receiverId, final String receiverType) {
        if (getLoggedInUser() == null) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Void>() {
            @Override
            public Void run() throws Exception {
                XMPPConnectionService.getInstance().markAsRead(messageId, receiverId, receiverType);
                BeldeTroApi.markAsRead(messageId);
                return null;
            }
        }, null);
    }

    public static void startTyping(final TypingIndicator typingIndicator) {
        if (getLoggedInUser() == null) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Void>() {
            @Override
            public Void run() {
                XMPPConnectionService.getInstance().startTyping(typingIndicator.getReceiverId(), typingIndicator.getReceiverType(), typingIndicator.getMetadata());
                return null;
            }
        }, null);
    }

    public static void endTyping(final TypingIndicator typingIndicator) {
        if (getLoggedInUser() == null) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Void>() {
            @Override
            public Void run() {
                XMPPConnectionService.getInstance().endTyping(typingIndicator.getReceiverId(), typingIndicator.getReceiverType(), typingIndicator.getMetadata());
                return null;
            }
        }, null);
    }

    /** The group, or an error when no group has that guid (the app then takes the guid as free). */
    public static void getGroup(final String guid, CallbackListener<Group> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Group>() {
            @Override
            public Group run() throws Exception {
                return BeldeTroApi.getGroup(guid);
            }
        }, listener);
    }

    /** Creates the group on the server (the user becomes its owner) and joins its room. */
    public static void createGroup(final Group group, CallbackListener<Group> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Group>() {
            @Override
            public Group run() throws Exception {
                Group created = BeldeTroApi.createGroup(group);
                XMPPConnectionService.getInstance().joinGroup(BeldeTroUtils.getFullMUCJid(created.getGuid()));
                return created;
            }
        }, listener);
    }

    /** Saves name, description, icon, type and, when not null, the password. */
    public static void updateGroup(final Group group, CallbackListener<Group> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Group>() {
            @Override
            public Group run() throws Exception {
                return BeldeTroApi.updateGroup(group);
            }
        }, listener);
    }

    public static void deleteGroup(final String guid, CallbackListener<String> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<String>() {
            @Override
            public String run() throws Exception {
                BeldeTroApi.deleteGroup(guid);
                XMPPConnectionService.getInstance().leaveGroup(BeldeTroUtils.getFullMUCJid(guid));
                return guid;
            }
        }, listener);
    }

    /**
     * Joins the group on the server (which checks the password of a password group), then its
     * room. Error messages keep the texts the app matches ("already joined the group", "password").
     */
    public static void joinGroup(final String guid, final String groupType, final String password, CallbackListener<Group> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<Group>() {
            @Override
            public Group run() throws Exception {
                Group group = BeldeTroApi.joinGroup(guid, groupType, password);
                XMPPConnectionService.getInstance().joinGroup(BeldeTroUtils.getFullMUCJid(guid));
                return group;
            }
        }, listener);
    }

    public static void leaveGroup(final String guid, CallbackListener<String> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<String>() {
            @Override
            public String run() throws Exception {
                BeldeTroApi.leaveGroup(guid);
                XMPPConnectionService.getInstance().leaveGroup(BeldeTroUtils.getFullMUCJid(guid));
                return guid;
            }
        }, listener);
    }

    /**
     * Adds members on the server, which sends the "added" action into the room and to each added
     * user, whose SDK then joins the room. The answer maps each uid to "success" or an error code.
     */
    public static void addMembersToGroup(final String guid, final List<GroupMember> members, final List<String> bannedUids,
                                         CallbackListener<HashMap<String, String>> listener) {
        if (notLoggedIn(listener)) {
            return;
        }
        BeldeTroApi.async(new BeldeTroApi.Task<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> run() throws Exception {
                return BeldeTroApi.addMembersToGroup(guid, members, bannedUids);
            }
        }, listener);
    }

    public static void addMessageListener(String id, MessageListener listener) {
        messageListeners.put(id, listener);
    }

    public static void removeMessageListener(String id) {
        messageListeners.remove(id);
    }

    public static void addUserListener(String id, UserListener listener) {
        userListeners.put(id, listener);
    }

    public static void removeUserListener(String id) {
        userListeners.remove(id);
    }

    public static void addGroupListener(String id, GroupListener listener) {
        groupListeners.put(id, listener);
    }

    public static void removeGroupListener(String id) {
        groupListeners.remove(id);
    }

    static void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> void postError(final CallbackListener<T> listener, final BeldeTroException e) {
        if (listener != null) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
        }
    }

    /** Logs an unexpected failure of an internal call; never throws. */
    static void handleException(String methodName, Exception e, HashMap<String, String> params) {
        Logger.exception(TAG, methodName + " " + params + " : " + e);
    }

    /** Posts ERROR_USER_NOT_LOGGED_IN to the listener and answers true while no user is signed in. */
    static <T> boolean notLoggedIn(CallbackListener<T> listener) {
        if (getLoggedInUser() != null) {
            return false;
        }
        postError(listener, new BeldeTroException("ERROR_USER_NOT_LOGGED_IN", "No user is logged in"));
        return true;
    }

    /**
     * The XMPP service has one listener of each kind: this fans its events out to the app's
     * listeners on the main thread, and records delivery of others' messages on the server.
     */
    private static void registerServiceListeners(XMPPConnectionService service) {
        service.addMessageReceivedListener(new XMPPConnectionService.MessageReceivedListener() {
            @Override
            public void onMessageReceived(final BaseMessage message) {
                User me = getLoggedInUser();
                if (me != null && message.getSender() != null && !me.getUid().equals(message.getSender().getUid())
                        && !(message instanceof Action)) {
                    try {
                        BeldeTroApi.markAsDelivered(message.getId());
                    } catch (BeldeTroException e) {
                        Logger.exception(TAG, "markAsDelivered : " + e.getMessage());
                    }
                }
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchMessage(message);
                    }
                });
            }
        });
        service.addPresenceChangedListener(new XMPPConnectionService.PresenceChangedListener() {
            @Override
            public void onUserPresenceChanged(final User user, BeldeTroException e) {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (UserListener listener : new ArrayList<>(userListeners.values())) {
                            if ("online".equals(user.getStatus())) {
                                listener.onUserOnline(user);
                            } else {
                                listener.onUserOffline(user);
                            }
                        }
                    }
                });
            }
        });
        service.addTypingListener(new XMPPConnectionService.TypingListener() {
            @Override
            public void onUserTypingStart(final TypingIndicator typingIndicator) {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (MessageListener listener : new ArrayList<>(messageListeners.values())) {
                            listener.onTypingStarted(typingIndicator);
                        }
                    }
                });
            }

            @Override
            public void onUserTypingEnd(final TypingIndicator typingIndicator) {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (MessageListener listener : new ArrayList<>(messageListeners.values())) {
                            listener.onTypingEnded(typingIndicator);
                        }
                    }
                });
            }
        });
        service.addReceiptsListener(new XMPPConnectionService.MessageReceiptsListener() {
            @Override
            public void onMessageReceiptReceived(final MessageReceipt receipt) {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (MessageListener listener : new ArrayList<>(messageListeners.values())) {
                            if (MessageReceipt.RECEIPT_TYPE_DELIVERED.equals(receipt.getReceiptType())) {
                                listener.onMessagesDelivered(receipt);
                            } else {
                                listener.onMessagesRead(receipt);
                            }
                        }
                    }
                });
            }
        });
    }

    /** Calls the app's listeners that match the kind of message (main thread). */
    private static void dispatchMessage(BaseMessage message) {
        for (MessageListener listener : new ArrayList<>(messageListeners.values())) {
            if (message instanceof TextMessage) {
                listener.onTextMessageReceived((TextMessage) message);
            } else if (message instanceof MediaMessage) {
                listener.onMediaMessageReceived((MediaMessage) message);
            } else if (message instanceof CustomMessage) {
                listener.onCustomMessageReceived((CustomMessage) message);
            } else if (message instanceof Action && ((Action) message).getActionOn() instanceof BaseMessage) {
                Action action = (Action) message;
                if ("edited".equals(action.getAction())) {
                    listener.onMessageEdited((BaseMessage) action.getActionOn());
                } else if ("deleted".equals(action.getAction())) {
                    listener.onMessageDeleted((BaseMessage) action.getActionOn());
                }
            }
        }
        if (!(message instanceof Action) || !(((Action) message).getActionOn() instanceof User)) {
            return;
        }
        Action action = (Action) message;
        User on = (User) action.getActionOn();
        User by = action.getActionBy();
        Group group = action.getActionFor() instanceof Group ? (Group) action.getActionFor() : null;
        for (GroupListener listener : new ArrayList<>(groupListeners.values())) {
            switch (action.getAction()) {
                case "joined":
                    listener.onGroupMemberJoined(action, on, group);
                    break;
                case "left":
                    listener.onGroupMemberLeft(action, on, group);
                    break;
                case "kicked":
                    listener.onGroupMemberKicked(action, on, by, group);
                    break;
                case "banned":
                    listener.onGroupMemberBanned(action, on, by, group);
                    break;
                case "unbanned":
                    listener.onGroupMemberUnbanned(action, on, by, group);
                    break;
                case "scopeChanged":
                    listener.onGroupMemberScopeChanged(action, by, on, action.getNewScope(), action.getOldScope(), group);
                    break;
                case "added":
                    listener.onMemberAddedToGroup(action, by, on, group);
                    break;
                default:
                    break;
            }
        }
    }

    /** Result of an asynchronous call, delivered on the main thread. */
    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(BeldeTroException e);
    }

    /** Real-time message events; override the ones needed. */
    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage textMessage) {
        }

        public void onMediaMessageReceived(MediaMessage mediaMessage) {
        }

        public void onCustomMessageReceived(CustomMessage customMessage) {
        }

        public void onTypingStarted(TypingIndicator typingIndicator) {
        }

        public void onTypingEnded(TypingIndicator typingIndicator) {
        }

        public void onMessagesDelivered(MessageReceipt messageReceipt) {
        }

        public void onMessagesRead(MessageReceipt messageReceipt) {
        }

        public void onMessageEdited(BaseMessage message) {
        }

        public void onMessageDeleted(BaseMessage message) {
        }
    }

    /** Presence changes of other users. */
    public abstract static class UserListener {
        public void onUserOnline(User user) {
        }

        public void onUserOffline(User user) {
        }
    }

    /**
     * Membership changes of groups. In onGroupMemberScopeChanged the first user is who changed
     * the scope, the second whose scope changed.
     */
    public abstract static class GroupListener {
        public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {
        }

        public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {
        }

        public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {
        }

        public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {
        }

        public void onGroupMemberUnbanned(Action action, User unbannedUser, User unbannedBy, Group unbannedFrom) {
        }

        public void onGroupMemberScopeChanged(Action action, User scopeChangedBy, User scopeChangedUser, String scopeChangedTo,
                                              String scopeChangedFrom, Group group) {
        }

        public void onMemberAddedToGroup(Action action, User addedBy, User userAdded, Group addedTo) {
        }
    }

    /** Connection events of the XMPP session. */
    public abstract static class BeldeTroConnectionListener {
        public void onConnected() {
        }

        public void onDisconnected() {
        }

        public void reconnected() {
        }

        public void reconnectingIn(int seconds) {
        }

        public void onError(BeldeTroException e) {
        }
    }
}
