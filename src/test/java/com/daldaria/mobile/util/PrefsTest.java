package com.daldaria.mobile.util;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.daldaria.mobile.models.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules of the first commit's Prefs for a value of the wrong kind: getString answers "" (not
 * the default), getObject refuses a value of another shape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {

    @Test
    public void aNonStringValueReadsAsEmpty() {
        Prefs prefs = Prefs.with(RuntimeEnvironment.getApplication());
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
