/*
 * Collects shared static final values in one class with no state or logic: string keys and tags,
 * small integer codes, and a few defaults for timing and night mode. Other code matches on the
 * string values, not on the constant names. Changing a value therefore breaks agreement with
 * anything that already uses it, while renaming a constant does not.
 */
package com.daldaria.mobile.util;

import com.daldaria.mobile.R;

public class AppConstant {
    /**
     * WEB_URL ends with a slash, so a bare segment such as WEB_PATH_USER can be appended directly
     * without adding one.
     */
    public static final String WEB_URL = "https://dating.example/";

    /**
     * AD_BANNER_TIME and AD_ACTIVITY_TIME carry the same long value, 90000, and are kept as
     * separate constants.
     */
    public static final long AD_BANNER_TIME = 90000;

    public static final long AD_ACTIVITY_TIME = 90000;

    /**
     * These keys use lowercase snake-case values that differ from their constant names, e.g.
     * KEY_IS_LOGGED is "isLogged". Always refer to them through the constant.
     */
    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_TOKEN_REGISTERED = "token_registered";

    public static final String KEY_IS_LOGGED = "isLogged";
    public static final String KEY_USER = "user";
    public static final String KEY_INTEREST = "interest";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_GROUP = "group";

    public static final String KEY_OWN_IMAGES = "own_images";
    public static final String KEY_PROFILE_COMPLETE = "profile_complete";

    public static final String KEY_LONGITUDE = "";
    public static final String KEY_LATITUDE = "";
    public static final String KEY_LOCATION_UPDATED = "";
    public static final String ROOM_ID = "room_id";
    public static final String USER_ID = "user_id";
    public static final String FULL_NAME = "full_name";

    public static final String KEY_VIEW_VERIFY = "verify";
    public static final String KEY_VIEW_PROFILE = "profile";
    public static final String KEY_VERIFICATION_CODE = "verification_code";
    public static final String HAS_JOINED = "hasJoined";
    /**
     * KEY_SEARCH to KEY_GIFT are four distinct consecutive ints, 0, 1, 2 and 3. A new code needs a
     * value not already taken here, or two codes become indistinguishable.
     */
    public static final int KEY_SEARCH = 0;
    public static final int KEY_CHAT = 1;
    public static final int KEY_PROFILE = 2;
    public static final int KEY_GIFT = 3;
    /**
     * From here several keys use their own constant name as their value, e.g. KEY_PUSH_TOKEN is
     * "KEY_PUSH_TOKEN". This differs from the lowercase keys above.
     */
    public static final String KEY_NIGHT_MODE_SELECTED = "KEY_NIGHT_MODE_SELECTED";
    public static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    public static final String KEY_PUSH_TOKEN_REGISTERED = "KEY_PUSH_TOKEN_REGISTERED";
    public static final String KEY_NEW_FEATURE_VERSION = "KEY_NEW_FEATURE_VERSION";
    public static final int KEY_NEW_FEATURE_VERSION_INT = R.string.app_name;
    public static final Integer KEY_NIGHT_MODE_SELECTED_DEF = 2;
    //minutes of day
    public static final int KEY_NIGHTMODE_START_DEF = 7 * 60;
    //minutes of day
    public static final int KEY_NIGHTMODE_ENDS_DEF = 19 * 60;
    /**
     * These name the values whose defaults are KEY_NIGHTMODE_START_DEF = 7 * 60 = 420 (07:00) and
     * KEY_NIGHTMODE_ENDS_DEF = 19 * 60 = 1140 (19:00). A value on this minutes-of-day scale lies
     * between 0 and 1439.
     */
    public static final String KEY_NIGHTMODE_START = "NIGHTMODE_START";
    public static final String KEY_NIGHTMODE_ENDS = "NIGHTMODE_ENDS";
    public static final String KEY_AUTO_LOCATION = "auto_location";

    public static final String GEO_COUNTRY = "geo_country";
    public static final String GEO_CITY = "geo_city";
    public static final String GENDER = "gender";
    public static final String BIRTH_DATE = "birth_date";
    public static final String CREATED_AT = "created_at";


    public static final String DESCRIPTION = "description";
    public static final String PROFILE_PIC = "profile_pic";
    /**
     * OWNER_ID is camelCase "ownerId" and GROUP_UID is "guid", neither following its constant
     * name. Code must use the constant rather than a string derived from the name.
     */
    public static final String OWNER_ID = "ownerId";
    public static final String GROUP_UID = "guid";
    public static final String GROUP_TYPE = "group_type";

