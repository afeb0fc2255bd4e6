/*
 * Wraps the app's default SharedPreferences behind one lazily created shared instance. Reads fall
 * back to false or an empty string when a key is missing.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

public class PrefsManager {
    public static PrefsManager instance;
    public Context context;
    public SharedPreferences preferences;

    public PrefsManager(Context context) {
        this.context = context;
        preferences = PrefsProvider.getDefaultPreferences(context);
    }

    /**
     * The first call builds the instance with its context; later calls return that same instance
     * and ignore the context they pass.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    /**
     * A missing key returns false, boxed as a Boolean.
     */
    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * commit() blocks until the value is written, unlike putString, whose apply() writes in the
     * background.
     */
    public void putBoolean(String key, Boolean value) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
