package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Binds to DownloaderService and hands download requests to it once the binding is live.
 */
public class DownloadServiceController {

    public DownloaderService downloaderService;
    public Context context;
    /**
     * This controller's own binding, set only by the serviceConnection callbacks below; volatile,
     * as its waiter reads it on another thread.
     */
    public volatile boolean isConnected;
    public Handler handler;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloaderService.LocalBinder binder = (DownloaderService.LocalBinder) service;
            // get service instance from the binder
            downloaderService = binder.getService();
            isConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isConnected = false;
        }
    };

    /**
     * Binds again on every call, then waits off the main thread; the download itself starts only
     * after isConnected becomes true.
     */
    public void startDownload(Context context, String url, String fileName, boolean isHidden) {
        // Bind and start service
        bindAndStartService();

        // Start a background thread to wait for the service to be ready
        new Thread(new ServiceReadyWaiter(this, context, url, fileName, isHidden)).start();
    }

    /**
     * Binding and starting together keeps the service running after the binding is released.
     */
    public final void bindAndStartService() {
        Intent i = new Intent(context, DownloaderService.class);
        // bind the service
        context.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        // start the service
        context.startService(i);
    }

    /**
     * context must be set before bindAndStartService, which builds its Intent from it.
     */
    public DownloadServiceController(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        // Bind and start the service right away
        bindAndStartService();
    }
}
