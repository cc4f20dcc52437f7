package com.daldaria.mobile.apimanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daldaria.mobile.models.GetUserData;
import com.daldaria.mobile.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RestClient's own rules that BaseActivity's log-out rests on: callbacks and statuses reach the
 * main thread, a 401 reaches the last-response LiveData, and getSimple() reports nothing there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start(0);
        // Set ahead of RestClient.init, and cleared in tearDown so a later test does not inherit a
        // stopped server's address.
        System.setProperty(RestClient.BASE_URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        RestClient.init(app);
        // With an empty token the user-data request below is expected to be answered 401.
        Prefs.with(app).save("user_token", "");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(RestClient.BASE_URL_PROPERTY);
    }

    @Test
    public void statusesReachTheLastResponseOnTheMainThreadAndGetSimpleReportsNone() throws Exception {
        AtomicReference<Thread> callbackThread = new AtomicReference<>();
        RestClient.get().getUserData().enqueue(new Callback<GetUserData>() {
            @Override
            public void onResponse(Call<GetUserData> call, Response<GetUserData> response) {
                callbackThread.set(Thread.currentThread());
            }

            @Override
            public void onFailure(Call<GetUserData> call, Throwable t) {
                callbackThread.set(Thread.currentThread());
            }
        });
        // Polls up to 100 times at 50 ms (about five seconds), idling the main looper each round
        // so a callback posted there can run; stops once either callback has recorded its thread.
        for (int i = 0; i < 100 && callbackThread.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), callbackThread.get());
        assertEquals(Integer.valueOf(401), RestClient.getLastApiResponse().getValue());

        // getSimple() does not report: the conversation delete's 404 leaves the last status.
        assertEquals(404, RestClient.getSimple().deleteConversationForUser("999", "x").execute().code());
        // Idling runs anything the 404 call might have posted, so the check that follows would see
        // a changed status.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(401), RestClient.getLastApiResponse().getValue());
    }
}
