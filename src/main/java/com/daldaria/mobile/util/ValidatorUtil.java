package com.daldaria.mobile.util;

import android.util.Patterns;

/**
 * Input checks and the development switch.
 */
public class ValidatorUtil {

    /**
     * System property that marks a development run: countdowns of resend codes then last 10 s
     * instead of minutes.
     */
    public static final String DEV_PROPERTY = "daldaria.dev";

    /** True when the text is an e-mail address; null and empty texts are not. */
    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** True in a development run (system property daldaria.dev=true); false by default. */
    public static boolean isDev() {
        return Boolean.parseBoolean(System.getProperty(DEV_PROPERTY, "false"));
    }
}
