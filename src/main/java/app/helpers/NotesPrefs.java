package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Notes are keyed by video URL in the private "SimpleNotes" preferences file.
 */
public abstract class NotesPrefs {
   public static final Companion COMPANION = new Companion(null);

   public static String getNote(Context context, String videoUrl) {
      // Returns an empty string when no note exists for this URL.
      return context.getSharedPreferences("SimpleNotes", 0).getString(videoUrl, "");
   }

   public static void saveNote(Context context, String videoUrl, String note) {
      SharedPreferences.Editor editor = context.getSharedPreferences("SimpleNotes", 0).edit();
      // Saving again for the same URL replaces the earlier note.
      editor.putString(videoUrl, note);
      editor.apply();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
