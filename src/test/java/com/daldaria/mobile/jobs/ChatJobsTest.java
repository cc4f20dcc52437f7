package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.type;
import static com.daldaria.mobile.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.MessagesRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.TextMessage;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.adapter.MessageAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.widget.HeartProgressBar;
import com.daldaria.mobile.widget.MenuButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Jobs J18-J24 of jobs.md as a signed-in user runs them from the launcher, against the backend,
 * prosody and the chat HTTP stand-ins: matches and who liked me, acting on a like, the
 * conversation list, text chat, deleting a conversation. The other users act as their phones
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

    // ----- J18 - J24 --------------------------------------------------------------------------

    /** J18: the matches and likes tabs list them, with "new" counts; a failed load is retried. */
    @Test
    public void seeMatchesAndWhoLikedMe() throws IOException {
        like(person("Bea Luz", true, null));
        person("Carla Sol", true, null);
        ActivityController<MainActivity> main = openChats();
        View tabs = main.get().findViewById(R.id.chat_tabs);
        // The new-match count shows before the tab is visited (a visit marks them seen).
        waitFor(() -> withText(tabs, "Coincidencias (1)") != null);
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

    /** J19: the message bubble of a like opens its message, and "Me gusta" makes the match. */
    @Test
    public void actOnLikedMeEntry() throws IOException {
        int carla = person("Carla Sol", true, "Hola, ¿bailamos?");
        // Each test's backend numbers accounts from 1 again while the chat server keeps earlier
        // tests' chats: Dora gets an id no earlier test chatted with.
        for (int i = 0; i < 30; i++) {
            h.signUp("relleno" + i + "_" + System.nanoTime() + "@mail.example");
        }
        person("Dora Mar", true, null);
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
    }

    /** J20: the chat list shows the conversation with its last message; a tap opens the chat. */
    @Test
    public void openConversationFromList() throws IOException {
        int bea = person("Bea Luz", true, null);
        like(bea);
        says(bea, "Hola Ana");
        ActivityController<MainActivity> main = openChats();
        RecyclerView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Bea Luz") != null);
        View row = row(list, "Bea Luz");
        assertNotNull(withText(row, "Hola Ana"));

        // Mistake: a tap below the last row opens nothing.
        tap(list, list.getWidth() / 2f, row.getBottom() + 10f);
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
     * J21: the history shows, a text is sent and read by the other phone, the heart grows;
     * spaces alone are not sent.
     */
    @Test
    public void sendAndReadTextMessages() throws IOException {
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
        waitFor(() -> heart.getLevel() == 4);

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
    }

    /** J24: the chat menu deletes the conversation after confirming; the list drops its row. */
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
        View unblock = withText(menu.getPopupWindow().getContentView(), "Desbloquear");
        assertNotNull(unblock);
        while (!unblock.performClick()) {
            unblock = (View) unblock.getParent();
        }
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

    /** Completes the profile of the account whose hash the REST client sends. */
    private void complete(String name) throws IOException {
        assertTrue(RestClient.get().profilePicture(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("profilepic", "foto.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build()).execute().isSuccessful());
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
        Prefs.with(h.app).save("user_token", RestClient.get().loginEmail(email, AppHarness.PASSWORD, "android", "").execute().body().getHash());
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

    /** The signed-in account likes that user. */
    private static void like(int id) throws IOException {
        LikePutBody like = new LikePutBody();
        like.setLikeid(id);
        assertTrue(RestClient.get().like(like).execute().isSuccessful());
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
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at x, y of the list (its rows listen through a touch listener). */
    private static void tap(RecyclerView list, float x, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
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
