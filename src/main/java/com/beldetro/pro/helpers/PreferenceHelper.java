package com.beldetro.pro.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persisted values (app id, id of the last message received), in its own
 * SharedPreferences file. init() must run first (BeldeTro.init does it).
 */
public final class PreferenceHelper {

    private static final String PREFS = "beldetro_prefs";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_LAST_DELIVERED = "lastDeliveredMessageId";

    private static SharedPreferences preferences;

    private PreferenceHelper() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveAppID(String appId) {
        preferences.edit().putString(KEY_APP_ID, appId).apply();
    }

    public static String getAppID() {
        return preferences != null ? preferences.getString(KEY_APP_ID, null) : null;
    }

    public static void saveLastDeliveredMessageId(int messageId) {
        preferences.edit().putInt(KEY_LAST_DELIVERED, messageId).apply();
    }
}
