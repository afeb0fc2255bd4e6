// Stand-in for PRDownloader's OnDownloadListener (see com.downloader.PRDownloader).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
