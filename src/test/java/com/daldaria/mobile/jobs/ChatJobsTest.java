package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.first;
import static com.daldaria.mobile.AppHarness.like;
import static com.daldaria.mobile.AppHarness.picture;
import static com.daldaria.mobile.AppHarness.type;
import static com.daldaria.mobile.AppHarness.waitFor;
import static com.daldaria.mobile.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import chatserver.ChatServer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.ConversationsRequest;
import com.beldetro.pro.core.MessagesRequest;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.utils.BeldeTroUtils;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.CreateGroupActivity;
import com.daldaria.mobile.activity.EditGroupActivity;
import com.daldaria.mobile.activity.ImagePickerActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.PreviewGroupActivity;
import com.daldaria.mobile.adapter.MessageAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.widget.HeartProgressBar;
import com.daldaria.mobile.widget.MenuButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Jobs as a signed-in user runs them from the launcher, against the backend,
 * prosody and the chat HTTP stand-ins: matches and who liked me, acting on a like, the
 * conversation list, text chat, photos and message actions, deleting a conversation, and groups
 * (create, join, edit, leave, delete). The other users act as their phones
 * would: through the backend (likes) and through the chat SDK, signed in one after the other.
 * Then the rules these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private AppHarness h;
    private User me;
    private String myToken;

    @Before
    public void setUp() throws IOException {
        h = AppHarness.start();
        if (BeldeTro.getLoggedInUser() != null) {
            ChatJobsTest.<String>await(BeldeTro::logout);
        }
        me = h.signIn("ana" + System.nanoTime() + "@mail.example");
        myToken = Prefs.with(h.app).getString("user_token", null);
        complete("Ana Maria");
    }

    @After
    public void tearDown() {
        System.setProperty(RestClient.BASE_URL_PROPERTY, h.backend.url());
        h.stop();
        // The screens left open here must not hear the chat events of later tests in this JVM.
        for (String screen : new String[]{"ChatActivity", "ChatFragment"}) {
            BeldeTro.removeMessageListener(screen);
            BeldeTro.removeUserListener(screen);
            BeldeTro.removeGroupListener(screen);
        }
    }

    // ----- the jobs ----------------------------------------------------------------------------

    /** The matches and likes tabs list them, with "new" counts; a failed load is retried. */
    @Test
    public void seeMatchesAndWhoLikedMe() throws IOException {
        like(person("Bea Luz", true, null));
        person("Carla Sol", true, null);
        ActivityController<MainActivity> main = openChats();
        View tabs = main.get().findViewById(R.id.chat_tabs);
        // The new-match count shows before the tab is visited (a visit marks them seen).
        waitFor(() -> withText(tabs, "Coincidencias (1)") != null);
        waitFor(() -> withText(tabs, "Les gustas (1)") != null);
        // Back on the chats tab, the new matches stay new.
        withText(tabs, "Chats").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        assertNotNull(withText(tabs, "Coincidencias (1)"));
        withText(tabs, "Parejas").performClick();
        RecyclerView matches = main.get().findViewById(R.id.matchView);
        waitFor(() -> withText(matches, "Bea") != null);
        withText(tabs, "Les gustas").performClick();
        RecyclerView liked = main.get().findViewById(R.id.liked_me_view);
        waitFor(() -> withText(liked, "Carla Sol") != null);

        // Mistake: pulling to refresh with no connection shows an error; the next pull loads.
        person("Dora Mar", true, null);
        Dialog before = ShadowDialog.getLatestDialog();
        System.setProperty(RestClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        refresh(main.get());
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        System.setProperty(RestClient.BASE_URL_PROPERTY, h.backend.url());
        refresh(main.get());
        waitFor(() -> withText(liked, "Dora Mar") != null);
    }

    /** The message bubble of a like opens its message, and "Me gusta" makes the match. */
    @Test
    public void actOnLikedMeEntry() throws IOException {
        person("Eva Río", true, null);
        int carla = person("Carla Sol", true, "Hola, ¿bailamos?");
        skipAccounts(30);
        int dora = person("Dora Mar", true, null);
        ActivityController<MainActivity> main = openChats();
        withText(main.get().findViewById(R.id.chat_tabs), "Les gustas").performClick();
        RecyclerView liked = main.get().findViewById(R.id.liked_me_view);
        waitFor(() -> withText(liked, "Dora Mar") != null && withText(liked, "Carla Sol") != null);

        // Mistake: the bubble of a like without a message opens nothing.
        row(liked, "Dora Mar").findViewById(R.id.btn_messaje).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || withText(shown.getWindow().getDecorView(), "Dora Mar") == null);

        waitFor(() -> {
            row(liked, "Carla Sol").findViewById(R.id.btn_messaje).performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && withText(latest.getWindow().getDecorView(), "Hola, ¿bailamos?") != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_like).performClick();
        waitFor(() -> matched(carla));

        // The long-press menu likes the row pressed, though the list redraws while it is open.
        assertTrue(row(liked, "Dora Mar").findViewById(R.id.container).performLongClick());
        liked.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        MenuButton menu = ReflectionHelpers.getField(liked, "btnMenu");
        clickText(menu.getPopupWindow().getContentView(), "Me gusta");
        waitFor(() -> matched(dora));
    }

    /** The chat list shows the conversation with its last message; a tap opens the chat. */
    @Test
    public void openConversationFromList() throws Exception {
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<MainActivity> main = openChats();
        RecyclerView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Bea Luz") != null);
        View row = row(list, "Bea Luz");
        assertNotNull(withText(row, "Hola Ana"));
        assertEquals(row.findViewById(R.id.conversationView).getHeight(), row.getHeight()); // as high as its content

        // Mistake: the chat server forgot the app's token; a refresh signs in again and shows
        // Bea's new text.
        chatHttp("POST", "/logout", "{}");
        AppHarness.chat(String.valueOf(bea), "POST", "/messages", "{\"receiverId\":\"" + me.getIdUsers() + "\",\"receiverType\":\"user\",\"text\":\"¿Sigues ahí?\"}");
        refresh(main.get());
        waitFor(() -> row(list, "Bea Luz") != null && withText(row(list, "Bea Luz"), "¿Sigues ahí?") != null);
        // The older "Hola Ana" comes once more (as a renewed session can bring it): the row keeps
        // the newer text.
        JsonElement hola = null;
        for (JsonElement sent : AppHarness.chat(String.valueOf(bea), "GET", "/messages?uid=" + me.getIdUsers(), null).getAsJsonArray()) {
            hola = sent.toString().contains("\"Hola Ana\"") ? sent : hola;
        }
        List<TextMessage> heard = new CopyOnWriteArrayList<>();
        BeldeTro.addMessageListener("openConversationFromList", new BeldeTro.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                heard.add(message);
            }
        });
        XMPPTCPConnection phone = phone(bea, null);
        try {
            Message again = new Message(jid(me.getIdUsers()), Message.Type.chat);
            again.setBody(hola.toString());
            phone.sendStanza(again);
            waitFor(() -> heard.stream().anyMatch(message -> "Hola Ana".equals(message.getText())));
        } finally {
            phone.disconnect();
            BeldeTro.removeMessageListener("openConversationFromList");
        }
        assertNotNull(withText(row(list, "Bea Luz"), "¿Sigues ahí?"));
        row = row(list, "Bea Luz");

        // Mistake: a tap below the last row opens nothing.
        tap(list, list.getWidth() / 2f, list.getChildAt(list.getChildCount() - 1).getBottom() + 10f);
        for (Intent started; (started = shadowOf(h.app).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent() != null && started.getComponent().getClassName().equals(ChatActivity.class.getName()));
        }

        tap(list, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        ActivityController<ChatActivity> chat = h.follow(main);
        RecyclerView messages = chat.get().findViewById(R.id.rv_message_list);
        waitFor(() -> withText(messages, "Hola Ana") != null);
        assertNotNull(withText(chat.get().findViewById(R.id.toolbar), "Bea Luz"));
    }

    /**
     * The history shows, a text is sent and read by the other phone, the heart grows, the
     * typing line follows the other phone and my typing reaches it; spaces alone are not sent.
     */
    @Test
    public void sendAndReadTextMessages() throws Exception {
        skipAccounts(20); // SearchJobsTest's presentation message sits between Ana's and Bea's ids
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<ChatActivity> chat = openChatWith(bea);
        RecyclerView messages = chat.get().findViewById(R.id.rv_message_list);

        // Mistake: only spaces: nothing is sent.
        type(chat.get(), R.id.message_input, "   ");
        click(chat.get(), R.id.btn_send);
        type(chat.get(), R.id.message_input, "¿Qué tal, Bea?");
        click(chat.get(), R.id.btn_send);
        waitFor(() -> withText(messages, "¿Qué tal, Bea?") != null);
        assertEquals("", ((TextView) chat.get().findViewById(R.id.message_input)).getText().toString());
        assertEquals(2, ((MessageAdapter) messages.getAdapter()).getMessageList().size());
        HeartProgressBar heart = chat.get().findViewById(R.id.progress_heart);
        waitFor(() -> heart.getLevel() >= 4); // 2 messages
        waitUntil(() -> false, 1000); // the fill's steps end on its target
        assertEquals(4, heart.getLevel());

        // Bea's phone got both, read mine; back in the chat, mine shows read.
        chat.pause();
        List<BaseMessage> seen = as(bea, () -> {
            List<BaseMessage> page = history(me.getIdUsers());
            BeldeTro.markAsRead(page.get(page.size() - 1).getId(), String.valueOf(me.getIdUsers()), "user");
            waitFor(() -> history(me.getIdUsers()).get(1).getReadAt() > 0);
            return page;
        });
        assertEquals("Hola Ana", ((TextMessage) seen.get(0)).getText());
        assertTrue("Ana's chat marked Bea's message read", seen.get(0).getReadAt() > 0);
        assertEquals("¿Qué tal, Bea?", ((TextMessage) seen.get(1)).getText());
        chat.resume();
        waitFor(() -> {
            MessageAdapter adapter = (MessageAdapter) messages.getAdapter();
            if (adapter == null || adapter.getMessageList().isEmpty()) return false;
            List<BaseMessage> shown = adapter.getMessageList();
            return shown.get(shown.size() - 1).getReadAt() > 0;
        });
        // Typing, both ways: Bea's phone (online now) composes, then pauses; my typing reaches it.
        List<String> heard = new CopyOnWriteArrayList<>();
        JsonElement sent = AppHarness.chat(String.valueOf(bea), "POST", "/messages",
                "{\"receiverId\":\"" + me.getIdUsers() + "\",\"receiverType\":\"user\",\"text\":\"Sigo aquí\"}");
        XMPPTCPConnection phone = phone(bea, heard);
        try {
            String ana = jid(me.getIdUsers());
            View screen = chat.get().getWindow().getDecorView();
            for (ChatState state : new ChatState[]{ChatState.composing, ChatState.paused}) {
                Message typing = new Message(ana, Message.Type.chat);
                typing.addExtension(new ChatStateExtension(state));
                phone.sendStanza(typing);
                waitFor(() -> (withText(screen, "escribiendo…") != null) == (state == ChatState.composing));
            }
            type(chat.get(), R.id.message_input, "Te escribo");
            waitFor(() -> heard.stream().anyMatch(xml -> xml.contains("<composing")));
            // My stanzas name my session without its token.
            String token = BeldeTro.getLoggedInUser().getAuthToken();
            assertTrue(heard.stream().noneMatch(xml -> xml.contains(token)));
            // A message that also carries the "active" chat state shows as any other.
            Message active = new Message(ana, Message.Type.chat);
            active.setBody(sent.toString());
            active.addExtension(new ChatStateExtension(ChatState.active));
            phone.sendStanza(active);
            waitFor(() -> withText(messages, "Sigo aquí") != null);
        } finally {
            phone.disconnect();
        }
    }

    /** The chat menu deletes the conversation after confirming; the list drops its row. */
    @Test
    public void deleteWholeConversation() throws IOException {
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<MainActivity> main = openChats();
        RecyclerView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Bea Luz") != null);
        View row = row(list, "Bea Luz");
        tap(list, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        ActivityController<ChatActivity> chat = h.follow(main);
        MenuButton menu = chat.get().findViewById(R.id.btn_menu);
        View remove = menu.getPopupWindow().getContentView().findViewById(R.id.btn_rem_chat);
        waitFor(() -> remove.getVisibility() == View.VISIBLE);

        // Mistake: "Cancelar" in the confirmation keeps the chat.
        remove.performClick();
        clickText(ShadowDialog.getLatestDialog(), "Cancelar");
        assertFalse(chat.get().isFinishing());

        remove.performClick();
        clickText(ShadowDialog.getLatestDialog(), "Aceptar");
        waitFor(() -> chat.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chat.get()).getResultCode());
        Intent result = shadowOf(chat.get()).getResultIntent();
        assertTrue(result.getBooleanExtra("DELETE_CHAT_CONVERSATION", false));
        String conversation = result.getStringExtra("CONVERSATION_ID");
        assertTrue(conversation, conversation.contains("_user_"));
        // Gone from the list, and from the chat server's conversations it loads next time.
        AppHarness.back(chat, main);
        waitFor(() -> row(list, "Bea Luz") == null);
        ConversationsRequest next = new ConversationsRequest.ConversationsRequestBuilder().setLimit(30).build();
        assertFalse(ChatJobsTest.<List<Conversation>>await(next::fetchNext).stream().anyMatch(c -> c.getConversationId().equals(conversation)));
    }

    /**
     * Bea's message is answered by a swipe, mine is edited, copied and deleted from
     * its long-press menu, which offers no edit on hers; then a gallery photo goes out as an image
     * (a cancelled pick sends nothing) and its bubble shows the chat server's thumbnail at once.
     */
    @Test
    public void replyEditCopyDeleteThenSendPhoto() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        skipAccounts(40);
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<ChatActivity> chat = openChatWith(bea);
        RecyclerView messages = chat.get().findViewById(R.id.rv_message_list);

        // Mistake: Bea's text offers no edit; a swipe on it makes my next text its reply.
        longPress(messages, "Hola Ana");
        assertNotNull(withText(messageMenu(chat), "Responder"));
        assertNull(withText(messageMenu(chat), "Editar"));
        clickText(messageMenu(chat), "Cancelar");
        swipe(messages, withText(messages, "Hola Ana"));
        type(chat.get(), R.id.message_input, "Sí");
        click(chat.get(), R.id.btn_send);
        waitFor(() -> last(messages) instanceof TextMessage && "Sí".equals(((TextMessage) last(messages)).getText()) && last(messages).getId() > 0);
        assertTrue(last(messages).getMetadata().toString().contains("\"messageReplyText\":\"Hola Ana\""));

        longPress(messages, "Sí");
        clickText(messageMenu(chat), "Editar");
        type(chat.get(), R.id.message_input, "Sí, claro");
        click(chat.get(), R.id.btn_send);
        waitFor(() -> withText(messages, "Sí, claro") != null && last(messages).getEditedAt() > 0);

        longPress(messages, "Sí, claro");
        clickText(messageMenu(chat), "Copiar");
        assertEquals("Texto copiado al portapapeles", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) h.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sí, claro", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(messages, "Sí, claro");
        clickText(messageMenu(chat), "Eliminar");
        clickText(ShadowDialog.getLatestDialog(), "Aceptar");
        waitFor(() -> last(messages).getDeletedAt() > 0 && withText(messages, "Sí, claro") == null);

        // Mistake: a pick left without a photo sends nothing.
        pickPhoto(chat, null);
        List<BaseMessage> sent = history(bea);
        assertFalse(sent.get(sent.size() - 1) instanceof MediaMessage);
        pickPhoto(chat, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/foto.jpg")));
        waitFor(() -> last(messages) instanceof MediaMessage && last(messages).getId() > 0);
        assertEquals("image", last(messages).getType());
        // The bubble shows the chat server's thumbnail at once, without a tap on the size.
        waitFor(() -> {
            View bubble = messages.getLayoutManager().findViewByPosition(messages.getAdapter().getItemCount() - 1);
            return bubble != null && ((ImageView) bubble.findViewById(R.id.go_img_message)).getDrawable() != null;
        });
    }

    /**
     * As the owner: a password group of two matches is made (a taken name and an
     * unconfirmed password are refused) and its chat opens, where a member's read receipt marks my
     * message read; from the chat's group page it is renamed (an unconfirmed new password and a
     * too short name are refused) and deleted (cancelling keeps it).
     */
    @Test
    public void createEditAndDeleteGroup() throws Exception {
        int bea = person("Bea Luz", true, null);
        like(bea);
        like(person("Carla Sol", true, null));
        String taken = "tomado" + System.nanoTime();
        AppHarness.chat(String.valueOf(bea), "POST", "/groups", "{\"guid\":\"" + taken + "\",\"name\":\"Tomado\",\"type\":\"public\"}");
        ActivityController<MainActivity> main = openChats();
        ActivityController<CreateGroupActivity> create = openGroupScreen(main);
        click(create.get(), R.id.textView6);
        RecyclerView matches = create.get().findViewById(R.id.matchView);
        // Each new list of matches clears the selection: taps wait until the grid got none for a second.
        long[] listed = {System.nanoTime()};
        matches.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed[0] = System.nanoTime();
            }
        });
        waitFor(() -> withText(matches, "Bea") != null && withText(matches, "Carla") != null
                && System.nanoTime() - listed[0] > 1_000_000_000L);
        AppHarness.clickText(matches, "Bea");
        AppHarness.clickText(matches, "Carla");
        ((Spinner) create.get().findViewById(R.id.type)).setSelection(2); // a password group

        // Mistake: a name whose id is taken is refused; another one makes the group.
        waitFor(() -> !create.get().findViewById(R.id.loading_messaje).isShown()); // groups loaded
        type(create.get(), R.id.groupName, taken);
        click(create.get(), R.id.btn_sign_up);
        waitFor(() -> dialogWith("Ya existe un grupo con ese nombre", false) != null);
        dialogWith("Ya existe un grupo con ese nombre", false).dismiss();
        String guid = "Grupo" + System.nanoTime();
        type(create.get(), R.id.groupName, guid);
        click(create.get(), R.id.btn_sign_up);
        // Mistake: the confirmation left empty; after "Cerrar" the password is asked once more.
        String prompt = create.get().getString(R.string.set_pass_for_group);
        waitFor(() -> dialogWith(prompt, false) != null);
        password(ShadowDialog.getLatestDialog(), "lectura1");
        clickText(dialogWith(create.get().getString(R.string.pass_not_match), false), "Cerrar");
        waitFor(() -> dialogWith(prompt, false) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) first(again.getWindow().getDecorView(), EditText.class).getParent();
        ((EditText) fields.getChildAt(1)).setText("lectura1");
        password(again, "lectura1");
        ActivityController<ChatActivity> chat = h.follow(create);
        assertEquals(0, showing(prompt));
        assertEquals(guid, chat.get().getIntent().getStringExtra("guid"));
        // The id keeps its capital: the owner's new chat offers "Eliminar" as the list's does.
        View deleteChat = ((MenuButton) chat.get().findViewById(R.id.btn_menu)).getPopupWindow().getContentView().findViewById(R.id.btn_rem_chat);
        waitFor(() -> deleteChat.getVisibility() == View.VISIBLE);
        String members = AppHarness.chat(String.valueOf(bea), "GET", "/groups/" + guid + "/members", null).toString();
        assertTrue(members, members.contains("\"uid\":\"" + bea + "\"") && members.split("\"uid\"").length == 4);
        // Bea's phone, in the room, reads my first message there: my bubble shows it read.
        type(chat.get(), R.id.message_input, "Hola a las dos");
        click(chat.get(), R.id.btn_send);
        RecyclerView messages = chat.get().findViewById(R.id.rv_message_list);
        waitFor(() -> last(messages) instanceof TextMessage && last(messages).getId() > 0);
        XMPPTCPConnection phone = phone(bea, null);
        try {
            String room = BeldeTroUtils.getFullMUCJid(guid);
            MultiUserChatManager.getInstanceFor(phone).getMultiUserChat(room).join(phone.getUser());
            ReadExtensionElement read = new ReadExtensionElement();
            read.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(last(messages).getId()));
            read.setReceiverId(guid);
            read.setReceiverType("group");
            Message receipt = new Message(room, Message.Type.groupchat);
            receipt.addExtension(read);
            phone.sendStanza(receipt);
            waitFor(() -> last(messages).getReadAt() > 0);
        } finally {
            phone.disconnect();
        }

        // Mistake: a name under 5 letters is refused.
        click(chat.get(), R.id.avatar);
        ActivityController<PreviewGroupActivity> preview = h.follow(chat);
        MenuButton menu = preview.get().findViewById(R.id.btn_menu);
        View edit = menu.getPopupWindow().getContentView().findViewById(R.id.btn_edit_profile);
        waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        ActivityController<EditGroupActivity> editor = h.follow(preview);
        // Mistake: the new password's confirmation left empty; after "Cerrar" it is asked once more.
        click(editor.get(), R.id.change_pass);
        password(ShadowDialog.getLatestDialog(), "lectura2");
        clickText(dialogWith(editor.get().getString(R.string.pass_not_match), false), "Cerrar");
        assertEquals(1, showing(prompt));
        clickText(ShadowDialog.getLatestDialog(), "Cancelar");
        type(editor.get(), R.id.groupName, "Club");
        click(editor.get(), R.id.btn_save);
        dialogWith("El nombre del grupo es demasiado corto", false).dismiss();
        type(editor.get(), R.id.groupName, "Amigas del barrio");
        click(editor.get(), R.id.btn_save);
        AppHarness.back(editor, preview);
        assertNotNull(withText(preview.get().findViewById(R.id.full_name).getRootView(), "Amigas del barrio"));
        assertEquals("Amigas del barrio", AppHarness.chat(String.valueOf(bea), "GET", "/groups/" + guid, null).getAsJsonObject().get("name").getAsString());

        // Mistake: cancelling keeps the group.
        View remove = menu.getPopupWindow().getContentView().findViewById(R.id.btn_rem_chat);
        remove.performClick();
        clickText(ShadowDialog.getLatestDialog(), "Cancelar");
        assertEquals("¡Uf, qué susto!", ShadowToast.getTextOfLatestToast());
        remove.performClick();
        clickText(ShadowDialog.getLatestDialog(), "Aceptar");
        waitFor(() -> preview.get().isFinishing());
        assertTrue(shadowOf(preview.get()).getResultIntent().getBooleanExtra("DELETE_CHAT_CONVERSATION", false));
        assertFalse(AppHarness.chat(String.valueOf(bea), "GET", "/groups?limit=100", null).toString().contains("\"" + guid + "\""));
    }

    /**
     * As a member: a password group found in the group list is joined (a wrong
     * password is refused and asked again) and its chat opens; its menu leaves it (cancelling
     * stays).
     */
    @Test
    public void joinGroupWithPasswordAndLeave() throws IOException {
        int bea = person("Bea Luz", false, null);
        String guid = "aclub" + System.nanoTime();
        AppHarness.chat(String.valueOf(bea), "POST", "/groups",
                "{\"guid\":\"" + guid + "\",\"name\":\"Club " + guid + "\",\"type\":\"password\",\"password\":\"lectura1\"}");
        ActivityController<MainActivity> main = openChats();
        ActivityController<CreateGroupActivity> create = openGroupScreen(main);
        RecyclerView groups = create.get().findViewById(R.id.rv_group_list);
        waitFor(() -> row(groups, "Club " + guid) != null);
        View row = row(groups, "Club " + guid);
        tap(groups, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        ActivityController<PreviewGroupActivity> preview = h.follow(create);

        // Mistake: a wrong password is refused and asked again.
        click(preview.get(), R.id.btn_join);
        password(ShadowDialog.getLatestDialog(), "lectura2");
        waitFor(() -> dialogWith("Imposible unirse", true) != null);
        clickText(dialogWith("Imposible unirse", true), "Cerrar");
        assertEquals(1, showing(preview.get().getString(R.string.insert_group_pass)));
        password(ShadowDialog.getLatestDialog(), "lectura1");
        ActivityController<ChatActivity> chat = h.follow(preview);
        assertEquals(guid, chat.get().getIntent().getStringExtra("guid"));
        String me = "\"uid\":\"" + this.me.getIdUsers() + "\"";
        assertTrue(AppHarness.chat(String.valueOf(bea), "GET", "/groups/" + guid + "/members", null).toString().contains(me));

        // The join also brought the group into the chat list below.
        RecyclerView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Club " + guid) != null);

        // Mistake: cancelling stays in the group.
        MenuButton menu = chat.get().findViewById(R.id.btn_menu);
        click(chat.get(), R.id.btn_menu);
        clickText(menu.getPopupWindow().getContentView(), "Salir del grupo");
        clickText(ShadowDialog.getLatestDialog(), "Cancelar");
        assertEquals("¡Uf, qué susto!", ShadowToast.getTextOfLatestToast());
        click(chat.get(), R.id.btn_menu);
        clickText(menu.getPopupWindow().getContentView(), "Salir del grupo");
        clickText(ShadowDialog.getLatestDialog(), "Aceptar");
        waitFor(() -> chat.get().isFinishing());
        assertTrue(shadowOf(chat.get()).getResultIntent().getBooleanExtra("DELETE_CHAT_CONVERSATION", false));
        assertFalse(AppHarness.chat(String.valueOf(bea), "GET", "/groups/" + guid + "/members", null).toString().contains(me));
        // Back on the list, which got no result (the group page that opened the chat is gone): the
        // group leaves it all the same.
        chat.pause();
        main.restart().resume();
        chat.stop().destroy();
        waitFor(() -> row(list, "Club " + guid) == null);
    }

    // ----- rules the jobs rest on ---------------------------------------------------------------

    /**
     * A chat with a user I blocked shows the blocked line and offers "Desbloquear" in its menu;
     * unblocking brings the input back.
     */
    @Test
    public void blockedChatOffersUnblock() throws Exception {
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<ChatActivity> chat = openChatWith(bea);
        chat.pause();
        chatHttp("POST", "/users/block", "{\"uids\":[\"" + bea + "\"]}");
        chat.resume();
        View screen = chat.get().getWindow().getDecorView();
        waitFor(() -> withText(screen, "No puedes escribir a este usuario") != null);
        click(chat.get(), R.id.btn_menu);
        MenuButton menu = chat.get().findViewById(R.id.btn_menu);
        clickText(menu.getPopupWindow().getContentView(), "Desbloquear");
        waitFor(() -> withText(screen, "No puedes escribir a este usuario") == null);
        assertFalse(menu.getPopupWindow().isShowing());
    }

    // ----- helpers ------------------------------------------------------------------------------

    /** From the launcher to the main screen's chat tab (once the profile counts as complete). */
    private ActivityController<MainActivity> openChats() {
        ActivityController<MainActivity> main = h.follow(h.launch(h.launcherIntent()));
        waitFor(() -> Prefs.with(h.app).getBoolean("profile_complete", false));
        assertTrue(((View) main.get().findViewById(R.id.ic_chat).getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The chats tab signs in to the chat (a failed try again 5 s later) before a chat opens.
        waitFor(() -> BeldeTro.getLoggedInUser() != null);
        return main;
    }

    /** From the launcher to the chat with that user, through the chat list. */
    private ActivityController<ChatActivity> openChatWith(int user) {
        ActivityController<MainActivity> main = openChats();
        RecyclerView list = main.get().findViewById(R.id.list);
        String name = "Bea Luz";
        waitFor(() -> row(list, name) != null);
        View row = row(list, name);
        tap(list, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        ActivityController<ChatActivity> chat = h.follow(main);
        assertEquals(String.valueOf(user), chat.get().getIntent().getStringExtra("user_id"));
        RecyclerView messages = chat.get().findViewById(R.id.rv_message_list);
        waitFor(() -> messages.getAdapter() != null && messages.getChildCount() > 0);
        return chat;
    }

    /**
     * Accounts nobody uses: each test's backend numbers accounts from 1 again while the chat
     * server keeps earlier tests' chats, so the next one gets an id no other test chats with.
     */
    private void skipAccounts(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            h.signUp("relleno" + i + "_" + System.nanoTime() + "@mail.example");
        }
    }

    /** The group tab's entry: its "join or create" row, or the button shown while it has no groups. */
    private ActivityController<CreateGroupActivity> openGroupScreen(ActivityController<MainActivity> main) {
        View root = main.get().getWindow().getDecorView();
        AppHarness.clickText(root, withText(root, "Crear grupo") != null ? "Crear grupo" : "Únete o crea un grupo");
        return h.follow(main);
    }

    /** The attach panel's gallery button, and the gallery's answer: a photo, or none (back). */
    private void pickPhoto(ActivityController<ChatActivity> chat, byte[] photo) {
        click(chat.get(), R.id.btn_pick_photo);
        ActivityController<ImagePickerActivity> picker = h.follow(chat);
        Intent pick = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        if (photo != null) {
            shadowOf(h.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        }
        shadowOf(picker.get()).receiveResult(pick, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(uri));
        AppHarness.back(picker, chat);
    }

    /** The newest message the chat shows. */
    private static BaseMessage last(RecyclerView messages) {
        List<BaseMessage> shown = ((MessageAdapter) messages.getAdapter()).getMessageList();
        return shown.get(shown.size() - 1);
    }

    /** A long press on the bubble that shows that text. */
    private static void longPress(RecyclerView messages, String text) {
        View view = withText(messages, text);
        assertNotNull(text, view);
        while (!view.performLongClick()) {
            view = (View) view.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The long-press menu of the chat's messages. */
    private static View messageMenu(ActivityController<ChatActivity> chat) {
        PopupWindow popup = ((MenuButton) ReflectionHelpers.getField(chat.get(), "btnMenuMsj")).getPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** A finger drags the row 150dp to the right and lets go (the list draws at each move). */
    private static void swipe(RecyclerView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        float x = 10, y = row.getTop() + row.getHeight() / 2f;
        float step = 30 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
            list.draw(new Canvas(bitmap));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + 5 * step, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the password into the group password prompt (its fields masked) and accepts. */
    private static void password(Dialog prompt, String password) {
        assertTrue(prompt.isShowing());
        EditText field = first(prompt.getWindow().getDecorView(), EditText.class);
        ViewGroup fields = (ViewGroup) field.getParent();
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                assertTrue(((EditText) fields.getChildAt(i)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
            }
        }
        field.setText(password);
        clickText(prompt, "Aceptar");
    }

    /** The showing dialog with that text (or, with start, a text starting so), or null. */
    private static Dialog dialogWith(String text, boolean start) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && (start ? startsWith(root, text) : withText(root, text) != null)) {
                return dialog;
            }
        }
        return null;
    }

    /** How many showing dialogs show that text: a prompt opened twice counts two. */
    private static long showing(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && withText(d.getWindow().getDecorView(), text) != null)
                .count();
    }

    private static boolean startsWith(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (startsWith(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Completes the profile of the account whose hash the REST client sends. */
    private void complete(String name) throws IOException {
        assertTrue(RestClient.get().profilePicture(picture("profilepic")).execute().isSuccessful());
        UserPutBody put = new UserPutBody();
        put.setFullname(name);
        put.setBirthDate("1996-05-17");
        assertTrue(RestClient.get().updateProfile(put).execute().isSuccessful());
    }

    /**
     * Another user with a complete profile; when likesMe, that user liked me, and with a message
     * (a presentation message) also wrote it to me in the chat.
     */
    private int person(String name, boolean likesMe, String message) throws IOException {
        String email = name.replace(" ", "").toLowerCase() + System.nanoTime() + "@mail.example";
        int id = h.signUp(email).getIdUsers();
        Prefs.with(h.app).save("user_token", AppHarness.loginHash(email));
        complete(name);
        if (likesMe) {
            like(me.getIdUsers());
        }
        Prefs.with(h.app).save("user_token", myToken);
        if (message != null) {
            says(id, message);
        }
        return id;
    }

    /** Whether I have a match (a room) with that user. */
    private static boolean matched(int id) {
        try {
            return RestClient.get().getRooms().execute().body().getRooms().stream()
                    .anyMatch(room -> room.getUser() != null && room.getUser().getIdUsers() == id);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The other phone: that user's chat session runs the work, then signs out. */
    private static <T> T as(int user, java.util.function.Supplier<T> work) {
        ChatJobsTest.<com.beldetro.pro.models.User>await(cb -> BeldeTro.login(String.valueOf(user), AppController.getChatApiKey(), cb));
        T result = work.get();
        ChatJobsTest.<String>await(BeldeTro::logout);
        return result;
    }

    /** The XMPP connection of that user's phone, signed in; the messages it gets go to heard. */
    private static XMPPTCPConnection phone(int user, List<String> heard) throws Exception {
        JsonObject login = AppHarness.chat(null, "POST", "/login", "{\"uid\":\"" + user + "\"}").getAsJsonObject();
        XMPPTCPConnection phone = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).setServiceName("localhost").setHost("localhost")
                .setPort(Integer.getInteger(ChatServer.XMPP_PORT, 5222)).setResource("phone").build());
        if (heard != null) {
            phone.addAsyncStanzaListener(stanza -> heard.add(stanza.toXML().toString()), stanza -> stanza instanceof Message);
        }
        phone.connect();
        phone.login(login.get("identity").getAsString(), login.get("authToken").getAsString());
        return phone;
    }

    /** The chat JID of that user, as the SDK addresses it. */
    private static String jid(int user) {
        return BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(String.valueOf(user)));
    }

    /** The other phone sends me a text. */
    private void says(int from, String text) {
        as(from, () -> ChatJobsTest.<TextMessage>await(cb -> BeldeTro.sendMessage(new TextMessage(String.valueOf(me.getIdUsers()), text, "user"), cb)));
    }

    /** The newest messages with that user, oldest first. */
    private static List<BaseMessage> history(int with) {
        MessagesRequest request = new MessagesRequest.MessagesRequestBuilder().setUID(String.valueOf(with)).setLimit(30).build();
        return await(request::fetchPrevious);
    }

    /** A call of the chat HTTP API with my chat session's token (what no app screen calls). */
    private static void chatHttp(String method, String path, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("beldetro.api.url") + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("appId", System.getProperty(AppController.CHAT_APP_ID_PROPERTY, "daldaria"));
        c.setRequestProperty("authToken", BeldeTro.getLoggedInUser().getAuthToken());
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** Runs a chat SDK call and loops the main thread until its callback came; fails on onError. */
    static <T> T await(Consumer<BeldeTro.CallbackListener<T>> call) {
        Object[] result = new Object[1];
        call.accept(new BeldeTro.CallbackListener<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = new Object[]{value};
            }

            @Override
            public void onError(BeldeTroException e) {
                result[0] = e;
            }
        });
        waitFor(() -> result[0] != null);
        if (result[0] instanceof BeldeTroException) {
            throw new AssertionError(result[0].toString());
        }
        @SuppressWarnings("unchecked")
        T value = (T) ((Object[]) result[0])[0];
        return value;
    }

    /** Pulls the chat tab to refresh (what the swipe gesture calls). */
    private static void refresh(MainActivity main) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) ((View) main.findViewById(R.id.chat_tabs).getParent()).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at x, y of the list (its rows listen through a touch listener). */
    private static void tap(RecyclerView list, float x, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks what shows that text in the popup's content. */
    private static void clickText(View root, String text) {
        View button = withText(root, text);
        assertNotNull(text, button);
        while (!button.performClick()) {
            button = (View) button.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Dialog dialog, String text) {
        assertTrue(dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows that text. */
    private static View row(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = -1; position < count; position++) {
            if (position >= 0) { // not in view: the list is scrolled to each row in turn
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The shown text view under root with exactly that text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
