package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's one preferences store: the default SharedPreferences, under the names its callers use. */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPrefs(context);
    }
}
