/*
 * Provides a process-wide key-value store over one private SharedPreferences file named after this
 * class. with() lazily builds the single instance through Builder from the application context.
 * The constructor fills the static preferences and editor, which every instance method relies on,
 * so with() must run before any of them. Primitives and string sets are stored directly. Other
 * objects are stored as Gson JSON strings. int and String arrays are stored as strings joined with
 * "|", and the array getters split them and parse them back, with unparseable entries turning into
 * 0.
 */
package com.daldaria.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Prefs {

    private static final String TAG = Prefs.class.getName();

    /**
     * These static fields are set only by the constructor, so they stay null until with() has run
     * once.
     */
    private static Prefs singleton = null;
    private static SharedPreferences preferences;
    /**
     * Every save shares this editor and calls apply(), which commits all pending edits
     * asynchronously.
     */
    private static SharedPreferences.Editor editor;
    private static Gson GSON = new Gson();

    private Prefs(Context context) {
        preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    /**
     * The context given on the first call fixes the store, and contexts passed later are ignored.
     * A null context on that first call throws IllegalArgumentException from Builder.
     */
    public static Prefs with(Context context) {
        if (singleton == null) {
            singleton = new Builder(context).build();
        }
        return singleton;
    }

    public void save(String KEY_PREF, boolean value) {
        editor.putBoolean(KEY_PREF, value).apply();
    }

    public void save(String KEY_PREF, String value) {
        editor.putString(KEY_PREF, value).apply();
    }


    public void save(String KEY_PREF, int value) {
        editor.putInt(KEY_PREF, value).apply();
    }

    public void save(String KEY_PREF, float value) {
        editor.putFloat(KEY_PREF, value).apply();
    }
    public void save(String KEY_PREF, long value) {
        editor.putLong(KEY_PREF, value).apply();
    }

    /**
     * Replaces the shared editor with a fresh one before writing, and returns the key rather than
     * the value.
     */
    public String savePrefMobileNo(String KEY_PREF,String value) {
        editor = preferences.edit();
        editor.putString(KEY_PREF, value);
        editor.apply();
        return KEY_PREF;
    }

    /**
     * Returns "" when the key is absent.
     */
    public String getPrefMobileNo(String KEY_PREF) {
        return preferences.getString(KEY_PREF, "");
    }



    public void save(String KEY_PREF, Set<String> value) {
        editor.putStringSet(KEY_PREF, value).apply();
    }


    /**
     * Catches any value without a more specific overload. A null object or an empty key is logged
     * and skipped. Anything else is stored as its Gson JSON.
     */
    public void save(String KEY_PREF, Object object) {
        if (object == null) {
            Timber.i("save: object is null");
            return;
        }
        if (KEY_PREF.equals("")) {
            Timber.i("save: key is empty or null");
            return;
        }

        String jobject = GSON.toJson(object);
        editor.putString(KEY_PREF, jobject).apply();
    }

    /**
     * Appends the separator after every element, including the last one. For example, {"1","2"}
     * gives "1|2|", and an empty array gives "".
     */
    public static String joinString(String[] array, String seperator) {
        String joinedString = "";
        for (String s : array) {
            joinedString += s + seperator;
        }
        return joinedString;
    }


    public static String[] toArrayStr(int[] array) {
        String[] result = new String[array.length];
        for(int i = 0; i < array.length; i++ ){
            result[i] = String.valueOf(array[i]);
        }
        return result;
    }

    public static String[] toArrayStr(double[] array) {
        String[] result = new String[array.length];
        for(int i = 0; i < array.length; i++ ){
            result[i] = String.valueOf(array[i]);
        }
        return result;
    }



    /**
     * Returns null for a missing key. A Gson failure is rethrown as IllegalArgumentException. The
     * cast to T is unchecked.
     */
    public <T> T getObject(String KEY_PREF, Class<T> clasz) {
        String jobject = preferences.getString(KEY_PREF, null);
        Object storedObject = null;
        if (jobject != null) {
            try {
                storedObject = GSON.fromJson(jobject, clasz);
            } catch (Exception e) {
                throw new IllegalArgumentException("Object storaged with key "
                        + KEY_PREF + " is instanceof other class");
            }
        }
        return (T) storedObject;
    }


    public boolean getBoolean(String KEY_PREF, boolean defaultValue) {
        return preferences.getBoolean(KEY_PREF, defaultValue);
    }



    /**
     * If the read fails, for instance because the stored value has another type, the error is
     * printed and "" is returned instead of defValue.
     */
    public String getString(String key, String defValue){

        try {
            return preferences.getString(key, defValue);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }
    public int getInt(String KEY_PREF, int defaultValue) {
        return preferences.getInt(KEY_PREF, defaultValue);
    }

    /**
     * Parses each entry separately, so one bad entry becomes 0 without affecting the others. For
     * example, {"3","x"} gives {3,0}.
     */
    public static int[] toArrayInt(String[] array) {
        int[] result = new int[array.length];
        for(int i = 0; i < array.length; i++ ){
            try {
                result[i] = Integer.valueOf(array[i]);
            } catch(Throwable e ) {
                result[i] = 0;
            }
        }
        return result;
    }

    public static double[] toArrayDouble(String[] array) {
        double[] result = new double[array.length];
        for(int i = 0; i < array.length; i++ ){
            try {
                result[i] = Double.parseDouble(array[i]);
            } catch(Throwable e ) {
                result[i] = 0;
            }
        }
        return result;
    }

    /**
     * Converts to decimal strings and then to save(String, String[]). For example, {4,7} is stored
     * as "4|7|".
     */
    public void save(String KEY_PREF, int[] value) {
        this.save(KEY_PREF, toArrayStr( value));
    }

    public void save(String KEY_PREF, String[] value) {
        try {
            this.save(KEY_PREF, joinString(value,"|"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The default takes a round trip through strings, so {1.5} becomes "1.5|", then ["1.5"], then
     * {1.5}.
     */
    public double[] getDoubleArray(String KEY_PREF, double[] defaultValue) {
        return toArrayDouble( this.getStringArray(KEY_PREF , toArrayStr(defaultValue)) );
    }

    public int[] getIntArray(String KEY_PREF, int[] defaultValue) {
        return toArrayInt( this.getStringArray(KEY_PREF , toArrayStr(defaultValue)) );
    }

    /**
     * The default is joined so that a missing key hands back the joined default. Pattern.quote is
     * needed because "|" alone means alternation in a regex. String.split drops the trailing empty
     * piece, so "4|7|" splits into ["4","7"]. An empty stored string returns defaultValue itself.
     */
    public String[] getStringArray(String KEY_PREF, String[] defaultValue) {

        try {
            String aux=  this.getString(KEY_PREF, joinString(defaultValue,"|"));
            return ( aux == null || aux.isEmpty()) ? defaultValue : aux.split(Pattern.quote("|"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public float getFloat(String KEY_PREF, float defaultValue) {
        return preferences.getFloat(KEY_PREF, defaultValue);
    }


    public long getLong(String KEY_PREF, long defaultValue) {
        return preferences.getLong(KEY_PREF, defaultValue);
    }

    public Set<String> getStringSet(String KEY_PREF, Set<String> defaultValue) {
        return preferences.getStringSet(KEY_PREF, defaultValue);
    }


    public Map<String,?> getAll() {
        return preferences.getAll();
    }


    public void remove(String KEY_PREF) {
        editor.remove(KEY_PREF).apply();
    }

    /**
     * Clears every key in this file, not only keys written through this instance.
     */
    public void removeAll() {
        editor.clear();
        editor.apply();
    }


    /**
     * Rejects a null context and keeps the application context, so the singleton never holds an
     * Activity.
     */
    private static class Builder {

        private final Context context;


        Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context.getApplicationContext();
        }

        Prefs build() {
            return new Prefs(context);
        }
    }

}
