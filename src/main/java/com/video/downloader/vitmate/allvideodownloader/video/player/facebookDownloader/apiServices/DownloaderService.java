/*
 * Downloads a file from a URL into the DownloadPaths folder with AndroidNetworking, showing a
 * progress notification for each file and a toast when it ends. Bound clients reach the running
 * instance through LocalBinder.getService and then call startDownload. Each call raises the
 * running count, and each completion or error lowers it again in finished. When the count drops to
 * zero the service stops itself.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import app.storage.DownloadPaths;

/**
 * Saves Facebook videos into DownloadPaths' Facebook folder for the screens bound to it through
 * DownloadServiceController: a notification shows each download's progress, and a toast tells how
 * it ended. The service stops itself when no download is left.
 */
public class DownloaderService extends Service {
    /**
     * The channel id shared by every download notification. On Android O and later the channel is
     * created again on each startDownload, and creating an existing channel leaves it as it is.
     */
    private static final String CHANNEL = "downloads";

    private final IBinder binder = new LocalBinder();
    /**
     * The number of downloads started but not yet ended. Only startDownload raises it and only
     * finished lowers it.
     */
    private int running;

    public class LocalBinder extends Binder {
        public DownloaderService getService() {
            return DownloaderService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** isHidden is taken as the callers give it; every download runs in the background here. */
    public void startDownload(Context context, String url, String fileName, boolean isHidden) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.download), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.placeholder_icon).setContentTitle(fileName).setOnlyAlertOnce(true);
        // The file name's hash is the notification id, so the progress and result updates for one
        // download replace a single notification. Two downloads with the same file name share one
        // notification.
        int id = fileName.hashCode();
        running++;
        // Progress is done * 100 / total, so 250 of 1000 bytes shows 25. When the total is unknown
        // (0 or less), the bar stays at 0 and is marked indeterminate.
        AndroidNetworking.download(url, DownloadPaths.facebookDir.getAbsolutePath(), fileName).build()
                .setDownloadProgressListener((done, total) -> manager.notify(id,
                        notification.setProgress(100, total > 0 ? (int) (done * 100 / total) : 0, total <= 0).build()))
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        finished(context, manager, id, notification, R.string.download_complete);
                    }

                    @Override
                    public void onError(ANError error) {
                        finished(context, manager, id, notification, R.string.download_failed);
                    }
                });
    }

    private void finished(Context context, NotificationManager manager, int id, NotificationCompat.Builder notification, int message) {
        // setProgress(0, 0, false) removes the bar and leaves only the result text on the same
        // notification.
        manager.notify(id, notification.setProgress(0, 0, false).setContentText(getString(message)).build());
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // The service stops only when the last download still running has ended, whether it
        // succeeded or failed.
        if (--running == 0) {
            stopSelf();
        }
    }
}
