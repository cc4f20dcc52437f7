package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.back;
import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.first;
import static com.daldaria.mobile.AppHarness.clickText;
import static com.daldaria.mobile.AppHarness.like;
import static com.daldaria.mobile.AppHarness.shownDialog;
import static com.daldaria.mobile.AppHarness.picture;
import static com.daldaria.mobile.AppHarness.waitFor;
import static com.daldaria.mobile.AppHarness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import chatserver.ChatServer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.activity.EditProfileActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.PreviewProfileActivity;
import com.daldaria.mobile.activity.ReportActivity;
import com.daldaria.mobile.activity.SearchGalleryActy;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityChatBinding;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.fragment.MatchFragment;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/**
 * Jobs as a signed-in user runs them from the launcher, against the backend and COVID
 * stand-ins: browse suggested profiles, like and dislike (match popup), view a profile, unmatch,
 * report a user or a group, share, COVID.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /** Rows of the COVID list for the stand-in's data file: a header and its 6 countries. */
    private static final int FIGURES = 7;
    private AppHarness h;
    private User me;
    private String myToken;
    private final java.util.Map<Integer, String> tokens = new java.util.HashMap<>();

    @Before
    public void setUp() throws IOException {
        h = AppHarness.start();
        me = h.signIn("yo@mail.example");
        myToken = prefs().getString("user_token", null);
        complete("Yo Mismo", 0);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private Prefs prefs() {
        return Prefs.with(h.app);
    }

    /** Completes the profile of the account signed in on the REST client: picture, age, photos. */
    private void complete(String name, int photos) throws IOException {
        assertTrue(RestClient.get().profilePicture(picture("profilepic")).execute().isSuccessful());
        for (int i = 0; i < photos; i++) {
            assertTrue(RestClient.get().uploadImage(picture("files[]")).execute().isSuccessful());
        }
        UserPutBody put = new UserPutBody();
        put.setFullname(name);
        put.setBirthDate("1996-05-17");
        put.setDescription("Me gusta bailar");
        assertTrue(RestClient.get().updateProfile(put).execute().isSuccessful());
    }

    /** Another user with a complete profile; when likesMe, that user liked me already. */
    private int person(String email, String name, int photos, boolean likesMe) throws IOException {
        int id = h.signUp(email).getIdUsers();
        String token = AppHarness.loginHash(email);
        tokens.put(id, token);
        prefs().save("user_token", token);
        complete(name, photos);
        if (likesMe) {
            like(me.getIdUsers());
        }
        prefs().save("user_token", myToken);
        return id;
    }

    /** Ids of the users who liked the user of that id, asked as that user. */
    private java.util.List<Integer> likersOf(int id) throws IOException {
        prefs().save("user_token", tokens.get(id));
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (com.daldaria.mobile.models.LikedMe liked : RestClient.get().getLikedMe().execute().body().getLikes()) {
            ids.add(liked.getIdUsers());
        }
        prefs().save("user_token", myToken);
        return ids;
    }

    /** From the launcher to the main screen, until the search card shows that name. */
    private ActivityController<MainActivity> openApp(String firstCard) {
        ActivityController<Activity> splash = h.launch(h.launcherIntent());
        ActivityController<MainActivity> main = h.follow(splash);
        if (firstCard != null) {
            waitFor(() -> shows(main.get(), firstCard));
        }
        return main;
    }

    private static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View dialogView() {
        return shownDialog().getWindow().getDecorView();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private void menu(Activity activity, int item) {
        click(activity, R.id.btn_menu);
        com.daldaria.mobile.widget.MenuButton menu = activity.findViewById(R.id.btn_menu);
        assertTrue(menu.getPopupWindow().isShowing());
        assertTrue(menu.getPopupWindow().getContentView().findViewById(item).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Another user and I like each other: a match, which the app stores when the chat tab loads. */
    private int match(String email, String name) throws IOException {
        int id = person(email, name, 0, true);
        like(id);
        return id;
    }

    /** Opens the chat tab, then its page with that label; gives the list of that page once filled. */
    private static RecyclerView chatPage(MainActivity activity, int label, int list) {
        assertTrue(((View) activity.findViewById(R.id.ic_chat).getParent()).performClick());
        clickText(activity.getWindow().getDecorView(), activity.getString(label));
        RecyclerView view = activity.findViewById(list);
        waitFor(() -> view.getChildCount() > 0);
        return view;
    }

    /** Clicks the item of the menu that popped up last over the activity. */
    private static void popupItem(Activity activity, int item) {
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews();
        assertTrue(windows.get(windows.size() - 1).findViewById(item).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger held on the row of the list that shows the text, until the long press fires. */
    private static void longPress(RecyclerView list, String text) {
        press(list, text, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A finger on the row of the list that shows the text, lifted after that many ms (0: a tap). */
    private static void press(RecyclerView list, String text, long heldMs) {
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(heldMs));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void browseSuggestedProfilesWithPhotosGalleryAndUndo() throws IOException {
        person("bea@mail.example", "Beatriz Gómez", 2, false);
        person("carla@mail.example", "Carla Ruiz", 0, false);
        ActivityController<MainActivity> main = openApp("Beatriz Gómez");
        MainActivity activity = main.get();
        assertTrue(shows(activity, "Me gusta bailar"));

        // Photos: the viewer opens with Beatriz's two photos.
        click(activity, R.id.btn_view_pictures);
        waitFor(() -> shown(activity, ImageViewerFragment.class) != null);
        shown(activity, ImageViewerFragment.class).dismiss();

        // Gallery: her picture and her two photos; back returns to the same card.
        click(activity, R.id.btn_view_more);
        ActivityController<SearchGalleryActy> gallery = h.follow(main);
        RecyclerView photos = gallery.get().findViewById(R.id.photoGallery);
        assertEquals(3, photos.getAdapter().getItemCount());
        click(gallery.get(), R.id.btn_back);
        back(gallery, main);
        assertTrue(shows(activity, "Beatriz Gómez"));

        // The harmless mistake: a dislike by accident, then undo brings Beatriz back.
        click(activity, R.id.btn_dislike);
        waitFor(() -> shows(activity, "Carla Ruiz"));
        click(activity, R.id.btn_undo);
        assertTrue(shows(activity, "Beatriz Gómez"));
    }

    @Test
    public void likeAndDislikeWithTheMatchPopupWhenTheOtherLikedFirst() throws IOException {
        person("elena@mail.example", "Elena Pérez", 0, false);
        person("diego@mail.example", "Diego Vidal", 0, true);
        ActivityController<MainActivity> main = openApp("Elena Pérez");
        MainActivity activity = main.get();

        // A slow dislike: the search for more, sent with it, is answered before the backend has it,
        // and Elena must not come back.
        h.backend.delay("/dislike", 1_000);
        click(activity, R.id.btn_dislike);
        waitFor(() -> shows(activity, "Diego Vidal"));
        AppHarness.waitUntil(() -> false, 500);
        click(activity, R.id.btn_like);
        waitFor(() -> shown(activity, MatchFragment.class) != null);
        MatchFragment popup = shown(activity, MatchFragment.class);
        clickText(popup.getView(), activity.getString(R.string.lay_keep_searching));
        waitFor(() -> shown(activity, MatchFragment.class) == null);
        // No one left: the empty state, without the last card's age or a "null" description.
        waitFor(() -> shows(activity, activity.getString(R.string.lay_no_more_profiles)));
        assertFalse(activity.findViewById(R.id.description).isShown());
    }

    @Test
    public void presentationMessageThenTheLike() throws IOException {
        int bea = person("bea@mail.example", "Beatriz Gómez", 0, false);
        person("carla@mail.example", "Carla Ruiz", 0, false);
        ActivityController<MainActivity> main = openApp("Beatriz Gómez");
        MainActivity activity = main.get();

        // The harmless mistake: Send with no text; the app asks for one and opens the dialog again.
        click(activity, R.id.btn_messaje);
        Dialog empty = ShadowDialog.getLatestDialog();
        clickText(dialogView(), activity.getString(R.string.send));
        assertEquals(activity.getString(R.string.wirte_presentation_msj), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() != empty);

        // As on a phone after a fresh start, the chat session is mine (not an earlier test's).
        waitFor(() -> ChatUtil.getLoggedInUser() != null
                && ChatUtil.getLoggedInUser().getUid().equals(String.valueOf(me.getIdUsers())));
        first(dialogView(), android.widget.EditText.class).setText("Hola Beatriz, ¿bailamos salsa?");
        clickText(dialogView(), activity.getString(R.string.send));
        waitFor(() -> shows(activity, "Carla Ruiz"));
        assertTrue(AppHarness.waitUntil(() -> {
            try {
                return likersOf(bea).contains(me.getIdUsers());
            } catch (IOException e) {
                return false;
            }
        }, 10_000));
        // The text reached Beatriz, whose card it was written on, not Carla shown after it.
        assertTrue(AppHarness.chat(String.valueOf(bea), "GET", "/messages?uid=" + me.getIdUsers(), null)
                .toString().contains("Hola Beatriz, ¿bailamos salsa?"));
    }

    @Test
    public void reportAUserFromTheCardAndGoBackToTheNextOne() throws IOException {
        int bea = person("bea@mail.example", "Beatriz Gómez", 0, false);
        person("carla@mail.example", "Carla Ruiz", 0, false);
        ActivityController<MainActivity> main = openApp("Beatriz Gómez");
        menu(main.get(), R.id.btn_report);
        ActivityController<ReportActivity> report = h.follow(main);
        ReportActivity screen = report.get();
        RecyclerView reasons = screen.findViewById(R.id.report_tags);
        waitFor(() -> reasons.getChildCount() > 0);

        // The harmless mistake: Report with no reason and no text.
        clickText(screen.getWindow().getDecorView(), screen.getString(R.string.reportar));
        assertNotNull(withText(dialogView(), screen.getString(R.string.err_set_reasons_for_report)));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(reasons.getChildAt(0).performClick());
        AppHarness.type(screen, R.id.other_reason, "Pide dinero");
        clickText(screen.getWindow().getDecorView(), screen.getString(R.string.reportar));
        waitFor(() -> withText(dialogView(), screen.getString(R.string.report_done)) != null);
        clickText(dialogView(), screen.getString(R.string.close));
        back(report, main);
        // Back on the search, the reported profile is passed over.
        waitFor(() -> shows(main.get(), "Carla Ruiz"));
    }

    /** A match's profile, other ways in: a tap on a match, then Message and the chat header's avatar. */
    @Test
    public void viewAMatchFromTheGridAndFromTheChatHeader() throws IOException {
        match("bea@mail.example", "Beatriz Gómez");
        ActivityController<MainActivity> main = openApp(null);
        RecyclerView grid = chatPage(main.get(), R.string.lay_tab_matches, R.id.matchView);
        assertTrue(grid.getChildAt(0).performClick());
        ActivityController<PreviewProfileActivity> preview = h.follow(main);
        waitFor(() -> shows(preview.get(), "Beatriz Gómez"));

        // Message opens her chat and closes the preview; the chat's avatar opens her profile again.
        click(preview.get(), R.id.btn_chat);
        ActivityController<ChatActivity> chat = h.follow(preview);
        assertTrue(preview.get().isFinishing());
        click(chat.get(), R.id.avatar);
        ActivityController<PreviewProfileActivity> again = h.follow(chat);
        waitFor(() -> shows(again.get(), "Beatriz Gómez"));
    }

    @Test
    public void unmatchFromTheMatchGridAfterKeepingHerOnce() throws IOException {
        int bea = match("bea@mail.example", "Beatriz Gómez");
        ActivityController<MainActivity> main = openApp(null);
        MainActivity activity = main.get();
        RecyclerView grid = chatPage(activity, R.string.lay_tab_matches, R.id.matchView);
        String question = activity.getString(R.string.ya_no_te_gusta, "Beatriz");

        // The harmless mistake: the menu's dislike, then "Mantener" keeps the match.
        assertTrue(grid.getChildAt(0).performLongClick());
        popupItem(activity, R.id.btn_dislike);
        assertNotNull(withText(dialogView(), question));
        clickText(dialogView(), activity.getString(R.string.mantener));
        AppHarness.waitUntil(() -> false, 500);
        assertTrue(AppHarness.matchStored(bea));
        assertNotNull(withText(grid, "Beatriz"));

        assertTrue(grid.getChildAt(0).performLongClick());
        popupItem(activity, R.id.btn_dislike);
        clickText(dialogView(), activity.getString(R.string.eliminar));
        waitFor(() -> !AppHarness.matchStored(bea));
        // Gone from the grid, the app's store and the server.
        waitFor(() -> withText(grid, "Beatriz") == null);
        assertTrue(RestClient.get().getRooms().execute().body().getRooms().isEmpty());
    }

    @Test
    public void reportAGroupFromTheConversationListAndLeaveIt() throws IOException {
        String owner = "o" + System.nanoTime();
        String guid = "bachata" + System.nanoTime();
        AppHarness.chat(owner, "POST", "/groups", "{\"guid\":\"" + guid + "\",\"name\":\"Bachateros\",\"type\":\"public\"}");
        AppHarness.chat(owner, "POST", "/groups/" + guid + "/members",
                "{\"members\":[{\"uid\":\"" + me.getIdUsers() + "\",\"scope\":\"participant\"}]}");
        ActivityController<MainActivity> main = openApp(null);
        RecyclerView list = chatPage(main.get(), R.string.lay_tab_chats, R.id.list);
        waitFor(() -> withText(list, "Bachateros") != null);
        // The group's chat opened and closed at once, before the chat server answers with the
        // group's details (held back meanwhile), which then must not reach the closed screen.
        ActivityChatBinding details;
        synchronized (ChatServer.start()) {
            press(list, "Bachateros", 0);
            ActivityController<ChatActivity> chat = h.follow(main);
            details = ReflectionHelpers.getField(chat.get(), "binding"); // the screen's own, private
            waitFor(details::getUpdatingGroup);
            chat.get().onBackPressed();
            back(chat, main);
        }
        waitFor(() -> !details.getUpdatingGroup());
        longPress(list, "Bachateros");
        popupItem(main.get(), R.id.btn_report);
        ActivityController<ReportActivity> report = h.follow(main);
        ReportActivity screen = report.get();
        RecyclerView reasons = screen.findViewById(R.id.report_tags);
        waitFor(() -> reasons.getChildCount() > 0);

        // The harmless mistake: Report with no reason and no text.
        clickText(screen.findViewById(android.R.id.content), screen.getString(R.string.reportar));
        assertNotNull(withText(dialogView(), screen.getString(R.string.err_set_reasons_for_report)));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(reasons.getChildAt(0).performClick());
        clickText(screen.findViewById(android.R.id.content), screen.getString(R.string.leave_group));
        clickText(screen.findViewById(android.R.id.content), screen.getString(R.string.reportar));
        waitFor(() -> withText(dialogView(), screen.getString(R.string.report_done)) != null);
        clickText(dialogView(), screen.getString(R.string.close));
        back(report, main);
        // The group's chat leaves the list, and I am no longer a member.
        waitFor(() -> withText(list, "Bachateros") == null);
        assertEquals(1, AppHarness.chat(owner, "GET", "/groups/" + guid, null).getAsJsonObject().get("membersCount").getAsInt());
    }

    @Test
    public void shareTheProfileOnTheCard() throws IOException {
        int bea = person("bea@mail.example", "Beatriz Gómez", 0, false);
        ActivityController<MainActivity> main = openApp("Beatriz Gómez");
        menu(main.get(), R.id.btn_share);
        Intent chooser = shadowOf(h.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://dating.example/user/" + bea));
    }

    @Test
    public void covidFiguresAndTheCachedOnesWhenTheSiteIsDown() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Havana")); // west of GMT
        try {
            covidFigures();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private void covidFigures() {
        ActivityController<MainActivity> main = openApp(null);
        clickText(main.get().getWindow().getDecorView(), "COVID-19");
        ActivityController<CovidActivity> covid = h.follow(main);
        RecyclerView list = covid.get().findViewById(R.id.recycler_view_covid);
        // Until the figures arrive only the built-in Cuba entry is listed.
        waitFor(() -> list.getAdapter().getItemCount() == FIGURES);
        // Updated on the day the site gives (in GMT, the figures file's last change).
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("d 'de' MMMM, yyyy");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        String updated = covid.get().getString(R.string.actualizado_1_s, day.format(new java.io.File("stubs/covid/covid-figures.tsv").lastModified()));
        assertTrue(updated, shows(covid.get(), updated));
        click(covid.get(), R.id.btn_back);
        back(covid, main);

        // The harmless mistake: opening it offline shows the last figures, without an error.
        h.covid.stop(0);
        clickText(main.get().getWindow().getDecorView(), "COVID-19");
        ActivityController<CovidActivity> offline = h.follow(main);
        RecyclerView cached = offline.get().findViewById(R.id.recycler_view_covid);
        AppHarness.waitUntil(() -> false, 1500);
        assertEquals(FIGURES, cached.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ----- rules and error paths the jobs rest on ------------------------------------------------

    /**
     * The search waits for a complete profile: a new account is sent to finish it (profile tab,
     * edit screen); offline the search offers Retry, which loads the profiles once back online.
     */
    @Test
    public void theSearchAsksForACompleteProfileAndRetriesAfterAConnectionError() throws IOException {
        person("bea@mail.example", "Beatriz Gómez", 0, false);
        String url = System.getProperty(RestClient.BASE_URL_PROPERTY);
        System.setProperty(RestClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        ActivityController<MainActivity> main;
        try {
            main = openApp(null);
            waitFor(() -> main.get().findViewById(R.id.btn_retry).isShown());
        } finally {
            System.setProperty(RestClient.BASE_URL_PROPERTY, url);
        }
        click(main.get(), R.id.btn_retry);
        waitFor(() -> shows(main.get(), "Beatriz Gómez"));

        h.signIn("nuevo@mail.example");
        ActivityController<MainActivity> fresh = openApp(null);
        ActivityController<EditProfileActivity> edit = h.follow(fresh);
        assertEquals(2, fresh.get().getCurrentItem());
        assertTrue(shows(edit.get(), edit.get().getString(R.string.ya_casi_has_terminado)));
    }

    /** A report from a chat whose profile has not loaded (here it never does) names its user. */
    @Test
    public void aReportFromAChatBeforeItsProfileLoadsIsAboutTheChatsUser() {
        Intent intent = new Intent(h.app, ChatActivity.class).putExtra("chat_type", "user")
                .putExtra("user_id", 9999).putExtra("full_name", "Beatriz Gómez");
        ActivityController<ChatActivity> chat = h.launch(intent);
        menu(chat.get(), R.id.btn_report);
        User reported = (User) h.<ReportActivity>follow(chat).get().getIntent().getSerializableExtra("user_id");
        assertEquals(9999, reported.getIdUsers());
        assertEquals("Beatriz Gómez", reported.getFullname());
    }

    /** A report from the gallery comes back to it, which dislikes the profile and closes. */
    @Test
    public void aReportFromTheGalleryDislikesTheProfileAndTheSearchMovesOn() throws IOException {
        int bea = person("bea@mail.example", "Beatriz Gómez", 1, false);
        person("carla@mail.example", "Carla Ruiz", 0, false);
        ActivityController<MainActivity> main = openApp("Beatriz Gómez");
        click(main.get(), R.id.btn_view_more);
        ActivityController<SearchGalleryActy> gallery = h.follow(main);
        clickText(gallery.get().getWindow().getDecorView(), gallery.get().getString(R.string.reportar));
        ActivityController<ReportActivity> report = h.follow(gallery);
        RecyclerView reasons = report.get().findViewById(R.id.report_tags);
        waitFor(() -> reasons.getChildCount() > 0);
        assertTrue(reasons.getChildAt(1).performClick());
        clickText(report.get().findViewById(android.R.id.content), report.get().getString(R.string.reportar));
        waitFor(() -> withText(dialogView(), report.get().getString(R.string.report_done)) != null);
        // Dismissing the done dialog (back) counts as closing it.
        ShadowDialog.getLatestDialog().dismiss();
        back(report, gallery);
        back(gallery, main);
        waitFor(() -> shows(main.get(), "Carla Ruiz"));
        // The dislike reached the server: a new search no longer offers her.
        for (User offered : RestClient.get().search(10).execute().body().getResults()) {
            assertTrue(offered.getIdUsers() != bea);
        }
    }

    /** A profile shown from a like has no image list; its gallery shows its picture only. */
    @Test
    public void theGalleryOfAProfileWithoutImageListShowsItsPicture() throws IOException {
        com.daldaria.mobile.models.LikedMe liked = new com.daldaria.mobile.models.LikedMe();
        liked.setIdUsers(person("bea@mail.example", "Beatriz Gómez", 0, true));
        liked.setFullname("Beatriz Gómez");
        liked.setProfilePic("http://127.0.0.1:1/foto.jpg");
        Intent intent = new Intent(h.app, SearchGalleryActy.class).putExtra("user", liked.getUser());
        ActivityController<SearchGalleryActy> gallery = h.launch(intent);
        RecyclerView photos = gallery.get().findViewById(R.id.photoGallery);
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
