package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices;

import android.content.Context;

// Create a new Runnable class to wait for service connection
public class ServiceReadyWaiter implements Runnable {
    /**
     * Carries one download request until the service connection is up.
     */
    public final DownloadServiceController controller;
    public final Context context;
    public final String url;
    public final String fileName;
    /**
     * Passed through unchanged as isHidden.
     */
    public final boolean isHidden;

    public ServiceReadyWaiter(DownloadServiceController controller, Context context, String url, String fileName, boolean isHidden) {
        this.controller = controller;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.isHidden = isHidden;
    }

    @Override
    public void run() {
        // Polls every 100 ms with no timeout; if the service never connects this thread never
        // ends. An interrupt is only logged, and polling carries on.
        while (!controller.isConnected) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Service is connected, now you can safely post to the UI thread
        controller.handler.post(new DownloadPoster(this));
    }
}
