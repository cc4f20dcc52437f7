package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.picture;
import static com.daldaria.mobile.AppHarness.shownDialog;
import static com.daldaria.mobile.AppHarness.text;
import static com.daldaria.mobile.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ContactActivity;
import com.daldaria.mobile.activity.EditPhoneActivity;
import com.daldaria.mobile.activity.EditProfileActivity;
import com.daldaria.mobile.activity.ImagePickerActivity;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.fragment.FindLocationFragment;
import com.daldaria.mobile.fragment.ProfileFragment;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.widget.MenuButton;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/**
 * Jobs (own profile, its editor, photos, location, phone, night mode, invitations,
 * log-out, account deletion) from the launcher, signed in, against the stand-ins, each with one
 * harmless mistake its code checks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private AppHarness h;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws IOException {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    // ----- helpers -------------------------------------------------------------------------------

    /** Signs in Ana with a complete profile (birth date, description, picture). */
    private User signInComplete() throws IOException {
        return signInComplete("ana@mail.example");
    }

    private User signInComplete(String email) throws IOException {
        h.signIn(email);
        UserPutBody body = new UserPutBody();
        body.setBirthDate("1995-03-14");
        body.setDescription("Me gusta el mar");
        assertTrue(RestClient.get().updateProfile(body).execute().isSuccessful());
        assertTrue(RestClient.get().profilePicture(picture("profilepic")).execute().isSuccessful());
        return RestClient.get().getUserData().execute().body().getData();
    }

    /** From the launcher to the main screen, then a tap on the profile tab; waits for its load. */
    private ProfileFragment openProfileTab() {
        main = h.follow(h.launch(h.launcherIntent()));
        waitFor(AppController::getProfileUpdated);
        click((View) main.get().findViewById(R.id.ic_profile).getParent());
        assertEquals(2, main.get().getCurrentItem());
        return profile();
    }

    private ProfileFragment profile() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    private View inProfile(int id) {
        return profile().getView().findViewById(id);
    }

    /** Taps a row of a menu button's drop-down. */
    private void menu(int buttonId, int rowId) {
        MenuButton button = (MenuButton) inProfile(buttonId);
        click(button);
        click(button.getPopupWindow().getContentView().findViewById(rowId));
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the text shows in the view tree. */
    private static boolean shows(View root, String text) {
        return AppHarness.withText(root, text) != null;
    }

    private static boolean showsSnack(Activity activity, int res) {
        return shows(activity.getWindow().getDecorView(), activity.getString(res));
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }

    private ActivityController<EditProfileActivity> openEditor() {
        menu(R.id.btn_menu, R.id.btn_edit_profile);
        return h.follow(main);
    }

    // ----- jobs ----------------------------------------------------------------------------------

    /** The profile tab shows my data, and edit is ignored while a load runs. */
    @Test
    public void myProfileShowsWhatTheServerHolds() throws IOException {
        User me = signInComplete();
        ProfileFragment profile = openProfileTab();
        assertEquals(me.getFullname(), ((TextView) inProfile(R.id.full_name)).getText().toString());
        assertEquals(me.getPhoneNumber(), ((TextView) inProfile(R.id.tv_phone_number)).getText().toString());
        assertEquals(View.GONE, inProfile(R.id.btn_add).getVisibility());

        // Mistake: tapping edit while the pull-to-refresh load runs does nothing.
        MenuButton button = (MenuButton) inProfile(R.id.btn_menu);
        click(button);
        AppController.setProfileUpdated(false); // so the wait below is for this load's end
        profile.loadData();
        click(button.getPopupWindow().getContentView().findViewById(R.id.btn_edit_profile));
        Intent started;
        while ((started = shadowOf(h.app).getNextStartedActivity()) != null) {
            assertFalse(started.toString(), started.getComponent() != null
                    && EditProfileActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        waitFor(AppController::getProfileUpdated);
        openEditor();
    }

    /** Edit the profile and the search filters; the next suggestions follow them. */
    @Test
    public void editProfileAndFiltersRebuildTheSuggestions() throws Exception {
        User beto = other("beto@mail.example", "M", "1990-05-01");
        User carla = other("carla@mail.example", "F", "1990-05-01");
        signInComplete();
        openProfileTab();
        ActivityController<EditProfileActivity> edit = openEditor();
        EditProfileActivity screen = edit.get();
        assertEquals("Me gusta el mar", text(screen, R.id.description));

        // Mistake: an empty description is refused with a snackbar.
        AppHarness.type(screen, R.id.description, "");
        AppHarness.click(screen, R.id.btn_save);
        assertTrue(showsSnack(screen, R.string.error_description_empty));
        assertFalse(screen.isFinishing());

        // Changes count once the form has settled (3 s after it opened).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppHarness.type(screen, R.id.description, "Busco alguien con quien bailar");
        select(screen.findViewById(R.id.gender), 2);
        select(screen.findViewById(R.id.age_min), 30 - 18);
        select(screen.findViewById(R.id.age_max), 40 - 18);
        ((SeekBar) screen.findViewById(R.id.seek_bar)).setProgress(250);
        AppHarness.click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        AppHarness.back(edit, main);

        assertEquals("Busco alguien con quien bailar", RestClient.get().getUserData().execute().body().getData().getDescription());
        assertEquals(250, RestClient.get().getInterestData().execute().body().getInterest().get(0).getDistance());
        waitFor(() -> AppController.getSearchResults().getValue() != null);
        assertTrue(AppController.getSearchResults().getValue().contains(beto.getIdUsers()));
        assertFalse(AppController.getSearchResults().getValue().contains(carla.getIdUsers()));
        waitFor(() -> shows(profile().getView(), main.get().getString(R.string.x_y_a_os, 30, 40))); // the interest loads after the profile
    }

    /** Another active account with a gender and birth date; the session stays with who signs in later. */
    private User other(String email, String gender, String birth) throws IOException {
        User user = h.signUp(email);
        Prefs prefs = Prefs.with(h.app);
        prefs.save("user_token", AppHarness.loginHash(email));
        UserPutBody body = new UserPutBody();
        body.setGender(gender);
        body.setBirthDate(birth);
        assertTrue(RestClient.get().updateProfile(body).execute().isSuccessful());
        prefs.save("user_token", "");
        return user;
    }

    /** Add two gallery photos through ImagePickerActivity, then delete the first; slot 0 cannot be deleted. */
    @Test
    public void addAndDeleteAPhoto() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signInComplete();
        openProfileTab();
        ActivityController<EditProfileActivity> edit = openEditor();
        RecyclerView grid = edit.get().findViewById(R.id.recycler_view_images);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);

        // Mistake: the delete mark on the profile picture (slot 0) does nothing.
        edit.get().onDelete(null, 0);
        assertNull(ShadowDialog.getLatestDialog());

        click(((ViewGroup) grid.getChildAt(1)).getChildAt(3));
        pickFromGallery(edit, new byte[]{9, 8, 7});
        waitFor(() -> Prefs.with(h.app).getObject("own_images", Image[].class).length == 1);
        click(((ViewGroup) grid.getChildAt(2)).getChildAt(3));
        pickFromGallery(edit, new byte[]{6, 5, 4});
        waitFor(() -> Prefs.with(h.app).getObject("own_images", Image[].class).length == 2);
        Image[] uploaded = Prefs.with(h.app).getObject("own_images", Image[].class);
        assertEquals(2, RestClient.get().getOwnImages().execute().body().size());

        // The first photo (slot 1) goes; the second stays, on the server and in the editor's cache.
        edit.get().onDelete(uploaded[0], 1);
        click(shownDialog().findViewById(R.id.button_accept));
        waitFor(() -> Prefs.with(h.app).getObject("own_images", Image[].class).length == 1);
        assertEquals(uploaded[1].getName(), Prefs.with(h.app).getObject("own_images", Image[].class)[0].getName());
        assertEquals(1, RestClient.get().getOwnImages().execute().body().size());
    }

    /** Chooses the gallery in the picker dialog and picks a photo with these bytes there. */
    private void pickFromGallery(ActivityController<EditProfileActivity> edit, byte[] photo) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ImagePickerActivity> picker = h.follow(edit);
        Intent pick = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(h.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        shadowOf(picker.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        AppHarness.back(picker, edit);
    }

    /** A refused profile picture shows the server's reason, not a generic error. */
    @Test
    public void refusedProfilePictureShowsTheReason() throws IOException {
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signInComplete();
        openProfileTab();
        ActivityController<EditProfileActivity> edit = openEditor();
        edit.get().onAdd(0);
        pickFromGallery(edit, new byte[0]);
        waitFor(() -> dialogShows(edit.get().getString(R.string.general_error, "Falta la imagen")));
    }

    /** Set the place by search (manually), then let the device's location set it. */
    @Test
    public void setMyLocationBySearchAndAutomatically() throws Exception {
        signInComplete();
        openProfileTab();
        ActivityController<EditProfileActivity> edit = openEditor();
        AppHarness.click(edit.get(), R.id.manual_location_row);
        DialogFragment find = (DialogFragment) edit.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindLocationFragment).findFirst().get();
        Dialog dialog = find.getDialog();
        // Mistake: fewer than 4 letters.
        ((TextView) dialog.findViewById(R.id.text_search)).setText("Hab");
        click(dialog.findViewById(R.id.btn_accept));
        assertTrue(showsSnack(edit.get(), R.string.error_debe_ingresar_4_o_omas_letras));

        // Mistake: a place only searched, then other text accepted: the accepted text is saved.
        ((TextView) dialog.findViewById(R.id.text_search)).setText("Santiago");
        click(dialog.findViewById(R.id.btn_search));
        waitFor(() -> ((TextView) dialog.findViewById(R.id.text_result)).getText().toString().contains("Santiago"));
        ((TextView) dialog.findViewById(R.id.text_search)).setText("Habana");
        click(dialog.findViewById(R.id.btn_accept));
        waitFor(() -> !find.isAdded());
        assertFalse(Prefs.with(h.app).getBoolean("auto_location", true));
        assertEquals("La Habana", RestClient.get().getUserData().execute().body().getData().getGeoCity());

        // Automatic: back to automatic, and the device reports a fix in Santiago de Cuba.
        AppHarness.click(edit.get(), R.id.auto_location_row);
        assertTrue(Prefs.with(h.app).getBoolean("auto_location", false));
        // Mistake: only the approximate place allowed: the app asks once, not again and again.
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        main.get().updateLocation();
        Object asked = shadowOf(main.get()).getLastRequestedPermission();
        main.get().onRequestPermissionsResult(MainActivity.PERMISSION_ID, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        org.junit.Assert.assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) h.app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.get().updateLocation();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(20.02);
        fix.setLongitude(-75.82);
        ((LocationCallback) ReflectionHelpers.getField(main.get(), "mLocationCallback")).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        waitFor(() -> main.get().getLocation() != null);
        assertEquals("Santiago de Cuba", RestClient.get().getUserData().execute().body().getData().getGeoCity());
    }

    /** Change my phone number with the SMS code from the outbox. */
    @Test
    public void addMyPhoneWithTheSmsCode() throws IOException {
        signInComplete();
        openProfileTab();
        menu(R.id.btn_phone_menu, R.id.btn_edit_profile);
        ActivityController<EditPhoneActivity> phone = h.follow(main);
        EditPhoneActivity screen = phone.get();
        TextView number = screen.findViewById(R.id.phone_edit);
        // No SIM country: the field lists countries as typed, as wide as the form; the list opened
        // from the flag takes the country by name.
        assertTrue(((android.widget.AutoCompleteTextView) number).getDropDownWidth() > 0);
        assertTrue(((View) screen.findViewById(R.id.flag).getParent()).performClick());
        number.setText("Cuba");
        shadowOf(Looper.getMainLooper()).idle();

        // Mistake: send with no number.
        number.setText("");
        AppHarness.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.send));
        assertTrue(dialogShows(screen.getString(R.string.error_empty_phone)));
        shownDialog().dismiss();

        number.setText("55512345");
        AppHarness.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.send));
        waitFor(() -> h.backend.lastCode("5355512345") != null);
        AppHarness.type(screen, R.id.text_input, h.backend.lastCode("5355512345"));
        waitFor(() -> dialogShows(screen.getString(R.string.phone_number_updated)));
        shownDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.back(phone, main);
        assertEquals("5355512345", ((TextView) inProfile(R.id.tv_phone_number)).getText().toString());
        assertEquals("5355512345", RestClient.get().getUserData().execute().body().getData().getPhoneNumber());
    }

    /** Remove my phone number; cancel first leaves it. */
    @Test
    public void removeMyPhone() throws IOException {
        User me = signInComplete();
        openProfileTab();
        menu(R.id.btn_phone_menu, R.id.btn_rem_chat);
        // Mistake: cancel keeps the number.
        click(shownDialog().findViewById(R.id.button_cancel));
        assertEquals(me.getPhoneNumber(), RestClient.get().getUserData().execute().body().getData().getPhoneNumber());

        menu(R.id.btn_phone_menu, R.id.btn_rem_chat);
        click(shownDialog().findViewById(R.id.button_accept));
        waitFor(() -> shows(profile().getView(), main.get().getString(R.string.no_phone_number)));
        assertNull(RestClient.get().getUserData().execute().body().getData().getPhoneNumber());
        assertEquals(View.VISIBLE, inProfile(R.id.btn_add).getVisibility());
    }

    /** Night mode from the profile switch, then the schedule in the editor. */
    @Test
    public void nightModeAndItsSchedule() throws IOException {
        signInComplete();
        // The default mode follows the schedule, so the switch would start on at night: start off.
        Prefs.with(h.app).save("KEY_NIGHT_MODE_SELECTED", 0);
        openProfileTab();
        MainActivity before = main.get();
        click(inProfile(R.id.nightMode));
        assertEquals(3, Prefs.with(h.app).getInt("KEY_NIGHT_MODE_SELECTED", 0));
        assertTrue(com.daldaria.mobile.activity.BaseActivity.isNigthModeEnabled(Prefs.with(h.app), h.app));

        ActivityController<EditProfileActivity> edit = openEditor();
        Spinner mode = edit.get().findViewById(R.id.nightMode);
        assertEquals(3, mode.getSelectedItemPosition());
        // Mistake: picking the mode already stored changes nothing.
        select(mode, 3);
        assertNull(shadowOf(edit.get()).getResultIntent());
        select(mode, 2);
        assertEquals(2, Prefs.with(h.app).getInt("KEY_NIGHT_MODE_SELECTED", 0));
        pickTime(edit.get(), R.id.hour_min_field, 6, 30);
        assertEquals(390, Prefs.with(h.app).getInt("NIGHTMODE_START", 0));
        assertTrue(shadowOf(edit.get()).getResultIntent().getBooleanExtra("BROADCAST_UPDATE_THEME", false));

        // Noon and midnight on the 12-hour clock, in the editor and in the profile tab of the app
        // started again from the launcher.
        pickTime(edit.get(), R.id.hour_min_field, 12, 30);
        pickTime(edit.get(), R.id.hour_max_field, 0, 15);
        assertEquals("12:30 p.m.", text(edit.get(), R.id.hour_min_field));
        assertEquals("12:15 a.m.", text(edit.get(), R.id.hour_max_field));
        openProfileTab();
        assertEquals("12:30 p.m.", ((TextView) inProfile(R.id.hour_min_field)).getText().toString());
        assertEquals("12:15 a.m.", ((TextView) inProfile(R.id.hour_max_field)).getText().toString());
    }

    /** Taps a time field of the editor and sets that time in the picker it opens. */
    private static void pickTime(Activity screen, int field, int hour, int minute) {
        AppHarness.click(screen, field);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(android.app.TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Invite two phone contacts read from the device's contacts, once the permission is granted. */
    @Test
    public void inviteContacts() throws IOException {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        signInComplete();
        openProfileTab();
        click(inProfile(R.id.btn_invite));
        click(shownDialog().findViewById(R.id.btn_invite));
        ActivityController<ContactActivity> contacts = h.follow(main);
        // READ_CONTACTS is asked on Dexter's screen, which Android finds through the manifest
        // alone (checked before the harness builds it: Robolectric registers what it builds); the
        // user grants it there and comes back to the contacts.
        assertNotNull(h.app.getPackageManager().resolveActivity(shadowOf(h.app).peekNextStartedActivity(), 0));
        ActivityController<DexterActivity> ask = h.follow(contacts);
        ShadowActivity.PermissionsRequest request = shadowOf(ask.get()).getLastRequestedPermission();
        shadowOf(h.app).grantPermissions(request.requestedPermissions);
        ask.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(ask.get()::isFinishing);
        ask.pause();
        contacts.restart().resume();
        ask.stop().destroy();
        ContactActivity screen = contacts.get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> list.getAdapter().getItemCount() == 4); // Beto once; Dani and Eva both
        // Mistake: invite with nobody picked.
        AppHarness.click(screen, R.id.btn_invite);
        assertTrue(showsSnack(screen, R.string.error_pick_contact_empty));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        AppHarness.click(screen, R.id.btn_invite);
        waitFor(screen::isFinishing);
        AppHarness.back(contacts, main);
        assertEquals(2, h.backend.outbox().stream().filter(m -> "invitation".equals(m.get("kind"))).count());
    }

    /** The device's contacts: Beto twice under one number, Carla, and two numbers not normalized. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Beto", "+53 5551 0001", "+5355510001", null});
            cursor.addRow(new Object[]{"Beto (trabajo)", "55510001", "+5355510001", null});
            cursor.addRow(new Object[]{"Carla", "+53 5551 0002", "+5355510002", null});
            cursor.addRow(new Object[]{"Dani", "+53 5551 0003", null, null});
            cursor.addRow(new Object[]{"Eva", "+53 5551 0004", null, null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Log out (cancel first), and the forced log-out after a 401. */
    @Test
    public void logOutAndForcedLogOut() throws IOException {
        signInComplete();
        openProfileTab();
        click(inProfile(R.id.btn_close_session));
        // Mistake: cancel keeps the session.
        click(shownDialog().findViewById(R.id.button_cancel));
        assertTrue(Prefs.with(h.app).getBoolean("isLogged", false));

        click(inProfile(R.id.btn_close_session));
        click(shownDialog().findViewById(R.id.button_accept));
        waitFor(() -> !Prefs.with(h.app).getBoolean("isLogged", false));
        ActivityController<Activity> splash = h.follow(main);
        assertEquals(LoginActivity.class, h.follow(splash).get().getClass());

        // Forced: the session hash stops being valid; the next call's 401 logs out.
        signInComplete("bea@mail.example");
        openProfileTab();
        Prefs.with(h.app).save("user_token", "caducado");
        profile().loadData();
        waitFor(() -> dialogShows(main.get().getString(R.string.error_invalid_token)));
        shownDialog().dismiss();
        waitFor(() -> Prefs.with(h.app).getObject("user", User.class) == null);
        assertEquals(LoginActivity.class, h.follow(h.follow(main)).get().getClass());
    }

    /** Delete my account from the editor; "cancel" first leaves it. */
    @Test
    public void deleteMyAccount() throws IOException {
        signInComplete();
        openProfileTab();
        ActivityController<EditProfileActivity> edit = openEditor();
        AppHarness.click(edit.get(), R.id.button_cancel);
        // Mistake: the dialog's left "cancel" keeps the account.
        click(shownDialog().findViewById(R.id.left));
        assertTrue(RestClient.get().getUserData().execute().isSuccessful());

        AppHarness.click(edit.get(), R.id.button_cancel);
        click(shownDialog().findViewById(R.id.button_cancel));
        ActivityController<Activity> splash = h.follow(edit);
        assertEquals(LoginActivity.class, h.follow(splash).get().getClass());
        assertEquals(406, RestClient.get().loginEmail("ana@mail.example", AppHarness.PASSWORD, "android", "").execute().code());
    }
}
