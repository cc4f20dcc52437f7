package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.like;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.models.Conversation;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.PreviewGroupActivity;
import com.daldaria.mobile.activity.PreviewProfileActivity;
import com.daldaria.mobile.activity.TutorialActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.receiver.MyFirebaseMessagingService;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The gift tab and opening the app (from a push, the in-app banner or a link), from the
 * program's start against the stand-ins; then the rules these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftAndLinkJobsTest {
    private AppHarness h;

    @Before
    public void setUp() throws IOException {
        h = AppHarness.start();
        // No screen of an earlier test is on display in this one.
        AppController.setMainActivity(null);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /** The gift tab lists the backend's offers; a missing app asks to install it. */
    @Test
    public void giftTabOpensPromotedAppsAndLinks() throws IOException {
        me("ana@mail.example");
        MainActivity main = this.<MainActivity>fromLauncher().get();
        assertTrue(((View) main.findViewById(R.id.ic_gift).getParent()).performClick());
        RecyclerView list = main.findViewById(R.id.recycler_view_gifts);
        AppHarness.waitFor(() -> list.getChildCount() == 3);
        assertEquals("[Daldaria Chat, Daldaria Web, Recargas Daldaria]", names(list).toString());

        // Mistake: the gift of an app that is not installed asks before going to the store.
        openGift(list, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Necesitas instalar Recargas Daldaria. ¿Deseas instalarla?"));
        assertTrue(dialog.findViewById(R.id.button_accept).performClick());
        assertEquals("market://details?id=com.daldaria.recargas", shadowOf(main).getNextStartedActivity().getDataString());

        openGift(list, 1);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://dating.example/", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        openGift(list, 0);
        assertEquals("com.daldaria.mobile.activity.SplashActivity", shadowOf(h.app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A chat push while the app is closed posts a notification; tapping it opens the app
     * on the sender's chat. The mistake: a second sender's push must not open the first chat.
     */
    @Test
    public void chatNotificationOpensTheSendersChat() throws IOException {
        User luis = h.signUp("luis@mail.example");
        User marta = h.signUp("marta@mail.example");
        me("ana@mail.example");
        push(luis, "hola");
        push(marta, "¿qué tal?");

        NotificationManager manager = (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Notification second = posted.get(0).extras.getString(Notification.EXTRA_TITLE).equals(marta.getFullname()) ? posted.get(0) : posted.get(1);
        Intent tap = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals(String.valueOf(marta.getIdUsers()), tap.getStringExtra("user_id"));
        ActivityController<MainActivity> main = h.launch(tap);
        ActivityController<ChatActivity> chat = h.follow(main);
        assertEquals(String.valueOf(marta.getIdUsers()), chat.get().getIntent().getStringExtra(AppConstant.USER_ID));
        assertTrue(chat.get().getWindow().getDecorView().isShown() && !chat.get().isFinishing());
    }

    /** A push while the app is on screen shows a banner; touching it opens that chat. */
    @Test
    public void inAppBannerOpensTheChat() throws IOException {
        User luis = h.signUp("luis@mail.example");
        String ana = String.valueOf(me("ana@mail.example").getIdUsers());
        Prefs.with(h.app).save("joined", true); // Ana has left the public group the app joins once
        ActivityController<MainActivity> main = fromLauncher();
        RecyclerView chats = main.get().findViewById(R.id.list);
        // The chat session is mine and the chat tab's list has loaded (it loads again on sign-in).
        AppHarness.waitFor(() -> ChatUtil.getLoggedInUser() != null && ChatUtil.getLoggedInUser().getUid().equals(ana));
        AppHarness.waitUntil(() -> false, 1_500);
        // Ana has no conversation yet: the tab shows its empty state until Luis's first message.
        View empty = withText(main.get().getWindow().getDecorView(), h.app.getString(R.string.lay_no_groups));
        assertTrue(empty.isShown() && chats.getVisibility() != View.VISIBLE);
        push(luis, "hola");
        assertTrue(!empty.isShown() && chats.getVisibility() == View.VISIBLE);
        View banner = withText(main.get().getWindow().getDecorView(), luis.getFullname() + ": hola");
        assertNotNull(banner);
        long now = SystemClock.uptimeMillis();
        ((View) banner.getParent().getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((View) banner.getParent().getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1, main.get().getCurrentItem());
        // The chat tab's row of Luis has the message at the time it came.
        View row = withText(chats, luis.getFullname());
        while (row.getTag(R.string.conversation) == null) {
            row = (View) row.getParent();
        }
        long sent = ((Conversation) row.getTag(R.string.conversation)).getLastMessage().getSentAt();
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent) < 60);
        ActivityController<ChatActivity> chat = h.follow(main);
        assertEquals(String.valueOf(luis.getIdUsers()), chat.get().getIntent().getStringExtra(AppConstant.USER_ID));
        // Mistake: one tap (down and up) opens one chat, not two.
        for (Intent started; (started = shadowOf(h.app).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(ChatActivity.class.getName()));
        }
    }

    /**
     * Profile links. A match's link opens the preview of that profile, my own link the
     * profile tab, anyone else's link the search card (an unknown id an error); a mangled id is
     * checked and leaves the app on the search tab.
     */
    @Test
    public void profileLinksOpenTheMatchOrMyProfile() throws IOException {
        User luis = h.signUp("luis@mail.example");
        User me = me("ana@mail.example");
        like(luis.getIdUsers());
        String myToken = Prefs.with(h.app).getString("user_token", null);
        Prefs.with(h.app).save("user_token", AppHarness.loginHash("luis@mail.example"));
        like(me.getIdUsers());
        Prefs.with(h.app).save("user_token", myToken);
        fromLauncher();
        AppHarness.waitFor(() -> AppHarness.matchStored(luis.getIdUsers()));

        ActivityController<MainActivity> mangled = openLink("https://dating.example/user/luis");
        AppHarness.waitFor(() -> true);
        assertEquals(0, mangled.get().getCurrentItem());

        // Someone else's link shows that profile on the search card; an unknown id says so.
        User bea = h.signUp("bea@mail.example");
        h.completeProfile("bea@mail.example");
        ActivityController<MainActivity> other = openLink("https://dating.example/user/" + bea.getIdUsers());
        AppHarness.waitFor(() -> texts(other.get().getWindow().getDecorView()).contains(bea.getFullname()));
        String error = other.get().getString(R.string.error_view_profile);
        openLink("https://dating.example/user/9999");
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), error) != null);

        ActivityController<MainActivity> own = openLink("https://dating.example/user/" + me.getIdUsers());
        assertEquals(2, own.get().getCurrentItem());

        ActivityController<MainActivity> match = openLink("https://dating.example/user/" + luis.getIdUsers());
        ActivityController<PreviewProfileActivity> preview = h.follow(match);
        AppHarness.waitFor(() -> texts(preview.get().getWindow().getDecorView()).contains(luis.getFullname()));
    }

    /** A link to a group that does not exist says so. */
    @Test
    public void unknownGroupLinkSaysGroupNotFound() throws IOException {
        me("ana@mail.example");
        openLink("https://dating.example/group/no-existe");
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Grupo no encontrado: https://dating.example/group/no-existe"));
    }

    /** A link to a group opens its chat for a member (also on a cold start), else its preview. */
    @Test
    public void groupLinkOpensTheChatOfAMemberOrThePreview() throws IOException {
        User me = me("ana@mail.example");
        String uid = String.valueOf(me.getIdUsers());
        // The backend registers the user's name with the chat, which the membership search uses.
        AppHarness.chat(null, "POST", "/users", "{\"uid\":\"" + uid + "\",\"name\":\"" + me.getFullname() + "\"}");
        String owner = "o" + System.nanoTime();
        String salsa = "salsa" + System.nanoTime();
        String tango = "tango" + System.nanoTime();
        AppHarness.chat(owner, "POST", "/groups", "{\"guid\":\"" + salsa + "\",\"name\":\"Salsa\",\"type\":\"public\"}");
        AppHarness.chat(owner, "POST", "/groups/" + salsa + "/members", "{\"members\":[{\"uid\":\"" + uid + "\",\"scope\":\"participant\"}]}");
        AppHarness.chat(owner, "POST", "/groups", "{\"guid\":\"" + tango + "\",\"name\":\"Tango\",\"type\":\"public\"}");
        // A cold start (the app was not running, no chat session yet): the link opens the chat.
        if (BeldeTro.getLoggedInUser() != null) {
            ChatJobsTest.<String>await(BeldeTro::logout);
        }
        Activity cold = h.follow(openLink("https://dating.example/group/" + salsa)).get();
        assertEquals(ChatActivity.class, cold.getClass());
        assertEquals(salsa, cold.getIntent().getStringExtra(AppConstant.GROUP_UID));
        // The app ran before: its chat session is open when the links come.
        fromLauncher();
        AppHarness.waitFor(() -> ChatUtil.getLoggedInUser() != null);

        ActivityController<ChatActivity> chat = h.follow(openLink("https://dating.example/group/" + salsa));
        assertEquals(salsa, chat.get().getIntent().getStringExtra(AppConstant.GROUP_UID));
        ActivityController<PreviewGroupActivity> preview = h.follow(openLink("https://dating.example/group/" + tango));
        AppHarness.waitFor(() -> texts(preview.get().getWindow().getDecorView()).contains("Tango"));
    }

    /** The activation link of a new account; an old code is refused, the right one signs in. */
    @Test
    public void verifyLinkActivatesTheNewAccount() throws IOException {
        User user = new User();
        user.setFullname("Nora Diaz");
        user.setGender("F");
        user.setEmail("nora@mail.example");
        user.setPhoneNumber("5359999999");
        user.setPassword(AppHarness.PASSWORD);
        User created = RestClient.get().createEmail(user).execute().body().getData();
        created.setPassword(AppHarness.PASSWORD);
        ActivityController<LoginActivity> signUp = h.launch(LoginActivity.class);
        signUp.get().saveDataVerification(created);
        signUp.pause().stop().destroy();
        String code = h.backend.lastCode("nora@mail.example");

        ActivityController<LoginActivity> wrong = openLink("https://dating.example/verify/" + (code.equals("0000") ? "1111" : "0000"));
        AppHarness.waitFor(() -> texts(wrong.get().getWindow().getDecorView()).contains("El código es incorrecto"));

        ActivityController<LoginActivity> right = openLink("https://dating.example/verify/" + code);
        ActivityController<TutorialActivity> tutorial = h.follow(right);
        assertNotNull(tutorial.get());
    }

    /**
     * Signs in a new account with a complete profile (birth date and picture), as after the
     * profile editor.
     */
    private User me(String email) throws IOException {
        User me = h.signIn(email);
        h.completeProfile(email);
        return me;
    }

    private <T extends Activity> ActivityController<T> fromLauncher() {
        ActivityController<T> main = h.follow(h.launch(h.launcherIntent()));
        AppHarness.waitFor(() -> true);
        return main;
    }

    /** Delivers a chat message from sender as the messaging stand-in does: the service's start. */
    private void push(User sender, String text) {
        Intent intent = new Intent(h.app, MyFirebaseMessagingService.class)
                .putExtra("type", "chat_chatList").putExtra("title", sender.getFullname()).putExtra("text", text)
                .putExtra("sender_id", String.valueOf(sender.getIdUsers())).putExtra("sender_name", sender.getFullname())
                .putExtra("receiver_type", "user");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        AppHarness.waitFor(() -> true);
    }

    /** Opens the link the way Android does: the activity of this app whose filter takes it. */
    private <T extends Activity> ActivityController<T> openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(h.app, h.app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<T> opened = h.launch(intent);
        AppHarness.waitFor(() -> true);
        return opened;
    }

    private static void openGift(RecyclerView list, int row) {
        assertTrue(list.getChildAt(row).findViewById(R.id.gift_btn).performClick());
        AppHarness.waitFor(() -> true);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return names;
    }

    /** The texts shown under root. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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
