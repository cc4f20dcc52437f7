package com.beldetro.pro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;

import com.daldaria.mobile.AppHarness;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

/**
 * The chat SDK's own rules that no chat job test reaches, against the chat server stand-ins
 * (prosody over STARTTLS and the HTTP stand-in): a call before sign-in fails with
 * ERROR_USER_NOT_LOGGED_IN, and history pages go back in time until an empty page; every
 * callback comes on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneToOneChatTest {

    private static final String API_KEY = "test-api-key";

    @BeforeClass
    public static void pointAtStandIns() throws IOException {
        AppHarness.startChat();
    }

    @Test
    public void historyPagesGoBackInTimeUntilEmpty() {
        init();
        String me = "8" + System.nanoTime() % 1000000;
        String peer = me + "2";
        BeldeTroException notLoggedIn = OneToOneChatTest.<User>awaitError(cb -> BeldeTro.getUser(peer, cb));
        assertEquals("ERROR_USER_NOT_LOGGED_IN", notLoggedIn.getCode());
        login(me);
        for (String text : new String[]{"uno", "dos", "tres"}) {
            OneToOneChatTest.<TextMessage>await(cb -> BeldeTro.sendMessage(new TextMessage(peer, text, "user"), cb));
        }
        MessagesRequest request = new MessagesRequest.MessagesRequestBuilder().setUID(peer).setLimit(2).build();
        List<BaseMessage> newest = await(request::fetchPrevious);
        assertEquals("dos", ((TextMessage) newest.get(0)).getText());
        assertEquals("tres", ((TextMessage) newest.get(1)).getText());
        List<BaseMessage> older = await(request::fetchPrevious);
        assertEquals(1, older.size());
        assertEquals("uno", ((TextMessage) older.get(0)).getText());
        assertTrue(await(request::fetchPrevious).isEmpty());
        logout();
    }

    /** Starts the SDK with no user signed in (an app test earlier in this run may have left one). */
    static void init() {
        OneToOneChatTest.<String>await(cb -> BeldeTro.init(RuntimeEnvironment.getApplication(), "daldaria", new AppSettings("NONE", null), cb));
        if (BeldeTro.getLoggedInUser() != null) {
            logout();
        }
    }

    static void login(String uid) {
        User user = OneToOneChatTest.<User>await(cb -> BeldeTro.login(uid, API_KEY, cb));
        assertEquals(uid, user.getUid());
        assertEquals(uid, BeldeTro.getLoggedInUser().getUid());
    }

    static void logout() {
        await(BeldeTro::logout);
    }

    /** A call that takes a callback. */
    interface Call<T> {
        void start(BeldeTro.CallbackListener<T> callback);
    }

    /** Runs the call and loops the main thread until its callback came; fails on onError. */
    static <T> T await(Call<T> call) {
        Object[] result = new Object[1];
        call.start(new BeldeTro.CallbackListener<T>() {
            @Override
            public void onSuccess(T value) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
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

    static <T> BeldeTroException awaitError(Call<T> call) {
        BeldeTroException[] error = new BeldeTroException[1];
        call.start(new BeldeTro.CallbackListener<T>() {
            @Override
            public void onSuccess(T value) {
                throw new AssertionError("expected an error, got " + value);
            }

            @Override
            public void onError(BeldeTroException e) {
                error[0] = e;
            }
        });
        waitFor(() -> error[0] != null);
        return error[0];
    }

    interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    static void waitFor(Condition condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
