package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.back;
import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.clickText;
import static com.daldaria.mobile.AppHarness.waitFor;
import static com.daldaria.mobile.AppHarness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.ReportActivity;
import com.daldaria.mobile.activity.SearchGalleryActy;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.fragment.MatchFragment;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Jobs J9-J17 as a signed-in user runs them from the launcher, against the backend and COVID
 * stand-ins: browse suggested profiles, like and dislike (match popup), report, share, COVID.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private AppHarness h;
    private User me;
    private String myToken;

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

    private static MultipartBody picture(String part) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(part, "foto.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build();
    }

    /** Another user with a complete profile; when likesMe, that user liked me already. */
    private int person(String email, String name, int photos, boolean likesMe) throws IOException {
        int id = h.signUp(email).getIdUsers();
        prefs().save("user_token", RestClient.get().loginEmail(email, AppHarness.PASSWORD, "android", "").execute().body().getHash());
        complete(name, photos);
        if (likesMe) {
            LikePutBody like = new LikePutBody();
            like.setLikeid(me.getIdUsers());
            assertTrue(RestClient.get().like(like).execute().isSuccessful());
        }
        prefs().save("user_token", myToken);
        return id;
    }

    /** From the launcher to the main screen, until the search card shows that name. */
    private ActivityController<MainActivity> openApp(String firstCard) {
        ActivityController<Activity> splash = h.launch(h.launcherIntent());
        ActivityController<MainActivity> main = h.follow(splash);
        waitFor(() -> shows(main.get(), firstCard));
        return main;
    }

    private static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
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

    @Test
    public void j9BrowseSuggestedProfilesWithPhotosGalleryAndUndo() throws IOException {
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
    public void j10LikeAndDislikeWithTheMatchPopupWhenTheOtherLikedFirst() throws IOException {
        person("elena@mail.example", "Elena Pérez", 0, false);
        person("diego@mail.example", "Diego Vidal", 0, true);
        ActivityController<MainActivity> main = openApp("Elena Pérez");
        MainActivity activity = main.get();

        click(activity, R.id.btn_dislike);
        waitFor(() -> shows(activity, "Diego Vidal"));
        click(activity, R.id.btn_like);
        waitFor(() -> shown(activity, MatchFragment.class) != null);
        MatchFragment popup = shown(activity, MatchFragment.class);
        clickText(popup.getView(), activity.getString(R.string.lay_keep_searching));
        waitFor(() -> shown(activity, MatchFragment.class) == null);
    }
}
