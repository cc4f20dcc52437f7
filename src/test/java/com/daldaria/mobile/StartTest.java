package com.daldaria.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * The start: the manifest's launcher opens the splash screen, which sends a new user to the
 * login screen and a logged-in user to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHarness harness;

    @Before
    public void setUp() throws IOException {
        harness = AppHarness.start();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void newUserGoesFromSplashToLogin() {
        ActivityController<Activity> splash = harness.launch(harness.launcherIntent());
        assertTrue(splash.get() instanceof SplashActivity);
        ActivityController<Activity> next = harness.follow(splash);
        assertEquals(LoginActivity.class, next.get().getClass());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void loggedInUserGoesFromSplashToMain() throws IOException {
        harness.signIn("ana@mail.example");
        ActivityController<Activity> splash = harness.launch(harness.launcherIntent());
        ActivityController<Activity> next = harness.follow(splash);
        assertEquals(MainActivity.class, next.get().getClass());
        assertTrue(splash.get().isFinishing());
    }
}
