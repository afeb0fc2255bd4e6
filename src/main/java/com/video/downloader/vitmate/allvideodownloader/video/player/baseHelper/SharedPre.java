/*
 * Static helpers over one private preferences file named "MyPrefs". Each call looks the file up
 * through getPrefEdit and reads or writes a single key. Getters without a default return false, 0,
 * 0L or "" when the key is absent, and the overloads with a default return the caller's value
 * instead. Every save opens a fresh editor and commits with apply, so the value is visible in
 * memory at once and written to disk in the background.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPre {
    private static final String USER_PREFS = "MyPrefs";

    //getter
    public static boolean getBoolean(Context context, String key) {
        // Reading a key stored with a different type, for example a String read as boolean, makes
        // SharedPreferences throw ClassCastException, because the default only covers absent keys.
        return getPrefEdit(context).getBoolean(key, false);
    }

    public static float getFloat(Context context, String key) {
        return getPrefEdit(context).getFloat(key, 0);

    }

    public static int getInt(Context context, String key) {
        return getPrefEdit(context).getInt(key, 0);

    }

    public static long getLong(Context context, String key) {
        return getPrefEdit(context).getLong(key, 0L);

    }

    public static String getString(Context context, String key) {
        return getPrefEdit(context).getString(key, "");
    }

    public static void save(Context context, String key, float value) {
        // Writing null through the String overload of save removes the key, so a later getString
        // returns "" or the given default.
        getPrefEdit(context).edit().putFloat(key, value).apply();

    }


    // getter with default values
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefEdit(context).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPrefEdit(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefEdit(context).getInt(key, defaultValue);

    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefEdit(context).getLong(key, defaultValue);

    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefEdit(context).getString(key, defaultValue);
    }

    //setter
    public static void save(Context context, String key, String value) {
        getPrefEdit(context).edit().putString(key, value).apply();

    }

    public static void save(Context context, String key, int value) {
        getPrefEdit(context).edit().putInt(key, value).apply();

    }

    public static void save(Context context, String key, long value) {
        getPrefEdit(context).edit().putLong(key, value).apply();

    }

    public static void save(Context context, String key, boolean value) {
        getPrefEdit(context).edit().putBoolean(key, value).apply();

    }

    /**
     * Returns the SharedPreferences itself, not an Editor. MODE_PRIVATE limits the file to this
     * app.
     */
    private static SharedPreferences getPrefEdit(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }
}
