/*
 * Reads a saved cookie string and a first-launch flag through prefs.PrefsProvider. The cookie
 * defaults to empty, and the flag stays true until markNotFirstLaunch stores false.
 */
package app.helpers;

import android.content.Context;

public abstract class SessionPrefs {
   public static String getInsCookie(Context context) {
      return prefs.PrefsProvider.getPreferences(context).getString("KEY_INS_COOKIE", "");
   }

   public static boolean isFirstLaunch(Context context) {
      return prefs.PrefsProvider.getPreferences(context).getBoolean("KEY_IS_FIRST", true);
   }

   public static void markNotFirstLaunch(Context context) {
      prefs.PrefsProvider.getPreferences(context).edit().putBoolean("KEY_IS_FIRST", false).apply();
   }
}
