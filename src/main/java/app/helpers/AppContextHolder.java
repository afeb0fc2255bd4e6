/*
 * Keeps a static application Context and one shared AlertDialog, and provides UI helpers for
 * centered short toasts, a modal progress dialog, and a file download that reports its start,
 * completion and failure through toasts. showProgressDialog replaces whatever dialog activeDialog
 * holds and dismissDialog closes it, so the two work through that field. downloadFile passes the
 * transfer to the AndroidNetworking library and, once the file is written, asks the media scanner
 * to index it.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import java.io.File;

public abstract class AppContextHolder {
   /**
    * Set elsewhere and returned as is by getAppContext; the download error toast reads it, so it
    * must be non-null before a download can fail.
    */
   public static Context appContext;
   /**
    * The one dialog this class tracks; showProgressDialog replaces it and dismissDialog closes it,
    * but the reference stays set after dismissal.
    */
   public static AlertDialog activeDialog;

   public static Context getAppContext() {
      return appContext;
   }

   public static void dismissDialog(Activity activity) {
      // Does nothing if no dialog was ever shown or it is already hidden.
      if (activeDialog != null && activeDialog.isShowing()) {
         activeDialog.dismiss();
      }
   }

   public static void showToast(Context context, String message) {
      Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
      // Centers the toast on screen instead of using the default position.
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
   }

   public static void showProgressDialog(Activity activity) {
      // Closes any earlier dialog first, so only one progress dialog is tracked at a time.
      if (activeDialog != null) {
         activeDialog.dismiss();
         activeDialog = null;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogTheme);
      builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_progress, null));
      activeDialog = builder.create();
      // Not cancelable, so the back key and outside taps do not close it; dismissDialog has to be
      // called.
      activeDialog.setCancelable(false);
      activeDialog.show();
      // Tries to show it a second time if the first call left it hidden, but skips this when the
      // activity is finishing.
      if (!activeDialog.isShowing() && !activity.isFinishing()) {
         activeDialog.show();
      }
   }

   public static void downloadFile(String url, String dirPath, Context context, String fileName) {
      showToast(context, context.getResources().getString(R.string.downloadStarted));
      // Starts an asynchronous download to dirPath/fileName, tagged "downloadTest" at medium
      // priority; progress callbacks are ignored.
      AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
            .setDownloadProgressListener(new DownloadProgressListener() {
         @Override
         public void onProgress(long bytesDownloaded, long totalBytes) {
         }
      }).startDownload(new DownloadListener() {
         @Override
         public void onDownloadComplete() {
            AppContextHolder.showToast(context, context.getResources().getString(R.string.download_complete));
            try {
               // Indexes the saved file, now that it exists, so it shows up in the gallery. Any
               // exception is logged and not rethrown.
               MediaScannerConnection.scanFile(context, new String[]{new File(dirPath, fileName).getAbsolutePath()}, null,
                     new MediaScannerConnection.OnScanCompletedListener() {
                  @Override
                  public void onScanCompleted(String path, Uri uri) {
                  }
               });
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         @Override
         public void onError(ANError error) {
            // Uses the static appContext, not the context argument, for the failure message.
            Toast.makeText(AppContextHolder.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
         }
      });
   }
}
