/*
 * Stores the chosen language code and a flag that records whether the language picker has been
 * shown, both in the default SharedPreferences, and builds a Context wrapped with the chosen
 * Locale. Writes use apply, so memory is updated at once and disk in the background.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public abstract class LocaleHelper {
   public static String getSelectedLanguage(Context context) {
      // Returns an empty string when no language was ever chosen.
      return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", "");
   }

   public static boolean isLanguageSelectionShown(Context context) {
      // Returns false until setLanguageSelectionShown stores true.
      return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_language_selection_shown", false);
   }

   public static void setSelectedLanguage(Context context, String language) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      editor.putString("Locale.Helper.Selected.Language", language);
      editor.apply();
   }

   public static void setLanguageSelectionShown(Context context, boolean shown) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      editor.putBoolean("pref_language_selection_shown", shown);
      editor.apply();
   }

   public static Context setLocale(Context context, String language) {
      setSelectedLanguage(context, language);
      // Reads the language back from preferences instead of using the argument; apply has already
      // updated the in-memory values, so this returns the value just written.
      return LocaleContextWrapper.Companion.wrap(context, new Locale(getSelectedLanguage(context)));
   }
}
