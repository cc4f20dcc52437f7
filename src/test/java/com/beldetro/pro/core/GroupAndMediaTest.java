package com.beldetro.pro.core;

import static com.beldetro.pro.core.OneToOneChatTest.await;
import static com.beldetro.pro.core.OneToOneChatTest.awaitError;
import static com.beldetro.pro.core.OneToOneChatTest.init;
import static com.beldetro.pro.core.OneToOneChatTest.login;
import static com.beldetro.pro.core.OneToOneChatTest.logout;
import static com.beldetro.pro.core.OneToOneChatTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import com.daldaria.mobile.AppHarness;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups, media, edits and deletes through the SDK against the chat stand-ins. The SDK holds one
 * session per process, so the users it signs in take turns; a user who must be online at the same
 * time is a {@link Peer}: another device, with plain HTTP calls and its own Smack connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupAndMediaTest {

    @BeforeClass
    public static void pointAtStandIns() throws IOException {
        AppHarness.startChat();
    }

    /**
     * An owner makes a public and a password group and adds the member to the first; the member
     * hears of it, is refused a wrong password, joins the password group, lists groups and
     * members, hears a peer join, talk and leave, talks back, and leaves; only the owner may delete
     * a group. A changed group keeps its password when none is given.
     */
    @Test
    public void groupsJoinMembersMessagesAndLeave() throws Exception {
        init();
        String owner = "5" + System.nanoTime() % 1000000;
        String member = owner + "1";
        String open = "Amigos" + owner;
        String locked = "secreto" + owner;
        login(member); // makes the member's XMPP account
        logout();

        login(owner);
        assertEquals("ERROR_INVALID_GUID", OneToOneChatTest.<Group>awaitError(cb -> BeldeTro.getGroup(open, cb)).getCode());
        Group created = OneToOneChatTest.<Group>await(cb -> BeldeTro.createGroup(new Group(open, "Amigos", "public", null), cb));
        assertEquals(open, created.getGuid());
        assertEquals("admin", created.getScope());
        assertEquals("ERROR_PASSWORD_MISSING", OneToOneChatTest.<Group>awaitError(cb -> BeldeTro.createGroup(new Group(locked, "Secreto", "password", null), cb)).getCode());
        Group secret = OneToOneChatTest.<Group>await(cb -> BeldeTro.createGroup(new Group(locked, "Secreto", "password", "clave"), cb));
        secret.setName("Secreto 2");
        secret.setPassword(null); // as EditGroupActivity saves: the password stays
        assertEquals("Secreto 2", OneToOneChatTest.<Group>await(cb -> BeldeTro.updateGroup(secret, cb)).getName());
        assertEquals("success", OneToOneChatTest.<HashMap<String, String>>await(cb -> BeldeTro.addMembersToGroup(open, Collections.singletonList(new GroupMember(member, "participant")), null, cb)).get(member));
        logout();

        List<Object> events = new CopyOnWriteArrayList<>();
        BeldeTro.addGroupListener("test", new BeldeTro.GroupListener() {
            @Override
            public void onMemberAddedToGroup(Action action, User addedBy, User userAdded, Group addedTo) {
                events.add("added " + addedBy.getUid() + " " + userAdded.getUid() + " " + addedTo.getGuid());
            }

            @Override
            public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {
                events.add("joined " + joinedUser.getUid() + " " + joinedGroup.getGuid());
            }

            @Override
            public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {
                events.add("left " + leftUser.getUid() + " " + leftGroup.getGuid());
            }
        });
        BeldeTro.addMessageListener("test", new BeldeTro.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                events.add(message.getSender().getUid() + ": " + message.getText());
            }
        });
        login(member);
        String guid = open;
        waitFor(() -> events.contains("added " + owner + " " + member + " " + guid));
        String wrong = OneToOneChatTest.<Group>awaitError(cb -> BeldeTro.joinGroup(locked, "password", "mala", cb)).getMessage();
        assertTrue(wrong, wrong.contains("password"));
        assertTrue(OneToOneChatTest.<Group>await(cb -> BeldeTro.joinGroup(locked, "password", "clave", cb)).isJoined());
        assertTrue(OneToOneChatTest.<Group>awaitError(cb -> BeldeTro.joinGroup(open, "public", null, cb)).getMessage().contains("already joined the group"));
        assertEquals(guids(guid, locked), guids(await(new GroupsRequest.GroupsRequestBuilder().joinedOnly(true).build()::fetchNext)));
        List<GroupMember> members = await(new GroupMembersRequest.GroupMembersRequestBuilder(locked).build()::fetchNext);
        assertEquals(owner + " admin, " + member + " participant", describe(members));

        // The room's JID is the guid in lower case (XMPP nodes have no case).
        waitFor(() -> joinedRooms().contains(BeldeTroUtils.getFullMUCJid(guid.toLowerCase())));
        Peer peer = new Peer(member + "2");
        peer.http("POST", "/groups/" + guid + "/join", "{\"type\":\"public\"}");
        waitFor(() -> events.contains("joined " + peer.uid + " " + guid));
        peer.say(guid, "Hola grupo");
        waitFor(() -> events.contains(peer.uid + ": Hola grupo"));
        OneToOneChatTest.<TextMessage>await(cb -> BeldeTro.sendMessage(new TextMessage(guid, "Hola peer", "group"), cb));
        waitFor(() -> peer.heard.stream().anyMatch(body -> body != null && body.contains("\"Hola peer\"")));
        peer.http("POST", "/groups/" + guid + "/leave", "{}");
        waitFor(() -> events.contains("left " + peer.uid + " " + guid));
        peer.xmpp.disconnect();

        OneToOneChatTest.<String>await(cb -> BeldeTro.leaveGroup(locked, cb));
        assertEquals(owner + " admin", describe(await(new GroupMembersRequest.GroupMembersRequestBuilder(locked).build()::fetchNext)));
        GroupsRequest mine = new GroupsRequest.GroupsRequestBuilder().setLimit(1).joinedOnly(true).build();
        assertEquals(guids(guid), guids(await(mine::fetchNext)));
        assertTrue(await(mine::fetchNext).isEmpty());
        assertEquals("ERROR_INVALID_GROUP", OneToOneChatTest.<String>awaitError(cb -> BeldeTro.deleteGroup(guid, cb)).getCode());
        BeldeTro.removeGroupListener("test");
        BeldeTro.removeMessageListener("test");
        logout();

        login(owner);
        OneToOneChatTest.<String>await(cb -> BeldeTro.deleteGroup(guid, cb));
        assertEquals("ERROR_INVALID_GUID", OneToOneChatTest.<Group>awaitError(cb -> BeldeTro.getGroup(guid, cb)).getCode());
        logout();
    }

    /**
     * A photo, an edit and a delete go to a user signed out at the time: on sign-in the photo
     * arrives with a URL that serves the same bytes, and the edit and delete reach the listener.
     * The receiver may not edit the sender's message.
     */
    @Test
    public void photoEditAndDeleteReachThePeer() throws Exception {
        init();
        String sender = "6" + System.nanoTime() % 1000000;
        String receiver = sender + "1";
        login(receiver);
        logout();

        login(sender);
        byte[] photo = new byte[3000];
        new java.util.Random(7).nextBytes(photo);
        File file = File.createTempFile("foto", ".jpg");
        Files.write(file.toPath(), photo);
        MediaMessage sent = OneToOneChatTest.<MediaMessage>await(cb -> BeldeTro.sendMediaMessage(new MediaMessage(receiver, file, "image", "user"), cb));
        assertEquals("jpg", sent.getAttachment().getFileExtension());
        assertEquals(photo.length, sent.getAttachment().getFileSize());
        TextMessage text = OneToOneChatTest.<TextMessage>await(cb -> BeldeTro.sendMessage(new TextMessage(receiver, "Hola", "user"), cb));
        TextMessage edit = new TextMessage(receiver, "Hola!", "user");
        edit.setId(text.getId());
        BaseMessage edited = OneToOneChatTest.<BaseMessage>await(cb -> BeldeTro.editMessage(edit, cb));
        assertEquals("Hola!", ((TextMessage) edited).getText());
        assertTrue(edited.getEditedAt() > 0);
        assertTrue(OneToOneChatTest.<BaseMessage>await(cb -> BeldeTro.deleteMessage(sent.getId(), cb)).getDeletedAt() > 0);
        logout();

        // The service's message listener is asynchronous: the three may come in any order.
        Map<String, BaseMessage> events = new ConcurrentHashMap<>();
        BeldeTro.addMessageListener("test", new BeldeTro.MessageListener() {
            @Override
            public void onMediaMessageReceived(MediaMessage message) {
                events.put("photo", message);
            }

            @Override
            public void onMessageEdited(BaseMessage message) {
                events.put("edited", message);
            }

            @Override
            public void onMessageDeleted(BaseMessage message) {
                events.put("deleted", message);
            }
        });
        login(receiver);
        waitFor(() -> events.size() == 3);
        MediaMessage received = (MediaMessage) events.get("photo");
        assertEquals(sent.getAttachment().getFileUrl(), received.getAttachment().getFileUrl());
        try (InputStream in = new URL(received.getAttachment().getFileUrl()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        assertEquals("Hola!", ((TextMessage) events.get("edited")).getText());
        assertEquals(text.getId(), events.get("edited").getId());
        assertEquals(sent.getId(), events.get("deleted").getId());
        assertTrue(events.get("deleted").getDeletedAt() > 0);
        TextMessage notMine = new TextMessage(sender, "Adiós", "user");
        notMine.setId(text.getId());
        assertEquals("ERROR_INVALID_MESSAGEID", OneToOneChatTest.<BaseMessage>awaitError(cb -> BeldeTro.editMessage(notMine, cb)).getCode());
        BeldeTro.removeMessageListener("test");
        logout();
    }

    private static List<String> guids(String... guids) {
        return java.util.Arrays.asList(guids);
    }

    private static List<String> guids(List<Group> groups) {
        List<String> guids = new ArrayList<>();
        for (Group group : groups) {
            guids.add(group.getGuid());
        }
        return guids;
    }

    private static String describe(List<GroupMember> members) {
        List<String> parts = new ArrayList<>();
        for (GroupMember member : members) {
            parts.add(member.getUid() + " " + member.getScope());
        }
        return String.join(", ", parts);
    }

    private static java.util.Set<String> joinedRooms() {
        return MultiUserChatManager.getInstanceFor(XMPPConnectionService.getInstance().getConnection()).getJoinedRooms();
    }

    /** A user on another device: the HTTP API with its own token, and a Smack connection. */
    private static final class Peer {
        final String uid;
        final List<String> heard = new CopyOnWriteArrayList<>();
        final String token;
        final XMPPTCPConnection xmpp;
        MultiUserChat room;

        Peer(String uid) throws Exception {
            this.uid = uid;
            JSONObject user = http(null, "POST", "/login", "{\"uid\":\"" + uid + "\"}");
            token = user.getString("authToken");
            xmpp = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setServiceName(SettingsRepo.getSettings().getChatHost()).setHost(SettingsRepo.getSettings().getChatHost())
                    .setPort(Integer.parseInt(SettingsRepo.getSettings().getChatWSPort()))
                    .setUsernameAndPassword(user.getString("identity"), token).setResource("peer").build());
            xmpp.connect().login();
        }

        JSONObject http(String method, String path, String body) throws IOException {
            return http(token, method, path, body);
        }

        static JSONObject http(String token, String method, String path, String body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("beldetro.api.url") + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("appId", "daldaria");
            connection.setRequestProperty(token == null ? "apiKey" : "authToken", token == null ? "test-api-key" : token);
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            assertEquals(path, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        }

        /** Stores a text for the group and sends the stored message into its room, as the SDK does. */
        void say(String guid, String text) throws Exception {
            if (room == null) {
                room = MultiUserChatManager.getInstanceFor(xmpp).getMultiUserChat(BeldeTroUtils.getFullMUCJid(guid));
                room.addMessageListener(message -> heard.add(message.getBody()));
                DiscussionHistory none = new DiscussionHistory();
                none.setMaxStanzas(0);
                room.join("peer", null, none, 10000);
            }
            JSONObject message = http("POST", "/messages", new JSONObject().put("receiverId", guid).put("receiverType", "group")
                    .put("category", "message").put("type", "text").put("text", text).toString());
            room.sendMessage(message.toString());
        }
    }
}
