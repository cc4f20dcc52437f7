package com.daldaria.mobile.util;

import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daldaria.mobile.models.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app keeps its session (token, user, filters) in Prefs: arrays and objects must come back
 * as they were saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {

    @Test
    public void arraysAndObjectsRoundTrip() {
        Prefs prefs = Prefs.with(RuntimeEnvironment.getApplication());
        prefs.save("ages", new int[]{18, 45});
        assertArrayEquals(new int[]{18, 45}, prefs.getIntArray("ages", new int[]{0}));
        assertArrayEquals(new int[]{7}, prefs.getIntArray("absent", new int[]{7}));

        assertNull(prefs.getObject("country", Country.class));
        Country country = new Country();
        country.setLong("Cuba");
        prefs.save("country", (Object) country);
        assertEquals("Cuba", prefs.getObject("country", Country.class).getLong());

        prefs.save("country", 5);
        assertEquals("", prefs.getString("country", "x"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void objectOfAnotherShapeIsRefused() {
        Prefs prefs = Prefs.with(RuntimeEnvironment.getApplication());
        prefs.save("list", "[1,2]");
        prefs.getObject("list", Country.class);
    }
}
