package com.daldaria.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.LoginEmail;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.Prefs;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import chatserver.ChatServer;
import covid.CovidServer;
import graph.GraphServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Shared test harness: brings up the stand-ins and points the app at them, makes signed-in users
 * the way the app's sign-in does, starts activities and follows the screens they open, and waits
 * on the main looper for the HTTP callbacks. One per test: {@link #start()} in @Before,
 * {@link #stop()} in @After.
 */
public final class AppHarness {
    /** Password of every account the harness makes. */
    public static final String PASSWORD = "secreto1";
    private static final long TIMEOUT_MS = 10_000;
    private static final long STEP_MS = 20;
    private static int phones = 51000000;

    public final Backend backend;
    public final HttpServer covid;
    public final Application app;
    /** The screens this test opened (see stop). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private AppHarness(Backend backend, HttpServer covid) {
        this.backend = backend;
        this.covid = covid;
        this.app = RuntimeEnvironment.getApplication();
    }

    private static Backend startedBackend;
    private static HttpServer startedCovid;

    /**
     * Starts the backend and COVID stand-ins (and the chat servers' hook) and points the app at
     * them. {@link #start()} does it when it was not done yet; call it from @BeforeClass where
     * the app's own start-up (AppController) must already reach them.
     */
    public static void startServers() throws IOException {
        startedBackend = Backend.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, startedBackend.url());
        startedCovid = CovidServer.start(0, Paths.get("stubs/covid/covid-figures.tsv"));
        System.setProperty("daldaria.covid.url", "http://127.0.0.1:" + startedCovid.getAddress().getPort() + "/api");
        startChat();
    }

    /** What a thread did not catch during the running test (see start). */
    private static volatile Throwable crash;

    /**
     * Gives the stand-ins to this test (starting them if needed) and forgets what earlier tests
     * left in the process-wide state (Prefs singleton, logged-in user, search, local data).
     */
    public static AppHarness start() throws IOException {
        if (startedBackend == null) {
            startServers();
        }
        AppHarness harness = new AppHarness(startedBackend, startedCovid);
        // An exception no thread caught ends the app on a phone; here it fails the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        startedBackend = null;
        startedCovid = null;
        ReflectionHelpers.setStaticField(Prefs.class, "singleton", null);
        UserSingleton.getInstance().setUser(null);
        AppController.cleanAllUserData();
        // Android creates the manifest's providers at start, Robolectric does not: the Facebook
        // SDK's init provider (it initializes the SDK) is created here, after the trust settings.
        Robolectric.setupContentProvider(FacebookInitProvider.class, harness.app.getPackageName() + ".FacebookInitProvider");
        return harness;
    }

    /**
     * Starts the chat stand-ins once per run (chatserver.ChatServer, which starts prosody) and
     * points the SDK at them, trusting the certificate prosody's start made for the chat host.
     */
    public static void startChat() throws IOException {
        if (System.getProperty(ChatServer.HTTP_PORT) == null) {
            System.setProperty(ChatServer.HTTP_PORT, "0"); // a free port: test runs may overlap
        }
        ChatServer chat = ChatServer.start();
        System.setProperty("beldetro.api.url", chat.baseUrl());
        System.setProperty("javax.net.ssl.trustStore", ChatServer.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", ChatServer.TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * Calls the chat stand-in's HTTP API as another party: with a uid, as that user on another
     * device (signed in with the API key first); with null, as the app's backend (API key only,
     * e.g. POST /users to register a user's name). Gives the answer's "data".
     */
    public static JsonElement chat(String uid, String method, String path, String body) throws IOException {
        String token = uid == null ? null
                : chat(null, "POST", "/login", "{\"uid\":\"" + uid + "\"}").getAsJsonObject().get("authToken").getAsString();
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("beldetro.api.url") + path).openConnection();
        call.setRequestMethod(method);
        call.setRequestProperty("appId", System.getProperty(AppController.CHAT_APP_ID_PROPERTY, "daldaria"));
        call.setRequestProperty(token == null ? "apiKey" : "authToken", token == null ? AppController.getChatApiKey() : token);
        if (body != null) {
            call.setRequestProperty("Content-Type", "application/json");
            call.setDoOutput(true);
            call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, call.getResponseCode());
        try (Reader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** Whether the app keeps a match with that user (Room, read off the main thread). */
    public static boolean matchStored(int userId) {
        boolean[] found = new boolean[1];
        Thread read = new Thread(() -> found[0] = AppController.getMatchRepository().findByUserId(userId) != null);
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return found[0];
    }

    public void stop() {
        // A screen left open still lays out when a late answer reaches it; detached, it cannot
        // do so in the next test, before that test's app exists.
        for (ActivityController<?> screen : opened) {
            View decor = screen.get().getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                screen.get().getWindowManager().removeViewImmediate(decor);
            }
            // The search results are static and outlive this test's app; a search tab left open
            // must not take profiles off the next test's.
            if (screen.get() instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) screen.get()).getSupportFragmentManager().getFragments()) {
                    AppController.getSearchResults().removeObservers(fragment);
                }
            }
        }
        backend.stop();
        covid.stop(0);
        Throwable uncaught = crash;
        crash = null;
        if (uncaught != null) {
            throw new AssertionError("the app crashed on a background thread", uncaught);
        }
    }

    /** Signs up an account (as the sign-up screen does) and activates it with the outbox code. */
    public User signUp(String email) throws IOException {
        User user = new User();
        user.setFullname("Usuario " + email.substring(0, email.indexOf('@')));
        user.setGender("F");
        user.setEmail(email);
        user.setPhoneNumber("53" + phones++);
        user.setPassword(PASSWORD);
        User created = RestClient.get().createEmail(user).execute().body().getData();
        assertTrue(RestClient.get().activate(email, backend.lastCode(email)).execute().isSuccessful());
        return created;
    }

    /**
     * Makes an activated account and signs it in the way the sign-in screen does after a
     * successful login call: the hash as "user_token", LoginActivity.saveData, then getData (own
     * data and profile check). Returns the stored user; the screen it would open is dropped.
     */
    public User signIn(String email) throws IOException {
        signUp(email);
        Response<LoginEmail> login = RestClient.get().loginEmail(email, PASSWORD, "android", "").execute();
        assertEquals(200, login.code());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        User user = new User();
        user.setPassword(login.body().getHash());
        activity.mPrefs.save("user_token", login.body().getHash());
        activity.saveData(user, false);
        activity.getData();
        waitFor(() -> nextStarted(false) != null);
        nextStarted(true);
        controller.pause().stop().destroy();
        return AppController.getUser(app);
    }

    /**
     * Completes the account's profile (a profile picture and a birth date), as the profile editor
     * does, so that the profile check passes. Signs in for it without keeping the session.
     */
    public void completeProfile(String email) throws IOException {
        Prefs prefs = Prefs.with(app);
        String token = prefs.getString("user_token", "");
        prefs.save("user_token", loginHash(email));
        assertTrue(RestClient.get().profilePicture(picture("profilepic")).execute().isSuccessful());
        UserPutBody birth = new UserPutBody();
        birth.setBirthDate("1995-03-04");
        assertTrue(RestClient.get().updateProfile(birth).execute().isSuccessful());
        prefs.save("user_token", token);
    }

    /** Logs that account in with PASSWORD (as the sign-in call does) and gives its session hash. */
    public static String loginHash(String email) throws IOException {
        return RestClient.get().loginEmail(email, PASSWORD, "android", "").execute().body().getHash();
    }

    /**
     * A form part with a small JPEG (test data src/test/resources/foto.jpg, a blue disc) under that
     * name, as the app uploads a picture or photo; a real picture, so that screens draw it.
     */
    public static MultipartBody picture(String part) throws IOException {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(part, "foto.jpg", RequestBody.create(MediaType.parse("image/jpeg"),
                        Files.readAllBytes(Paths.get("src/test/resources/foto.jpg"))))
                .build();
    }

    /** The account whose hash the REST client sends likes that user (the call must succeed). */
    public static void like(int id) throws IOException {
        LikePutBody like = new LikePutBody();
        like.setLikeid(id);
        assertTrue(RestClient.get().like(like).execute().isSuccessful());
    }

    private static GraphServer graph;
    private static final URL HTTPS_DEFAULT = url("https://localhost/");

    /**
     * The Graph API stand-in (stubs/graph), started once per run. The host's https handler sends
     * Graph requests (graph.facebook.com) to it, every other https URL as before. The SDK asks for
     * chunked streaming on each connection, which Android ignores for a GET and the JDK turns into
     * a body to send: doOutput lets the JDK send it (as a POST with an empty body, answered alike).
     */
    public static GraphServer graph() {
        if (graph == null) {
            try {
                graph = GraphServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().equals("graph.facebook.com")) {
                        return new URL(HTTPS_DEFAULT, u.toExternalForm()).openConnection();
                    }
                    URLConnection connection = new URL(graph.url() + u.getFile().substring(1)).openConnection();
                    connection.setDoOutput(true);
                    return connection;
                }
            });
        }
        return graph;
    }

    private static URL url(String spec) {
        try {
            return new URL(spec);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher intent of the manifest (SplashActivity). */
    public Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            opened.add(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> ActivityController<T> launch(Class<T> type) {
        return launch(new Intent(app, type));
    }

    /**
     * Waits until some screen starts an activity of this app, then opens it the way Android does:
     * the current screen pauses, the new one comes up, the current one stops (and is destroyed
     * when it finished). Intents for other apps (browser, store) are skipped.
     */
    public <T extends Activity> ActivityController<T> follow(ActivityController<?> from) {
        ActivityController<T> next = follow(from, TIMEOUT_MS);
        assertNotNull("no screen opened from " + from.get().getClass().getSimpleName(), next);
        return next;
    }

    /** As {@link #follow(ActivityController)}, but gives null when no screen opens in time. */
    public <T extends Activity> ActivityController<T> follow(ActivityController<?> from, long timeoutMs) {
        if (!waitUntil(() -> nextStarted(false) != null, timeoutMs)) {
            return null;
        }
        Intent intent = nextStarted(true);
        from.pause();
        ActivityController<T> next = launch(intent);
        from.stop();
        if (from.get().isFinishing()) {
            from.destroy();
        }
        return next;
    }

    /** The next started intent for one of this app's activities, taken from the queue or not. */
    private Intent nextStarted(boolean take) {
        while (true) {
            Intent intent = shadowOf(app).peekNextStartedActivity();
            if (intent == null) {
                return null;
            }
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return take ? shadowOf(app).getNextStartedActivity() : intent;
            }
            shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Runs the main looper, its clock kept in step with the wall clock, until the condition holds
     * (HTTP callbacks reach the main looper from OkHttp's threads); fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out waiting", waitUntil(condition, TIMEOUT_MS));
    }

    /** As {@link #waitFor}, but gives whether the condition came to hold within the time. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    /**
     * Goes back from a screen that finished (waiting for it to finish) to the one below, as
     * Android does: that one restarts, gets the finished screen's result when it had started it
     * for a result, and resumes; the finished screen is destroyed.
     */
    public static void back(ActivityController<?> from, ActivityController<?> to) {
        waitFor(() -> from.get().isFinishing());
        from.pause();
        to.restart();
        shadowOf(to.get()).receiveResult(from.get().getIntent(), shadowOf(from.get()).getResultCode(),
                shadowOf(from.get()).getResultIntent());
        to.resume();
        from.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the view with that id (replacing what it held). */
    public static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with that id and runs what the click posted. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("cannot click " + activity.getResources().getResourceEntryName(id), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks what shows the label (a text or a content description) in the view tree: the first
     * such view that is clickable itself or through a parent, as a finger on that text would; then
     * runs what the click posted. For buttons the layouts give no id.
     */
    public static void clickText(View root, String label) {
        View view = withText(root, label, true);
        assertNotNull("nothing clickable shows " + label, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue("cannot click " + label, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text the TextView with that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, which must be showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The first view of that type in the tree (depth first, shown or not), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view whose text or content description is the label, or null. */
    public static View withText(View root, String label) {
        return withText(root, label, false);
    }

    private static View withText(View root, String label, boolean clickable) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((root instanceof TextView && label.contentEquals(((TextView) root).getText()))
                || label.contentEquals(String.valueOf(root.getContentDescription()))) {
            View view = root;
            while (clickable && view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                return root;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), label, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
