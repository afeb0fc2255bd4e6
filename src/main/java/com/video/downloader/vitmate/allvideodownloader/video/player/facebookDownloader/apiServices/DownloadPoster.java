/*
 * Posted by ServiceReadyWaiter to the controller's main-looper handler once the service is bound,
 * then passes the waiter's context, URL, file name and hidden flag to
 * DownloaderService.startDownload.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices;

public class DownloadPoster implements Runnable {
    public final ServiceReadyWaiter waiter;

    public DownloadPoster(ServiceReadyWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        waiter.controller.downloaderService.startDownload(
                waiter.context,
                waiter.url,
                waiter.fileName,
                waiter.isHidden
        );
    }
}
