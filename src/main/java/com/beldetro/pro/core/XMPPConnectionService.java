/*
 * Manages one Smack XMPP connection for the SDK: building it, connecting and logging in, setting
 * it up after login, sending chat stanzas, and routing incoming stanzas to the app's listeners.
 * The flow is init, then createXMPPConnection to build the TCP connection and register stanza
 * parsers, then XMPPInit to connect and log in on a background thread. After login,
 * postAuthenticationSetup enables carbons and automatic reconnection, attaches stanza listeners,
 * sends presence, subscribes to presence and joins rooms. Some outgoing operations that find the
 * connection down park a retry in connectedListenerMap, keyed by operation name. The inner
 * connection listener runs those retries on every authentication, passes lifecycle events to
 * registered listeners, and lengthens the reconnect delay after repeated failures.
 */
package com.beldetro.pro.core;

import android.content.Context;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.extensions.DeliveredAtExtensionElement;
import com.beldetro.pro.extensions.DeliveredAtExtensionProvider;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.DeliveredExtensionProvider;
import com.beldetro.pro.extensions.ReadAtExtensionElement;
import com.beldetro.pro.extensions.ReadAtExtensionProvider;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionProvider;
import com.beldetro.pro.filters.CarbonGroupJoinFilter;
import com.beldetro.pro.filters.ChatStatesFilter;
import com.beldetro.pro.filters.MessageDataFilter;
import com.beldetro.pro.filters.PresenceDataFilter;
import com.beldetro.pro.filters.PubSubDataFilter;
import com.beldetro.pro.filters.ReceiptsFilter;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.helpers.PreferenceHelper;
import com.beldetro.pro.listeners.CarbonGroupJoinListener;
import com.beldetro.pro.listeners.ChatStatesMessageListener;
import com.beldetro.pro.listeners.MessageDataListener;
import com.beldetro.pro.listeners.PresenceUpdatedListener;
import com.beldetro.pro.listeners.PubSubDataListener;
import com.beldetro.pro.listeners.ReceiptsListener;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.beldetro.pro.models.UserPresence;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.carbons.provider.CarbonManagerProvider;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.muc.HostedRoom;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONObject;

/**
 * Process-wide singleton that holds the connection and every listener; callers reach it only
 * through getInstance after init has run.
 */
public class XMPPConnectionService {
    /**
     * Besides tagging log lines, TAG is the map key for the listener passed to XMPPInit, so each
     * XMPPInit call replaces the listener from the previous call.
     */
    static final String TAG = XMPPConnectionService.class.getSimpleName();

    private static XMPPConnectionService xmppConnectionService; // Single instance of the class
    /**
     * Written by both init and XMPPInit; postAuthenticationSetup reads its subscription type when
     * deciding which presence updates to listen for.
     */
    private static AppSettings appSettings; // AppSettings instance of the class
    /**
     * Read only by leaveGroup, to build the sender's full JID.
     */
    private static Context context;
    /**
     * Stays null until createXMPPConnection succeeds; methods such as joinGroup and
     * getJoinedGroups use it directly, so that call must have succeeded first.
     */
    private AbstractXMPPConnection connection;

    private MessageReceivedListener messageReceivedListener; // MessageReceivedListener instance of the class.
    private PresenceChangedListener presenceChangedListener; // PresenceChangedListener instance of the class.
    private TypingListener typingListener; // TypingListener instance of the class.
    private MessageReceiptsListener messageReceiptsListener; // MessageReceiptsListener instance of the class.
    /**
     * Told of login failures by XMPPLogin and of success by the authenticated callback.
     */
    private XMPPLoginListener xmppLoginListener;
    /**
     * Pending retries keyed by operation name. A second retry under the same key replaces the
     * first: two markAsRead calls while offline leave only the second one to run after
     * reconnecting.
     */
    private ConcurrentHashMap<String,SmackConnectedListener> connectedListenerMap = new ConcurrentHashMap<>();
    /**
     * Keyed by a caller-chosen id; receives onError, onConnected, onDisconnected, reconnected and
     * reconnectingIn.
     */
    private ConcurrentHashMap<String, BeldeTro.BeldeTroConnectionListener> beldeTroConnectionListenerMap = new ConcurrentHashMap<>();

    /**
     * Milliseconds, passed to setPacketReplyTimeout, so blocking requests such as pings, vCard
     * loads and room joins give up after 15 seconds.
     */
    private static final int XMPP_CONNECTION_TIMEOUT = 15000;
    /**
     * Reconnect delays are in seconds: the first delay is 3, and each step adds 3 until the delay
     * reaches 15.
     */
    private static final int XMPP_RECONNECT_INITIAL_INTERVAL = 3;
    private static final int XMPP_RECONNECT_MAX_INTERVAL = 15;
    /**
     * Current reconnect delay; reconnectionFailed raises it and reconnectionSuccessful sets it
     * back to the initial 3.
     */
    private static int XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_INITIAL_INTERVAL;
    /**
     * Counts reconnect failures since the delay last changed; starts at 1, so the third failure
     * triggers a step.
     */
    private int XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;

    /**
     * Private, so init is the only place an instance is created.
     */
    private XMPPConnectionService() {

    }

    /**
     * Replaces context and settings on every call but creates the instance only once; later calls
     * keep the existing instance and its connection.
     */
    static void init(Context context, AppSettings appSettings) {
        XMPPConnectionService.appSettings = appSettings;
        XMPPConnectionService.context = context;

        if (xmppConnectionService == null) {
            xmppConnectionService = new XMPPConnectionService();
        }
    }

