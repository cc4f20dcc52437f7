package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.PASSWORD;
import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.type;
import static com.daldaria.mobile.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.EditProfileActivity;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.TutorialActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.Prefs;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * Jobs (launch and update prompt, sign-up, verification, sign-in, Facebook, password
 * recovery, terms, tutorial) run from the launcher through the real screens against the
 * stand-ins, each with one harmless mistake; then the status and error-body paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Created anew by setUp for each test and stopped by tearDown.
     */
    private AppHarness h;
    /**
     * Preferences of the harness's application: tests both seed flags before a launch and read
     * what the screens stored.
     */
    private Prefs prefs;
    /** The login screen that openLogin opened. */
    private ActivityController<Activity> loginScreen;

    /** The stand-ins (and the chat host's trust) before the app's own start-up. */
    @BeforeClass
    public static void servers() throws IOException {
        // Runs once for the class, before Robolectric creates the Application for the first test.
        AppHarness.startServers();
    }

    @Before
    public void setUp() throws IOException {
        h = AppHarness.start();
        prefs = Prefs.with(h.app);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    // ----- jobs ----------------------------------------------------------------------------------

    @Test
    public void launchRoutesAndPromptsForUpdates() throws IOException {
        // An account with a complete profile, so the launch is expected to end on MainActivity
        // rather than the tutorial or the profile editor.
        h.signIn("ana@mail.example");
        h.completeProfile("ana@mail.example");
        prefs.save("update", "2700:FORCED"); // a flag left by an older version: ignored
        // A newer version that is not required: Main is expected to store an OPTIONAL flag and
        // stay open.
        h.backend.setVersions("2.9.0", "2.0.0");
        ActivityController<Activity> main = h.follow(h.launch(h.launcherIntent()));
        assertEquals(MainActivity.class, main.get().getClass());
        // The stale FORCED value is replaced by Main's own result; the next line confirms it did
        // not make Main finish.
        waitFor(() -> "2800:OPTIONAL".equals(prefs.getString("update", "")));
        assertFalse(main.get().isFinishing());

        // A second launch with the optional flag stored: Splash shows the update panel instead of
        // moving on.
        ActivityController<Activity> splash = h.launch(h.launcherIntent());
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.lay_update).getVisibility());
        click(splash.get(), R.id.button_later);
        assertEquals(MainActivity.class, h.follow(splash).get().getClass());
        // Later stores the postponement time in DELAY_UPDATE, which storedUpdateFlagRules then
        // measures days from.
        assertTrue(prefs.getLong("DELAY_UPDATE", 0L) > 0);

        // Postponed: the next launch goes straight on; Main then learns the update is forced.
        h.backend.setVersions("3.0.0", "2.9.0");
        // The recent postponement lets Splash go straight to Main; following Main then yields the
        // Splash it reopens for the forced update.
        main = h.follow(h.launch(h.launcherIntent()));
        splash = h.follow(main);
        assertTrue(main.get().isFinishing());
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.lay_update).getVisibility());
        // A forced update hides Later, leaving only the update button.
        assertEquals(View.GONE, splash.get().findViewById(R.id.button_later).getVisibility());
        click(splash.get(), R.id.button_update);
        // The update button starts a view Intent for the app's store page and finishes Splash.
        Intent store = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.daldaria.mobile", store.getDataString());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void signUpWithPhoneEmailAndPassword() {
        // openLogin: a new user lands on LoginActivity, kept in loginScreen for later follows.
        LoginActivity login = openLogin();
        clickText(login, login.getString(R.string.registrarme));
        click(login, R.id.male);
        // No SIM country: the field lists countries as typed, as wide as the form.
        assertTrue(((AutoCompleteTextView) login.findViewById(R.id.phone_edit)).getDropDownWidth() > 0);
        // The list opened from the flag takes a country typed by name.
        assertTrue(((View) login.findViewById(R.id.flag).getParent()).performClick());
        // Typing a country name picks it; the digits typed next go after its prefix.
        type(login, R.id.phone_edit, "Cuba");
        type(login, R.id.phone_edit, "51234567");
        type(login, R.id.name, "Laura Pérez");
        type(login, R.id.email, "laura@mail.example");
        type(login, R.id.password, "secreto1");
        type(login, R.id.repeat_password, "secreto2");
        click(login, R.id.btn_sign_up);
        // Mismatched passwords are refused on the screen; no code is on record for the email, so
        // no request reached the backend.
        assertTrue(shows(login, login.getString(R.string.error_empty_password_mismatch)));
        assertNull(h.backend.lastCode("laura@mail.example"));

        type(login, R.id.repeat_password, "secreto1");
        click(login, R.id.btn_sign_up);
        // The code form replaces the sign-up form once the request succeeds.
        waitFor(() -> login.findViewById(R.id.digit1) != null);
        // The code is filed under the full number: prefix 53 (Cuba) plus the typed digits, "53" +
        // "51234567" = "5351234567".
        assertNotNull(h.backend.lastCode("5351234567"));
        assertTrue(prefs.getBoolean("verification_code", false));
    }

    @Test
    public void verifyTheAccountWithTheCodeAndResendIt() throws IOException {
        // Signed up, then the app was closed before the code came.
        User user = new User();
        user.setFullname("Laura Pérez");
        user.setGender("F");
        user.setEmail("laura@mail.example");
        user.setPhoneNumber("5351234567");
        user.setPassword(PASSWORD);
        // Registered straight through the API; the stored copy gets the password set again before
        // being saved.
        User created = RestClient.get().createEmail(user).execute().body().getData();
        created.setPassword(PASSWORD);
        // With verification_code true and the user stored, opening the login screen goes to the
        // code form for that account.
        prefs.save("verification_code", true);
        prefs.save("user", created);

        LoginActivity login = openLogin();
        // The code on record once the login screen is up; the wrong one is derived from it below.
        String first = h.backend.lastCode("laura@mail.example");
        // The SMS permissions are asked for; BROADCAST_SMS is never granted, and the job goes on.
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.BROADCAST_SMS"));
        assertEquals(PackageManager.PERMISSION_DENIED, login.checkSelfPermission("android.permission.BROADCAST_SMS"));

        // Whichever of 1111 and 2222 differs from the sent code, so the mistake is certain.
        type(login, R.id.text_input, first.equals("1111") ? "2222" : "1111");
        waitFor(() -> shows(login, login.getString(R.string.error_codigo_incorrecto)));

        // Resend starts disabled; idleFor advances the main looper five minutes so its delayed
        // tasks, including the one re-enabling the button, run.
        assertFalse(login.findViewById(R.id.btn_resend).isEnabled()); // 5 minutes to wait
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Outbox size taken before the click, so the wait ends only when a new message goes out.
        int sent = h.backend.outbox().size();
        click(login, R.id.btn_resend);
        waitFor(() -> h.backend.outbox().size() > sent);

        // The newest code completes verification: the tutorial opens and a token is stored.
        type(login, R.id.text_input, h.backend.lastCode("laura@mail.example"));
        assertEquals(TutorialActivity.class, h.follow(loginScreen).get().getClass());
        assertFalse(prefs.getString("user_token", "").isEmpty());
    }

    @Test
    public void signInByEmailOrPhoneThenToMain() throws IOException {
        // completeProfile makes this sign-in end on MainActivity.
        User ana = h.signUp("ana@mail.example");
        h.completeProfile("ana@mail.example");
        LoginActivity login = openLogin();
        // In the mode row, child 1 is sign-in by email and child 0 by phone.
        loginModes(login).getChildAt(1).performClick(); // by email
        // An incomplete address is refused with the invalid-mail message.
        type(login, R.id.email, "ana@mail");
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_sign_in);
        assertTrue(shows(login, login.getString(R.string.error_invalid_mail)));

        loginModes(login).getChildAt(0).performClick(); // by phone after all
        // No SIM country: the flag opens the country list, which stays open until a row is
        // tapped; the row sets its code.
        AutoCompleteTextView phone = login.findViewById(R.id.phone_edit);
        assertTrue(phone.getDropDownWidth() > 0);
        assertTrue(((View) login.findViewById(R.id.flag).getParent()).performClick());
        // The condition is never true, so this only lets 500 ms pass; the list must still be open
        // afterwards.
        AppHarness.waitUntil(() -> false, 500);
        assertTrue(phone.isPopupShowing());
        // Tapping a row closes the list and sets the prefix to its code.
        tapCountry(login, "+51 Perú");
        assertFalse(phone.isPopupShowing());
        assertEquals("+51", AppHarness.text(login, R.id.prefix));
        assertTrue(((View) login.findViewById(R.id.flag).getParent()).performClick());
        // A country typed by name keeps its prefix (+53) after the list closes.
        type(login, R.id.phone_edit, "Cuba"); // typed by name, it stays when the list closes
        assertEquals("+53", AppHarness.text(login, R.id.prefix));
        // substring(2) drops the two leading digits of the stored number, the country code the +53
        // prefix already supplies; e.g. "5351234567" becomes "51234567".
        type(login, R.id.phone_edit, ana.getPhoneNumber().substring(2));
        click(login, R.id.btn_sign_in);
        assertEquals(MainActivity.class, h.follow(loginScreen).get().getClass());
        assertTrue(prefs.getBoolean("profile_complete", false));
        assertTrue(prefs.getBoolean("isLogged", false));
    }

    @Test
    public void signUpAndInWithFacebook() throws IOException {
        AppHarness.graph().addUser("fb-token-marta", "10001", "Marta Díaz", "marta@mail.example");
        shadowOf(h.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        LoginActivity login = openLogin();
        click(login, R.id.btn_sign_in_facebook);
        // The SDK opens its login screen; it answers as it would after the user logged in.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        LoginClient.Request request = facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token carries the request's own application id and permissions and comes back as the
        // SDK's result extra, as after a real login.
        AccessToken token = new AccessToken("fb-token-marta", request.getApplicationId(), "10001",
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));

        // New here: the Graph profile is read and a gender is asked for; Register without one
        // asks again.
        waitFor(() -> dialogWith(R.id.male) != null);
        // Register with no gender chosen replaces the dialog; the wait compares identity so a
        // second dialog, not the first, is found.
        Dialog first = dialogWith(R.id.male);
        first.findViewById(R.id.button).performClick();
        waitFor(() -> dialogWith(R.id.male) != null && dialogWith(R.id.male) != first);
        Dialog second = dialogWith(R.id.male);
        second.findViewById(R.id.female).performClick();
        second.findViewById(R.id.button).performClick();
        assertEquals(TutorialActivity.class, h.follow(loginScreen).get().getClass());
        User me = new User();
        me.setFacebookId("10001");
        // The Facebook id is now registered, so a direct login with it is answered 200.
        assertEquals(200, RestClient.get().loginFacebook(me).execute().code());
    }

    @Test
    public void recoverAForgottenPassword() throws IOException {
        User ana = h.signUp("ana@mail.example");
        LoginActivity login = openLogin();
        // textView2 opens password recovery.
        click(login, R.id.textView2);
        assertTrue(((View) login.findViewById(R.id.flag).getParent()).performClick());
        type(login, R.id.phone_edit, "Cuba");
        type(login, R.id.phone_edit, ana.getPhoneNumber().substring(2));
        click(login, R.id.btn_sign_up3);
        // The new-password fields appear once the recovery code has been sent.
        waitFor(() -> login.findViewById(R.id.password2) != null);
        type(login, R.id.text_input, h.backend.lastCode(ana.getPhoneNumber()));
        type(login, R.id.password2, "nueva123");
        type(login, R.id.repeat_password2, "nueva124");
        click(login, R.id.btn_sign_up2);
        assertTrue(shows(login, login.getString(R.string.error_empty_password_mismatch)));

        type(login, R.id.repeat_password2, "nueva123");
        click(login, R.id.btn_sign_up2);
        // A dialog confirms the change; its button signs in and leads to the tutorial.
        waitFor(() -> dialogWith(R.id.button) != null);
        dialogWith(R.id.button).findViewById(R.id.button).performClick();
        assertEquals(TutorialActivity.class, h.follow(loginScreen).get().getClass());
        // waitUntil reports whether the condition became true within 2 s; any further started
        // activity would mean a second sign-in.
        assertFalse("signed in twice: a second tutorial",
                AppHarness.waitUntil(() -> shadowOf(h.app).peekNextStartedActivity() != null, 2_000));
        // The old password is refused with 400 after the change.
        assertEquals(400, RestClient.get().loginEmail("ana@mail.example", PASSWORD, "android", "").execute().code());
    }

    /** Taps the row of the open country list that shows the text. */
    private static void tapCountry(Activity activity, String row) {
        // The views added to the activity's window manager, in the order they were added; the last
        // is the country list's popup.
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews();
        ListView list = AppHarness.first(windows.get(windows.size() - 1), ListView.class);
        // Scrolled to the row first ("51 Perú PE" shows as "+51 Perú"), as a finger would.
        for (int i = 0; i < list.getCount(); i++) {
            String line = (String) list.getItemAtPosition(i);
            // Items read like "51 Perú PE": cutting at the last space and adding "+" gives "+51
            // Perú" to compare with the row text.
            if (row.equals("+" + line.substring(0, line.lastIndexOf(' ')))) {
                // Scrolling to the row gives it a view, which withText below needs.
                list.setSelection(i);
            }
        }
        // Lets 100 ms pass so the list lays out the selected rows before they are searched.
        AppHarness.waitUntil(() -> false, 100);
        View view = AppHarness.withText(list, row);
        assertTrue(list.performItemClick(view, list.getPositionForView(view), 0));
        // Runs what the item click posted, so the list is closed before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void termsOpenInTheBrowser() {
        LoginActivity login = openLogin();
        click(login, R.id.terms_conditions);
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Terms open as an ACTION_VIEW intent on the site's terms page.
        assertEquals("https://www.app.example/terms-and-conditions/", browser.getDataString());
    }

    @Test
    public void tutorialThenTheProfileEditor() throws IOException {
        // Signed in without completeProfile: Main later sends the user on to the profile editor.
        h.signIn("ana@mail.example"); // profile not complete: sign-in opens the tutorial
        ActivityController<TutorialActivity> tutorial = h.launch(TutorialActivity.class);
        ViewPager pager = tutorial.get().findViewById(R.id.view_pager);
        // Child 0 of the bar is the previous button; on page 0 it leaves the pager where it is.
        View previous = ((ViewGroup) tutorial.get().findViewById(R.id.tutorial_bar)).getChildAt(0);
        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        // Two nexts reach page 2, then previous returns to page 1.
        click(tutorial.get(), R.id.next);
        click(tutorial.get(), R.id.next);
        previous.performClick();
        assertEquals(1, pager.getCurrentItem());
        click(tutorial.get(), R.id.next);
        // Page 2 is the last here, so this next leaves the tutorial for Main.
        click(tutorial.get(), R.id.next); // on the last page: leaves
        ActivityController<Activity> main = h.follow(tutorial);
        assertEquals(MainActivity.class, main.get().getClass());
        assertTrue(tutorial.get().isFinishing());
        // With the profile incomplete, Main opens EditProfileActivity next.
        assertEquals(EditProfileActivity.class, h.follow(main).get().getClass());
    }

    // ----- rules and error paths -----------------------------------------------------------------

    @Test
    public void storedUpdateFlagRules() {
        // Each row holds a stored update flag and a DELAY_UPDATE time in milliseconds.
        String[][] cases = {
                {"2800", "0"},                                        // malformed: starts normally
                {"2800:OPTIONAL", String.valueOf(daysAgo(3))},        // postponed 3 days ago: no
                {"2800:OPTIONAL", String.valueOf(daysAgo(4))},        // 4 days ago: prompt again
        };
        int[] shown = {View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < cases.length; i++) {
            prefs.save("update", cases[i][0]);
            // DELAY_UPDATE is stored as a long, parsed from the row's text.
            prefs.save("DELAY_UPDATE", Long.parseLong(cases[i][1]));
            ActivityController<Activity> splash = h.launch(h.launcherIntent());
            assertEquals(cases[i][0] + " " + i, shown[i], splash.get().findViewById(R.id.lay_update).getVisibility());
            // With the panel hidden, Splash goes on to login because nobody is signed in.
            if (shown[i] == View.GONE) {
                assertEquals(LoginActivity.class, h.follow(splash).get().getClass());
            }
        }
    }

    @Test
    public void signInAndRecoveryStatuses() throws IOException {
        h.signUp("ana@mail.example");
        LoginActivity login = openLogin();
        loginModes(login).getChildAt(1).performClick();
        type(login, R.id.email, "ana@mail.example");
        type(login, R.id.password, "otra-clave");
        // A 500 ms delay lets the test leave for the sign-up form before the 400 arrives; the
        // error must still show.
        h.backend.delay("/auth/login", 500);
        assertTrue(login.findViewById(R.id.btn_sign_in).performClick()); // 400: wrong password,
        clickText(login, login.getString(R.string.registrarme));          // answered after I left
        waitFor(() -> shows(login, login.getString(R.string.error_authentication)));
        // Dismissed so later dialogWith searches find only new dialogs.
        dialogWith(R.id.button).dismiss();
        clickText(login, "¿Ya tienes cuenta? Ingresar");
        loginModes(login).getChildAt(1).performClick();
        type(login, R.id.password, "otra-clave");
        // Delay 0 restores immediate answers for the rest of the test.
        h.backend.delay("/auth/login", 0);

        type(login, R.id.email, "nadie@mail.example");
        // An unknown address is answered 406, and a dialog offers to register.
        click(login, R.id.btn_sign_in);                      // 406: offers to register
        waitFor(() -> dialogWith(R.id.button_accept) != null);
        dialogWith(R.id.button_accept).findViewById(R.id.button_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting switches to the sign-up form, recognised by its repeat-password field.
        assertNotNull(login.findViewById(R.id.repeat_password));

        clickText(login, "¿Ya tienes cuenta? Ingresar");
        click(login, R.id.textView2);
        // Recovery for an unknown account: 406 offers to register too.
        type(login, R.id.phone_edit, "Cuba");
        type(login, R.id.phone_edit, "59999999");
        click(login, R.id.btn_sign_up3);
        // The accept dialog and the not-registered title must both be showing.
        waitFor(() -> dialogWith(R.id.button_accept) != null && shows(login, login.getString(R.string.error_not_registered_title)));
    }

    @Test
    public void signUpErrorBodies() throws IOException {
        User ana = h.signUp("ana@mail.example");
        LoginActivity login = openLogin();
        clickText(login, login.getString(R.string.registrarme));
        click(login, R.id.female);
        type(login, R.id.phone_edit, "Cuba");
        // Four digits are too short for the backend: the 422 body's message is placed into the
        // general error text.
        type(login, R.id.phone_edit, "5123");                 // too short for the backend: 422
        type(login, R.id.name, "Laura Pérez");
        type(login, R.id.email, "laura@mail.example");
        type(login, R.id.password, PASSWORD);
        type(login, R.id.repeat_password, PASSWORD);
        click(login, R.id.btn_sign_up);
        // The message from the error body is formatted into general_error, as the screen is
        // expected to show it.
        waitFor(() -> shows(login, login.getString(R.string.general_error, "Teléfono no válido")));
        dialogWith(R.id.button).dismiss();

        // The existing account's number: the backend answers 409.
        type(login, R.id.phone_edit, ana.getPhoneNumber().substring(2)); // 409: exists
        click(login, R.id.btn_sign_up);
        waitFor(() -> shows(login, login.getString(R.string.error_account_exist_title)));
        // The account-exists dialog's button leads to the sign-in form.
        dialogWith(R.id.button).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.btn_sign_in));

        // A slow 409 answer comes after the user left for the sign-in screen: it still shows.
        h.backend.delay("/auth/register", 500);
        // /auth/register was delayed 500 ms, so the 409 arrives after the user has moved to
        // sign-in.
        clickText(login, login.getString(R.string.registrarme));
        click(login, R.id.female);
        type(login, R.id.phone_edit, "Cuba");
        type(login, R.id.phone_edit, ana.getPhoneNumber().substring(2));
        type(login, R.id.name, "Laura Pérez");
        type(login, R.id.email, "laura@mail.example");
        type(login, R.id.password, PASSWORD);
        type(login, R.id.repeat_password, PASSWORD);
        assertTrue(login.findViewById(R.id.btn_sign_up).performClick());
        clickText(login, "¿Ya tienes cuenta? Ingresar");
        waitFor(() -> shows(login, login.getString(R.string.error_account_exist_title)));
    }

    // ----- helpers -------------------------------------------------------------------------------

    /** From the launcher to the login screen (a new user). */
    private LoginActivity openLogin() {
        // Kept in loginScreen so tests can follow it to the screen sign-in opens.
        loginScreen = h.follow(h.launch(h.launcherIntent()));
        return (LoginActivity) loginScreen.get();
    }

    /** The row with the by-phone and by-email icons of the sign-in screen. */
    private static ViewGroup loginModes(Activity login) {
        // The first child of the parent of R.id.lay holds the mode icons.
        return (ViewGroup) ((ViewGroup) login.findViewById(R.id.lay).getParent()).getChildAt(0);
    }

    private static long daysAgo(int days) {
        // An extra hour past whole days: daysAgo(3) is now minus 73 hours.
        return System.currentTimeMillis() - Duration.ofDays(days).plusHours(1).toMillis();
    }

    /** Whether a text shows on the screen or in a dialog over it. */
    private static boolean shows(Activity activity, String text) {
        // The activity's own views are searched first, then each dialog still showing.
        if (find(activity.getWindow().getDecorView(), text) != null) return true;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    private static void clickText(Activity activity, String text) {
        AppHarness.clickText(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A hidden view and its whole subtree are skipped, so hidden text never counts.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches on contains, so a formatted message holding the text is found.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last shown dialog holding a view with that id. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Each match overwrites the last, so the latest shown dialog with the id wins.
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }
}
