package com.beldetro.pro.helpers;

import timber.log.Timber;

/**
 * SDK logging through Timber. Smack's debugger follows isLogsEnabled(), which is the system
 * property beldetro.logs (default off).
 */
public final class Logger {

    private static final String TAG = "BeldeTro";

    private Logger() {
    }

    public static boolean isLogsEnabled() {
        return Boolean.getBoolean("beldetro.logs");
    }

    /** Development servers: no separate set exists, so always false. */
    public static boolean isDev() {
        return false;
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void exception(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
