// Stand-in for PRDownloader's OnProgressListener (see com.downloader.PRDownloader).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
