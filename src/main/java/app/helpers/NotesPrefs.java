/*
 * Keeps one text note per video URL in the private SimpleNotes preferences file. Saving again
 * under the same URL replaces the old note, and an unknown URL reads as an empty string.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class NotesPrefs {
   public static String getNote(Context context, String videoUrl) {
      return context.getSharedPreferences("SimpleNotes", Context.MODE_PRIVATE).getString(videoUrl, "");
   }

   public static void saveNote(Context context, String videoUrl, String note) {
      SharedPreferences.Editor editor = context.getSharedPreferences("SimpleNotes", Context.MODE_PRIVATE).edit();
      editor.putString(videoUrl, note);
      editor.apply();
   }
}
