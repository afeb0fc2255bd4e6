// Stand-in for Fast Android Networking's progress listener (see com.androidnetworking.AndroidNetworking).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
