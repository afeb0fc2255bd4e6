/*
 * Checks whether a path string refers to something that exists, first as a file on disk and then,
 * on Android 10 and later, as a content URI opened read-only through the application's content
 * resolver. fileExists chains toFile, File.exists and uriExists in that order and stops at the
 * first decisive answer.
 */
package app.helpers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.video.downloader.vitmate.allvideodownloader.video.player.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public abstract class FileUtils {
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");

   public static File toFile(String str) {
      // Returns null for a null or empty string, so callers can test for null instead of checking
      // the text.
      return TextUtils.isEmpty(str) ? null : new File(str);
   }

   public static boolean fileExists(String str) {
      File file = toFile(str);
      if (file == null) {
         return false;
      }
      if (file.exists()) {
         return true;
      }
      return uriExists(str);
   }

   // On Android 10+ the path may be a content URI, so try opening it through the content resolver.
   public static boolean uriExists(String str) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         AssetFileDescriptor descriptor;
         try {
            // requireNonNull throws if the application context is not yet available; only
            // FileNotFoundException is caught.
            Context context = MyApplication.Companion.getContext();
            Objects.requireNonNull(context);
            descriptor = context.getContentResolver().openAssetFileDescriptor(Uri.parse(str), "r");
         } catch (FileNotFoundException e) {
            return false;
         }

         if (descriptor == null) {
            return false;
         }

         try {
            // The descriptor was opened only as a probe, so it is closed before success is
            // reported.
            descriptor.close();
         } catch (IOException e) {
            // closing failure does not change the result
         }

         return true;
      }

      // Below Android 10 a missing file means false.
      return false;
   }
}