    /**
     * Throws instead of creating the instance lazily, because the instance needs the context and
     * settings that only init supplies.
     */
    static synchronized XMPPConnectionService getInstance() {
        if (xmppConnectionService == null) {
            throw new RuntimeException("BeldeTro.init() not called. Please call the method " +
                    "preferably in the onCreate() method of the Application class " +
                    "before calling any other methods related to BeldeTro.");
        }
        return xmppConnectionService;
    }

    /**
     * Each of these four setters keeps a single listener, and calling one again replaces the
     * previous listener. If no message listener is set, messageDataListener's catch logs the
     * failure and the message is dropped.
     */
    void addMessageReceivedListener(MessageReceivedListener messageReceivedListener) {
        this.messageReceivedListener = messageReceivedListener;
    }

    void addPresenceChangedListener(PresenceChangedListener presenceChangedListener) {
        this.presenceChangedListener = presenceChangedListener;
    }

    void addTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    void addReceiptsListener(MessageReceiptsListener messageReceiptsListener) {
        this.messageReceiptsListener = messageReceiptsListener;
    }

    /**
     * Only builds and configures the connection; nothing is sent until XMPPInit connects. The uid
     * becomes the XMPP resource, so the full JID ends in /uid.
     */
    void createXMPPConnection(Settings settings, String uid) {
        try {
            XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
            // With TLS required, connecting fails if the server does not offer TLS.
            configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            configBuilder.setServiceName(settings.getChatHost());
            // No presence is sent automatically at login; postAuthenticationSetup sends one after
            // the stanza listeners are attached.
            configBuilder.setSendPresence(false);
            configBuilder.setHost(settings.getChatHost());
            configBuilder.setResource(uid);
            // The port comes from the chat WS port setting; a non-numeric value throws
            // NumberFormatException, which the catch below logs, leaving connection unchanged.
            configBuilder.setPort(Integer.parseInt(settings.getChatWSPort()));
            // The Smack debugger is on whenever SDK logging is on.
            configBuilder.setDebuggerEnabled(Logger.isLogsEnabled());
            // BKS is the keystore format Android supports natively.
            configBuilder.setKeystoreType("BKS");

            // Each call builds a new connection and replaces the field.
            connection = new XMPPTCPConnection(configBuilder.build());
            connection.setPacketReplyTimeout(XMPP_CONNECTION_TIMEOUT);
            // USER mode makes Smack fill in the from attribute of outgoing stanzas with the user's
            // full JID.
            connection.setFromMode(XMPPConnection.FromMode.USER);
            // This listener drives the login callbacks, the pending retries and the reconnect
            // back-off.
            connection.addConnectionListener(new XMPPConnectionListener());
            Roster roster = Roster.getInstanceFor(connection);
            // The roster is not fetched at login; presence comes through the custom IQ, presence
            // stanzas or PubSub instead.
            roster.setRosterLoadedAtLogin(false);

            // Register PresenceIQProvider
            ProviderManager.addIQProvider("presences", "jabber:client", new PresenceIQProvider());
            // ProviderManager is static, so these registrations apply to every connection, and a
            // repeat call replaces the same entries. Each one maps an element name and namespace
            // to a parser, so receipts, forwarded carbons and join IQs arrive as typed objects
            // rather than generic ones.
            ProviderManager.addExtensionProvider("deliveredAt", "jabber:client", new DeliveredAtExtensionProvider());
            ProviderManager.addExtensionProvider("readAt", "jabber:client", new ReadAtExtensionProvider());
            ProviderManager.addExtensionProvider("read", "urn:xmpp:receipts", new ReadExtensionProvider());
            ProviderManager.addExtensionProvider("delivered", "urn:xmpp:receipts", new DeliveredExtensionProvider());
            ProviderManager.addExtensionProvider("forwarded", "urn:xmpp:forward:0", new ForwardedProvider());
            ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2", new CarbonManagerProvider());
            ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2", new CarbonManagerProvider());
            ProviderManager.addIQProvider("muc_join", "beldetro.io.muc.join", new CarbonGroupJoinIQProvider() {});
        } catch (Exception e) {
            // Any failure is only logged, and connection keeps its previous value, which is null
            // on the first call. XMPPInit then skips every step and reports an error to its
            // listeners.
            Logger.exception(TAG, " createXMPPConnection : " + e.getMessage());
        }
    }

