/*
 * Gives the launch and call-end screens their own names for reads and writes of SharedPre's store.
 * Each getter passes its context and key unchanged to the inherited getBoolean or getInt, and each
 * setter passes its context, key and value to the inherited save. Methods that differ only in name
 * therefore reach the same entry for the same key. Nothing is cached here, and no call order is
 * needed.
 */
package permission.overlay;

import android.content.Context;

import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.SharedPre;

/**
 * The app's own preference store (the "MyPrefs" file of SharedPre) under the names the launch
 * and the call-end screens use.
 */
public class PreferenceStore extends SharedPre {
    /** The same store for callers that reach it through an object (getFlag / putFlag). */
    public static final PreferenceStore instance = new PreferenceStore();

    /**
     * The instance keeps no state of its own: getFlag(c, k) makes the same inherited static call
     * as getBooleanValue(c, k).
     */
    public boolean getFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    public void putFlag(Context context, String key, boolean value) {
        save(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        save(context, key, value);
    }

    public static boolean getCallEndFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void setCallEndFlag(Context context, String key, boolean value) {
        save(context, key, value);
    }

    public static boolean getAutoStartFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void write(Context context, String key, boolean value) {
        save(context, key, value);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        save(context, key, value);
    }

    /**
     * getCountValue and getIntValue make the same getInt call, so a count written under one key
     * can be read through either name.
     */
    public static int getCountValue(Context context, String key) {
        return getInt(context, key);
    }

    public static void putCountValue(Context context, String key, int value) {
        save(context, key, value);
    }

    public static int getIntValue(Context context, String key) {
        return getInt(context, key);
    }

    public static void putIntValue(Context context, String key, int value) {
        save(context, key, value);
    }

    /**
     * The long argument selects SharedPre's save overload for that static type, just as the
     * boolean and int setters select theirs.
     */
    public static void putLong(Context context, String key, long value) {
        save(context, key, value);
    }
}