    /**
     * These path segments hold the same strings as KEY_USER and KEY_GROUP, "user" and "group". The
     * two pairs compare equal by value even though they serve different names.
     */
    public static final String WEB_PATH_USER = "user";
    public static final String WEB_PATH_GROUP = "group";

    public static final String KEY_HASH = "hash";
    public static final String BAT_OPTIMIZE = "BAT_OPTIMIZE";

    /**
     * These tags use their constant name as their value, e.g. CONVERSATION_ID is
     * "CONVERSATION_ID". The exception is CHAT_TYPE, which is lowercase "chat_type".
     */
    public static final String CONVERSATION_ID = "CONVERSATION_ID";
    public static final String UPDATE_CHAT_MESSAGES = "UPDATE_CHAT_MESSAGES";
    public static final String SHOULD_UPDATE_LAST_MESSAGES = "SHOULD_UPDATE_LAST_MESSAGES";
    public static final String CHAT_TYPE = "chat_type";
    public static final String DELETE_CHAT_CONVERSATION = "DELETE_CHAT_CONVERSATION";


    public static final String KEY_LEVEL = "KEY_LEVEL";
    public static final String UPDATE_PHONE_NUMBER = "UPDATE_PHONE_NUMBER";
    public static final String UPDATE_SEARCH = "UPDATE_SEARCH";
    public static final String UPDATE_USER_IMAGES = "UPDATE_USER_IMAGES";
    public static final String DELAY_UPDATE = "DELAY_UPDATE";
    /**
     * SEND, UPDATE and DELETE are 1, 2 and 3, distinct so that one int can tell the three actions
     * apart. 0 is not among them.
     */
    public static final int KEY_ACTION_TYPE_SEND = 1;
    public static final int KEY_ACTION_TYPE_UPDATE = 2;
    public static final int KEY_ACTION_TYPE_DELETE = 3;
    public static final String KEY_MATCH_UPDATED = "match_updated";
    public static final String KEY_GROUP_UPDATED = "group_updated";
    public static final String KEY_LIKED_ME_UPDATED = "liked_me_updated";


    public static final String KEY_GROUPS_SUBSCRIBED = "KEY_GROUPS_SUBSCRIBED";
    public static final String KEY_USER_SUBSCRIBED = "KEY_USER_SUBSCRIBED";
    /**
     * Gender is a single letter, "M" or "F", so comparisons should go through these constants
     * rather than full words.
     */
    public static final String MALE = "M";
    public static final String FEMALE = "F";
    /**
     * Message types are lowercase single words, and "not_sent" is grouped with them as a type
     * value rather than with the read, sent and unread statuses below.
     */
    public static final String KEY_MESSAGE_TYPE_LOCATION = "location";
    public static final String KEY_MESSAGE_TYPE_TEXT = "text";
    public static final String KEY_MESSAGE_TYPE_AUDIO = "audio";
    public static final String KEY_MESSAGE_TYPE_VIDEO = "video";
    public static final String KEY_MESSAGE_TYPE_IMAGE = "image";
    public static final String KEY_MESSAGE_TYPE_NOT_SENT = "not_sent";
    public static final String KEY_MESSAGE_TYPE_URL = "url";
    public static final String KEY_MESSAGE_STATUS_READ = "read";
    public static final String KEY_MESSAGE_STATUS_SENT = "sent";
    public static final String KEY_MESSAGE_STATUS_UNREAD = "unread";
    public static final String ACTION_REPLY = "reply_message";
    public static final String ACTION_EDIT = "edit_message";
    public static final String KEY_CARDS = "KEY_CARDS";
    public static final String KEY_RECARGAS_PRICES = "KEY_RECARGAS_PRICES";
    /**
     * Currency codes are lowercase, "usd" and "cuc", so a case-sensitive comparison against an
     * uppercase code will not match.
     */
    public static final String KEY_CURRENCY_USD = "usd";
    public static final String KEY_CURRENCY_CUC = "cuc";
    public static final String BROADCAST_UPDATE_THEME = "BROADCAST_UPDATE_THEME";
    public static final String REPORT_TAGS = "REPORT_TAGS";
}