    // Init XMPP Connection. Connect and authenticate the user.
    void XMPPInit(AppSettings appSettings, final String identity, final String password, final BeldeTro.BeldeTroConnectionListener connectionListener) {
        // Replaces the settings that postAuthenticationSetup and handlePresenceSubscriptions read
        // for this login.
        XMPPConnectionService.appSettings = appSettings;

        // Connect and login block on the network, so they run on a new thread and this method
        // returns at once; results reach the caller only through listeners, and those are called
        // on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null listener leaves the one registered by an earlier call in place.
                    if (connectionListener != null)
                        addBeldeTroConnectionListener(TAG,connectionListener);

                    // A missing connection surfaces through the generic Exception branch below as
                    // ERROR_XMPP.
                    if (connection == null)
                        throw new IllegalStateException("XMPP connection is not configured");

                    // Connecting
                    if (connection != null && !connection.isConnected())
                        connection.connect();

                    // Logging in
                    if (connection != null && connection.isConnected())
                        XMPPLogin(identity, password);

                    // Post Authentication work. Adding Presence Listener, Join to Groups etc
                    if (connection != null && connection.isConnected() && connection.isAuthenticated())
                        postAuthenticationSetup();

                } catch (SmackException e) {
                    // Each failure type maps to its own error code. Every registered connection
                    // listener is told, not just the one passed to this call.
                    Logger.error("SmackException " + e.getMessage());
                    for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                        if (entry.getValue() != null)
                            entry.getValue().onError(new BeldeTroException("SmackException", e.getMessage()));
                    }
                } catch (IOException e) {
                    Logger.error("IOException " + e.getMessage());
                    for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                        if (entry.getValue() != null)
                            entry.getValue().onError(new BeldeTroException("IOException", e.getMessage()));
                    }
                } catch (XMPPException e) {
                    Logger.error("XMPPException " + e.getMessage());
                    for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                        if (entry.getValue() != null)
                            entry.getValue().onError(new BeldeTroException("XMPPException", e.getMessage()));
                    }
                } catch (Exception e) {
                    Logger.error("Exception " + e.getMessage());
                    for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                        if (entry.getValue() != null)
                            entry.getValue().onError(new BeldeTroException("ERROR_XMPP", e.getMessage()));
                    }
                }
            }
        }).start();
    }

    // Setup after authentication. This involves:
    // Disabling auto receipts, Carbon enabling, automatic reconnection, adding stanza listeners,
    // sending presence, presence subscriptions and joining Groups
    private void postAuthenticationSetup() {
        // Every step checks the connection again, so a drop part-way through skips the later
        // steps. The method also runs after each successful reconnection.
        try {
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                DeliveryReceiptManager deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(connection);
                // Smack's automatic receipts are off; messageDataListener sends delivery receipts
                // itself through markAsDelivered.
                deliveryReceiptManager.setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.disabled);
            }

            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                CarbonManager carbonManager = CarbonManager.getInstanceFor(connection);
                // The support check is a discovery query that can time out; its exception ends the
                // whole setup through the catches below.
                if (carbonManager.isSupportedByServer()) {
                    carbonManager.setCarbonsEnabled(true);
                }
            }

            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
                // Fixed delay in seconds; reconnectionFailed later raises it through
                // resetReconnectInterval.
                reconnectionManager.setFixedDelay(XMPP_RECONNECT_INITIAL_INTERVAL);
                reconnectionManager.enableAutomaticReconnection();
            }

            // Add Listeners
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Async listeners run on Smack's executor threads, so every callback they make to
                // the app listeners happens off the calling thread. Each listener only sees
                // stanzas its filter accepts.
                connection.addAsyncStanzaListener(messageDataListener,new MessageDataFilter());
                connection.addAsyncStanzaListener(chatStatesMessageListener, new ChatStatesFilter());
                connection.addAsyncStanzaListener(receiptsListener, new ReceiptsFilter());
                connection.addAsyncStanzaListener(carbonGroupJoinListener, new CarbonGroupJoinFilter());
            }

            // Send Presence
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Sent only now, after the listeners are attached.
                Presence presence = new Presence(Presence.Type.available);
                presence.setPriority(1);
                connection.sendStanza(presence);
            }

            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Receives the static settings last written by init or XMPPInit.
                handlePresenceSubscriptions(appSettings);
            }

            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // joinGroups handles its own errors, so a failure there does not reach these
                // catches.
                joinGroups();
            }
        } catch (SmackException e) {
            // Any exception ends the remaining steps. For example, a carbons query that times out
            // leaves the stanza listeners unattached and no presence sent.
            Logger.error("SmackException " + e.getMessage());
            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onError(new BeldeTroException("SmackException", e.getMessage()));
            }
        } catch (XMPPException e) {
            Logger.error("XMPPException " + e.getMessage());
            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onError(new BeldeTroException("XMPPException", e.getMessage()));
            }
        } catch (Exception e) {
            Logger.error("Exception " + e.getMessage());
            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onError(new BeldeTroException("ERROR_XMPP", e.getMessage()));
            }
        }
    }

    // Login to XMPP.
    private void XMPPLogin(String identity, String password) {
        // Failures are reported, not rethrown, so XMPPInit carries on and checks isAuthenticated
        // to decide whether to run setup.
        try {
            // Uses the resource set in createXMPPConnection.
            connection.login(identity, password);
        } catch (SmackException | XMPPException | IOException e) {
            Logger.error("Login Error : " + e.getMessage());
            if (xmppLoginListener != null)
                xmppLoginListener.onLoginError(new BeldeTroException(e instanceof SmackException ? "SmackException" : e instanceof XMPPException ? "XMPPException" : "IOException", e.getMessage()));
            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onError(new BeldeTroException(e instanceof SmackException ? "SmackException" : e instanceof XMPPException ? "XMPPException" : "IOException", e.getMessage()));
            }
        } catch (Exception e) {
            Logger.error("Exception " + e.getMessage());
            if (xmppLoginListener != null)
                xmppLoginListener.onLoginError(new BeldeTroException("ERROR_XMPP", e.getMessage()));
            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onError(new BeldeTroException("ERROR_XMPP", e.getMessage()));
            }
        }
    }

    // Get the logged in user's joined Groups
    void getJoinedGroups(BeldeTro.CallbackListener<List<String>> listener) {
        // Final copy so the anonymous callbacks below can capture it.
        final BeldeTro.CallbackListener<List<String>> finalListener = listener;
        MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
        final List<String> guids = new ArrayList<>();
        try {
            // Lists the rooms the MUC service hosts and turns each room JID into a group id. This
            // is a blocking discovery request on the calling thread.
            List<HostedRoom> hostedRooms = multiUserChatManager.getHostedRooms(BeldeTroUtils.getMUCHost());
            for (HostedRoom hostedRoom : hostedRooms)
                guids.add(BeldeTroUtils.getGUIDFromMUC(hostedRoom.getJid()));

            // Success is delivered on the main thread.
            BeldeTro.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    finalListener.onSuccess(guids);
                }
            });
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
            final Exception error = e;
            Logger.error("Fetch Joined Groups Exception : " + e.getMessage());
            // A not-connected failure gives no error callback; the request is retried after the
            // next authentication. A second offline call replaces this retry, so only the newest
            // listener is ever answered.
            if (e instanceof SmackException.NotConnectedException) {
                addConnectedListener("getJoinedGroups", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        // The retry removes itself before running again. If the retry fails the
                        // same way, it registers a fresh copy. Removing during the caller's
                        // iteration is allowed because ConcurrentHashMap iterators tolerate
                        // concurrent changes.
                        removeConnectedListener("getJoinedGroups");
                        getJoinedGroups(finalListener);
                    }
                });
            } else {
                // Timeouts and server errors go to onError on the main thread, with the code
                // ERROR_FETECH_JOINED_GROUPS.
                BeldeTro.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finalListener.onError(new BeldeTroException("ERROR_FETECH_JOINED_GROUPS", error.getMessage()));
                    }
                });
            }
        }
    }

    // Join all the rooms hosted on the MUC host
    private void joinGroups() {
        // Joins every room hosted on the MUC service, not only rooms the user belongs to by some
        // other record.
        MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
        try {
            List<HostedRoom> hostedRooms = multiUserChatManager.getHostedRooms(BeldeTroUtils.getMUCHost());
            // A BeldeTroException from any room ends the loop, leaving the remaining rooms
            // unjoined; it is only logged.
            for (HostedRoom hostedRoom : hostedRooms) {
                Logger.error(TAG, "Joining room : " + hostedRoom.getJid());
                joinGroup(hostedRoom.getJid());
            }
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
            Logger.error("Join Groups Exception : " + e.getMessage());
            // Any of the three errors, not just a lost connection, queues a retry of the whole
            // join for the next authentication.
            addConnectedListener("joinGroups", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("joinGroups");
                    joinGroups();
                }
            });
        } catch (BeldeTroException e) {
            Logger.exception(TAG, "joinGroups : " + e.getMessage());
        }
    }

    /**
     * Throws BeldeTroException with ERROR_GROUP_JOIN on any Smack or XMPP failure, so callers
     * decide whether to log it or stop.
     */
    void joinGroup(String roomJid) throws BeldeTroException {
        try {
            MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
            MultiUserChat multiUserChat = multiUserChatManager.getMultiUserChat(roomJid);
            // The nickname in the room is the user's full JID. leaveGroup depends on this to
            // address the same occupant.
            String from = connection.getUser();
            Logger.error(TAG, multiUserChat.getRoom());
            // Blocks until the room answers with presence or the reply timeout passes.
            multiUserChat.join(from);
        } catch (SmackException | XMPPException e) {
            throw new BeldeTroException("ERROR_GROUP_JOIN", e.getMessage());
        }
    }

    // Subscribes to PubSub nodes and sets the listeners based on the subscription types
    private void handlePresenceSubscriptions(AppSettings appSettings) {
        // isConnected sends a ping and waits for the reply, so this check is a blocking network
        // round trip.
        if (isConnected()) {

            // A value that matches no case does nothing. A null value makes the string switch
            // throw NullPointerException, which postAuthenticationSetup's catch reports as
            // ERROR_XMPP.
            switch (appSettings.getSubscriptionType()) {

                // Presence stanzas alone carry friend updates, so no PubSub node is subscribed.
                case "FRIENDS":
                    // Update for subscribe/unsubscribe events
                    connection.addAsyncStanzaListener(presenceUpdatedListener, new PresenceDataFilter());
                    break;

                // One PubSub node per role; updates then arrive as PubSub JSON.
                case "ROLES":
                    // Subscribe to role listeners
                    subscribeToRoles(appSettings.getRoles());

                    // Add listener to PubSub JSON messages
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;

                // With NONE, no presence updates are delivered at all.
                case "NONE":

                    break;

                // A single node carries updates for every user.
                case "ALL_USERS":
                    // Subscribe to all_users node
                    subscribeToNode(BeldeTroUtils.getNodeForAllUsers());

                    // Add listener to PubSub JSON messages
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;
            }
        } else {
            // When offline, the retry keeps the settings passed in now, not settings written
            // later.
            addConnectedListener("handlePresenceSubscriptions", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("handlePresenceSubscriptions");
                    handlePresenceSubscriptions(appSettings);
                }
            });
        }
    }

    // Subscribe to nodes for the role provided
    private void subscribeToRoles(List<String> roles) {
        // An empty list subscribes to nothing, but the caller still attaches the PubSub listener.
        for (String role : roles) {
            subscribeToNode(BeldeTroUtils.getNodeForRole(role));
        }
    }

    // Subscribe to PubSub node
    private void subscribeToNode(String node) {
        // The PubSub service is addressed as pubsub. followed by the chat host from the stored
        // settings.
        Settings settings = SettingsRepo.getSettings();
        if (connection != null) {
            PubSubManager mgr = new PubSubManager(connection, Logger.isDev() ? String.format("pubsub.%s", settings.getChatHost()) : String.format("pubsub.%s", settings.getChatHost()));
            try {
                // Looks up the node with a discovery request, then subscribes the user's full JID.
                // Errors are only printed, so the caller goes on to the next role.
                mgr.getNode(node).subscribe(connection.getUser());
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    void startTyping(String receiverId, String receiverType, final JSONObject metadata) {
        // Element 0 of a fresh Throwable's stack trace is this method, so the name startTyping
        // labels the error report.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        try {
            // Only "user", in any case, counts as one-to-one, sent as chat to a bare JID; every
            // other value is treated as a group and sent as groupchat to the room JID.
            Message.Type type = receiverType.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat;
            String receiverJid = receiverType.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId)) : BeldeTroUtils.getFullMUCJid(receiverId);
            // The stanza is built as raw XML with each interpolated value escaped. Quotes in the
            // metadata JSON become &quot; entities, which the receiving XML parser turns back into
            // quotes. The metadata travels as the body text next to the composing element.
            final String messageStanza = metadata != null ? String.format("<message from='%s' to='%s' type='%s'><body>%s</body><composing xmlns='http://jabber.org/protocol/chatstates'/></message>", StringUtils.escapeForXML(connection.getUser()), StringUtils.escapeForXML(receiverJid), type, StringUtils.escapeForXML(metadata.toString())) : String.format("<message from='%s' to='%s' type='%s'><composing xmlns='http://jabber.org/protocol/chatstates'/></message>", StringUtils.escapeForXML(connection.getUser()), StringUtils.escapeForXML(receiverJid), type);

            // Because toXML is overridden, only this prebuilt string goes on the wire; fields
            // Smack sets on the Stanza object are not written out.
            Stanza packet = new Stanza() {
                @Override
                public CharSequence toXML() {
                    return messageStanza;
                }
            };

            try {
                // A lost connection only logs here; no retry is queued, so the typing event is
                // dropped.
                connection.sendStanza(packet);
            } catch (SmackException.NotConnectedException e) {
                Logger.error("Start Typing Exception : " + e.getMessage());
            }

        } catch (Exception e) {
            // Any other failure, such as a null receiverType or connection, goes to
            // handleException along with the arguments.
            HashMap<String, String> params = new HashMap<>();
            params.put("receiverId", receiverId);
            params.put("receiverType", receiverType);
            params.put("metadata", metadata != null ? metadata.toString() : null);
            BeldeTro.handleException(methodName, e, params);
        }
    }

    /**
     * Mirrors startTyping, but sends the paused chat state to signal that typing stopped.
     */
    void endTyping(String receiverId, String receiverType, final JSONObject metadata) {
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        try {
            Message.Type type = receiverType.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat;
            String receiverJid = receiverType.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId)) : BeldeTroUtils.getFullMUCJid(receiverId);
            // The same escaping and body rules as startTyping apply.
            final String messageStanza = metadata != null ? String.format("<message from='%s' to='%s' type='%s'><body>%s</body><paused xmlns='http://jabber.org/protocol/chatstates'/></message>", StringUtils.escapeForXML(connection.getUser()), StringUtils.escapeForXML(receiverJid), type, StringUtils.escapeForXML(metadata.toString())) : String.format("<message from='%s' to='%s' type='%s'><paused xmlns='http://jabber.org/protocol/chatstates'/></message>", StringUtils.escapeForXML(connection.getUser()), StringUtils.escapeForXML(receiverJid), type);

            Stanza packet = new Stanza() {
                @Override
                public CharSequence toXML() {
                    return messageStanza;
                }
            };

            try {
                connection.sendStanza(packet);
            } catch (SmackException.NotConnectedException e) {
                // As with startTyping, the event is dropped when offline.
                Logger.error("End Typing Exception " + e.getMessage());
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("receiverId", receiverId);
            params.put("receiverType", receiverType);
            params.put("metadata", metadata != null ? metadata.toString() : null);
            BeldeTro.handleException(methodName, e, params);
        }
    }

    /**
     * Here only "group" selects groupchat. Any other value, including unknown ones that
     * startTyping would treat as a group, is sent as one-to-one chat.
     */
    void markAsRead(final int messageId, final String receiverId, final String receiverType) {
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        try {
            Message.Type type = receiverType.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat;
            String receiverJid = receiverType.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(receiverId) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId));
            Message message = new Message();
            message.setFrom(connection.getUser());
            message.setTo(receiverJid);
            message.setType(type);
            ReadExtensionElement readExtensionElement = new ReadExtensionElement();
            // Converts the numeric message id to the id form used on the wire; receiptsListener
            // converts it back.
            readExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
            readExtensionElement.setReceiverId(receiverId);
            readExtensionElement.setReceiverType(receiverType);
            message.addExtension(readExtensionElement);
            // Two extensions travel together: one names the message and the receiver, the other is
            // an empty marker element.
            message.addExtension(new ReadAtExtensionElement());
            try {
                connection.sendStanza(message);
            } catch (SmackException.NotConnectedException e) {
                Logger.error("Mark As Read Exception : " + e.getMessage());
                addConnectedListener("markAsRead", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("markAsRead");
                        markAsRead(messageId, receiverId, receiverType);
                    }
                });
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("messageId", String.valueOf(messageId));
            params.put("receiverType", receiverType);
            params.put("receiverId", receiverId);
            BeldeTro.handleException(methodName, e, params);
        }
    }

    /**
     * Called automatically by messageDataListener for each message from another user. The
     * group/chat choice follows the same "group" rule as markAsRead.
     */
    void markAsDelivered(final int messageId, final String receiverId, final String receiverType) {
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        try {
            Message.Type type = receiverType.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat;
            String receiverJid = receiverType.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(receiverId) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId));
            Message message = new Message();
            message.setFrom(connection.getUser());
            message.setTo(receiverJid);
            message.setType(type);
            DeliveredExtensionElement deliveredExtensionElement = new DeliveredExtensionElement();
            deliveredExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
            deliveredExtensionElement.setReceiverId(receiverId);
            deliveredExtensionElement.setType(receiverType);
            message.addExtension(deliveredExtensionElement);
            message.addExtension(new DeliveredAtExtensionElement());
            try {
                connection.sendStanza(message);
            } catch (SmackException.NotConnectedException e) {
                Logger.error("Mark As Delivered Exception : " + e.getMessage());
                // As with markAsRead, only the latest offline delivery receipt is retried after
                // the next authentication.
                addConnectedListener("markAsDelivered", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("markAsDelivered");
                        markAsDelivered(messageId, receiverId, receiverType);
                    }
                });

            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("messageId", String.valueOf(messageId));
            params.put("receiverType", receiverType);
            params.put("receiverId", receiverId);
            BeldeTro.handleException(methodName, e, params);
        }
    }

    /**
     * Asks the server for the presence of the given uids with a custom IQ. The listener is called
     * on a Smack thread, never on the calling thread.
     */
    void getPresence(final String uids, final PresenceReceivedListener listener) {

        // isConnected pings the server first; if that fails, the whole request waits for the next
        // authentication.
        if (isConnected()) {
            final PresenceIQ presenceIQ = new PresenceIQ(connection.getUser(), uids);
            try {
                connection.sendStanzaWithResponseCallback(presenceIQ, new StanzaFilter() {
                    @Override
                    public boolean accept(Stanza packet) {
                        // The response is recognized by this fixed stanza id rather than by the id
                        // of the request, so any IQ carrying that id is accepted.
                        return packet instanceof IQ && "CC^PRESENCE".equalsIgnoreCase(packet.getStanzaId());
                    }
                }, new StanzaListener() {
                    @Override
                    public void processPacket(final Stanza packet) throws SmackException.NotConnectedException {
                        // Only a response parsed into PresenceIQ by the registered presences
                        // provider reaches the listener; any other accepted IQ produces no
                        // callback.
                        if (packet instanceof PresenceIQ) {
                            PresenceIQ presenceIQ = (PresenceIQ) packet;
                            listener.onPresenceReceived(presenceIQ.getUserPresences(), null);
                        }
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception e) {
                        Logger.error(TAG, "Presene Response Exception : " + e.getMessage());
                        listener.onPresenceReceived(null, new BeldeTroException("ERROR_XMPP", e.getMessage()));
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                // The connection can drop between the ping and the send; that case is reported
                // instead of retried.
                listener.onPresenceReceived(null, new BeldeTroException("ERROR_XMPP", e.getMessage()));
            }
        } else {
            // The listener is answered only after a later authentication, with the same uids.
            addConnectedListener("getPresence", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("getPresence");
                    getPresence(uids, listener);
                }
            });
        }
    }

    /**
     * Sends unavailable presence to the occupant address made of the room JID and the full-JID
     * nickname used in joinGroup.
     */
    void leaveGroup(final String roomJid) {
        try {
            Presence leavePresence = new Presence(Presence.Type.unavailable);
            leavePresence.setTo(roomJid + "/" + connection.getUser());
            // The sender is the current user's full JID, built from the stored context and
            // identity.
            leavePresence.setFrom(BeldeTroUtils.getFullJid(context, CurrentUserRepo.getCurrentUser().getIdentity()));
            connection.sendStanza(leavePresence);
        } catch (SmackException.NotConnectedException e) {
            addConnectedListener("leaveGroup", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("leaveGroup");
                    leaveGroup(roomJid);
                }
            });
        }
    }

    /**
     * May be null before createXMPPConnection succeeds.
     */
    AbstractXMPPConnection getConnection() {
        return connection;
    }

    /**
     * Smack then calls connectionClosed, which tells every registered listener onDisconnected.
     */
    void disconnect() {
        if (connection != null)
            connection.disconnect();
    }

    /**
     * Checks more than socket state: it sends a ping and blocks for the reply, returning false on
     * timeout or when no connection exists.
     */
    boolean isConnected() {
        if (connection != null) {
            try {
                return PingManager.getInstanceFor(connection).pingMyServer();
            } catch (SmackException.NotConnectedException e) {
                return false;
            }
        }
        return false;
    }

    private void addConnectedListener(String key, SmackConnectedListener connectedListener) {
        connectedListenerMap.put(key,connectedListener);
    }

    private void removeConnectedListener(String key) {
        connectedListenerMap.remove(key);
    }

    void setXMPPLoginListener(XMPPLoginListener xmppLoginListener) {
        this.xmppLoginListener = xmppLoginListener;
    }

    void removeXMPPLoginListener() {
        this.xmppLoginListener = null;
    }

    /**
     * A null id or listener is ignored, and an existing id is replaced.
     */
    void addBeldeTroConnectionListener(String listenerId, BeldeTro.BeldeTroConnectionListener connectionListener) {
        if (connectionListener != null && listenerId != null) {
            beldeTroConnectionListenerMap.put(listenerId,connectionListener);
        }
    }

    void removeBeldeTroConnectionListener(String listenerId) {
        if (listenerId != null) {
            beldeTroConnectionListenerMap.remove(listenerId);
        }
    }
    
    /**
     * Sets the new fixed delay and keeps automatic reconnection on.
     */
    private void resetReconnectInterval(int interval) {
        Logger.error(TAG, "Updating Reconnect Interval to : " + interval);
        if (connection != null) {
            ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
            reconnectionManager.setFixedDelay(interval);
            reconnectionManager.enableAutomaticReconnection();
        }
    }

    /**
     * Attached to every connection built by createXMPPConnection; Smack calls it on its own
     * threads.
     */
    private class XMPPConnectionListener implements ConnectionListener {
        @Override
        public void connected(XMPPConnection connection) {
            Logger.error("XMPP Connection made");
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            // Runs on the first login and on every reconnection, since resumed is ignored. The
            // login listener is told first, then the connection listeners, then pending retries
            // run.
            Logger.error("XMPP Authentication success");
            if (xmppLoginListener != null)
                xmppLoginListener.onLoginSuccessful();

            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onConnected();
            }

            // Each retry removes itself before running; one that fails offline again registers
            // itself for the next authentication. Retries run on this callback thread, including
            // blocking ones such as joinGroups.
            for (Map.Entry<String, SmackConnectedListener> entry : connectedListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onConnected();
            }
        }

        @Override
        public void connectionClosed() {
            // Closed normally, for example by disconnect.
            Logger.error("XMPP connectionClosed");

            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onDisconnected();
            }
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            // Closed by an error; the reconnection manager enabled in postAuthenticationSetup then
            // schedules attempts, which are reported through reconnectingIn.
            Logger.error("XMPP connectionClosedOnError : " + e.getMessage());

            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().onDisconnected();
            }
        }

        @Override
        public void reconnectionSuccessful() {
            Logger.error("XMPP reconnectionSuccessful");

            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().reconnected();
            }

            // Reset the reconnect intervals
            XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
            XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_INITIAL_INTERVAL;

            // Handle Post Connection Setup
            postAuthenticationSetup();
        }

        @Override
        public void reconnectingIn(int seconds) {
            // Passes on the seconds left until the next attempt.
            Logger.error("XMPP reconnectingIn : " + seconds);

            for (Map.Entry<String, BeldeTro.BeldeTroConnectionListener> entry : beldeTroConnectionListenerMap.entrySet()) {
                if (entry.getValue() != null)
                    entry.getValue().reconnectingIn(seconds);
            }
        }

        @Override
        public void reconnectionFailed(Exception e) {
            Logger.error("XMPP reconnectionFailed : " + e.getMessage());
            Logger.error(TAG, "XMPP_RECONNECT_NUMER_OF_ATTEMPTS : " + XMPP_RECONNECT_NUMER_OF_ATTEMPTS);
            Logger.error(TAG, "XMPP_RECONNECT_CURRENT_INTERVAL : " + XMPP_RECONNECT_CURRENT_INTERVAL);
            XMPP_RECONNECT_NUMER_OF_ATTEMPTS++;
            // Every third failure adds 3 seconds until the delay reaches 15. For example, at a
            // 3-second delay the count goes 1, 2, 3, 4; at 4 the delay becomes 6 and the count
            // resets to 1. Delays step 3, 6, 9, 12, 15 and then stay at 15.
            if (XMPP_RECONNECT_NUMER_OF_ATTEMPTS > 3 && XMPP_RECONNECT_CURRENT_INTERVAL < XMPP_RECONNECT_MAX_INTERVAL) {
                resetReconnectInterval(XMPP_RECONNECT_CURRENT_INTERVAL + XMPP_RECONNECT_INITIAL_INTERVAL);
                XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
                XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_CURRENT_INTERVAL + XMPP_RECONNECT_INITIAL_INTERVAL;
            }
        }
    }

    /**
     * Receives each parsed incoming message on a Smack listener thread.
     */
    interface MessageReceivedListener {
        void onMessageReceived(BaseMessage baseMessage);
    }

    /**
     * The listeners here always pass null for e and a User with its status set.
     */
    interface PresenceChangedListener {
        void onUserPresenceChanged(User user, BeldeTroException e);
    }

    interface TypingListener {
        void onUserTypingStart(TypingIndicator typingIndicator);

        void onUserTypingEnd(TypingIndicator typingIndicator);
    }

    interface MessageReceiptsListener {
        void onMessageReceiptReceived(MessageReceipt messageReceipt);
    }

    /**
     * Told of login success by the authenticated callback and of login failure by XMPPLogin.
     */
    interface XMPPLoginListener {
        void onLoginSuccessful();

        void onLoginError(BeldeTroException e);
    }

    /**
     * Calls here pass either the presence list with a null error, or null with an error.
     */
    interface PresenceReceivedListener {
        void onPresenceReceived(List<UserPresence> userPresences, BeldeTroException e);
    }

    /**
     * A parked operation that is run again after the next authentication.
     */
    interface SmackConnectedListener {
        void onConnected();
    }


    /**
     * Parses the message JSON and records its id. If the message is an "added" action targeting
     * the current user, it joins the group's room. It sends a delivery receipt for messages from
     * others, then hands the message on. Any exception logs and drops the message before it
     * reaches the listener; for example, a failed room join stops both the receipt and the
     * delivery.
     */
    private MessageDataListener messageDataListener = new MessageDataListener() {
        @Override
        public void onMessageReceived(String messageJson) {
            Logger.error("Message Received : " + messageJson);
            try {
                BaseMessage baseMessage = MessageHelper.processMessage(new JSONObject(messageJson));
                // Saved before the later steps, so the id is recorded even if they fail.
                PreferenceHelper.saveLastDeliveredMessageId(baseMessage.getId());
                if (baseMessage instanceof Action && ((Action) baseMessage).getAction().equalsIgnoreCase("added")) {
                    // The casts assume an "added" action acts on a User and for a Group; any other
                    // type throws ClassCastException, which the catch below logs.
                    if (((User) ((Action) baseMessage).getActionOn()).getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())) {
                        joinGroup(BeldeTroUtils.getFullMUCJid(((Group) ((Action) baseMessage).getActionFor()).getGuid()));
                    }
                }

                if (!baseMessage.getSender().getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())) {
                    // A group message is acknowledged to the group id, and a one-to-one message to
                    // its sender's uid.
                    markAsDelivered(baseMessage.getId(), baseMessage.getReceiverType().equalsIgnoreCase("group") ? baseMessage.getReceiverUid() : baseMessage.getSender().getUid(), baseMessage.getReceiverType());
                }
                messageReceivedListener.onMessageReceived(baseMessage);
            } catch (Exception e) {
                Logger.error("Message parsing Exception : " + e.getMessage());
            }
        }
    };

    /**
     * Parses the presence XML, then loads the sender's vCard by bare JID, which is a blocking
     * request on this listener thread. It copies status and last-active time onto the User before
     * passing it on. A vCard failure is only logged, so no update is delivered.
     */
    private PresenceUpdatedListener presenceUpdatedListener = new PresenceUpdatedListener() {
        @Override
        public void onPresenceUpdated(String userPresnce) {
            try {
                UserPresence userPresence = UserPresence.fromXml(userPresnce);
                VCard vcard = VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(userPresence.getJid()));
                User user = BeldeTroUtils.getuserFromVCard(vcard);
                user.setStatus(userPresence.getStatus());
                user.setLastActiveAt(userPresence.getLastActiveAt());
                presenceChangedListener.onUserPresenceChanged(user, null);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.error("onPresenceUpdated Exception : " + e.getMessage());
            }

        }
    };

    /**
     * Converts the PubSub JSON to a User; "available" becomes "online", and every other status is
     * passed on unchanged.
     */
    private PubSubDataListener pubSubDataListener = new PubSubDataListener() {
        @Override
        public void onPubSubDataReceived(String user) {
            Logger.error(TAG, user);
            User userObj = User.fromJson(user);

            if (userObj.getStatus().equalsIgnoreCase("available")) {
                userObj.setStatus("online");
                presenceChangedListener.onUserPresenceChanged(userObj, null);
            } else {
                presenceChangedListener.onUserPresenceChanged(userObj, null);
            }
        }
    };

    /**
     * Each typing event loads the sender's vCard, one blocking round trip per event; if that
     * fails, the event is logged and not delivered.
     */
    private ChatStatesMessageListener chatStatesMessageListener = new ChatStatesMessageListener() {
        @Override
        public void onTypingStarted(String messageXmppId, final String receiverId, final String receiverType, final JSONObject metadtata) {
            Logger.error(TAG, "Typing started...!!!");
            try {
                User user = BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(messageXmppId)));
                final TypingIndicator typingIndicator = new TypingIndicator(receiverId, receiverType, metadtata);
                typingIndicator.setSender(user);
                typingListener.onUserTypingStart(typingIndicator);
            } catch (SmackException.NoResponseException | SmackException.NotConnectedException | XMPPException.XMPPErrorException e) {
                Logger.error("Chat States Listener Exception onTypingStarted : " + e.getMessage());
            }
        }

        @Override
        public void onTypingStopped(String messageXmppId, final String receiverId, final String receiverType, final JSONObject metadata) {
            Logger.error(TAG, "Typing stopped...!!!");
            try {
                User user = BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(messageXmppId)));
                final TypingIndicator typingIndicator = new TypingIndicator(receiverId, receiverType, metadata);
                typingIndicator.setSender(user);
                typingListener.onUserTypingEnd(typingIndicator);
            } catch (SmackException.NoResponseException | SmackException.NotConnectedException |
                    XMPPException.XMPPErrorException e) {
                Logger.error("Chat States Exception onTypingStopped : " + e.getMessage());
            }
        }
    };

    /**
     * Builds a receipt from the wire values and converts the message id back to its numeric form.
     * A failed vCard load still delivers the receipt, only without a sender.
     */
    private ReceiptsListener receiptsListener = new ReceiptsListener() {
        @Override
        public void onMessageReceiptReceived(String senderMessageXmppId, String messageSenderXmppid, String receiverId, String receiverType, long updatedAt, String receiptType) {
            final MessageReceipt messageReceipt = new MessageReceipt();
            messageReceipt.setMessageId(BeldeTroUtils.getMessageIdFromXmppId(senderMessageXmppId));
            messageReceipt.setReceivertype(receiverType);
            messageReceipt.setReceiverId(receiverId);

            // Delivered and read receipts set the timestamp and their own time field. Any other
            // receipt type carries only the type and the ids.
            if (receiptType.equalsIgnoreCase("delivered")) {
                messageReceipt.setTimestamp(updatedAt);
                messageReceipt.setDeliveredAt(updatedAt);
            } else if (receiptType.equalsIgnoreCase("read")) {
                messageReceipt.setTimestamp(updatedAt);
                messageReceipt.setReadAt(updatedAt);
            }

            messageReceipt.setReceiptType(receiptType);

            try {
                VCard vcard = VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(messageSenderXmppid));
                User user = BeldeTroUtils.getuserFromVCard(vcard);
                messageReceipt.setSender(user);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.error("onMessageReceiptsReceived Exception " + e.getMessage());
            }
            messageReceiptsListener.onMessageReceiptReceived(messageReceipt);
        }
    };

    /**
     * Joins the room whose JID this listener receives; a failed join is only logged.
     */
    private CarbonGroupJoinListener carbonGroupJoinListener = new CarbonGroupJoinListener() {
        @Override
        public void onCarbonGroupJoined(String roomJid) {
            try {
                joinGroup(roomJid);
            } catch (BeldeTroException e) {
                Logger.exception(TAG, "onCarbonGroupJoined : " + e.getMessage());
            }
        }
    };
}
