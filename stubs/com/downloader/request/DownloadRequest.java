// Stand-in for PRDownloader's DownloadRequest (see com.downloader.PRDownloader): the download is
// handed on to the Android-Networking stand-in (stubs/com/androidnetworking), which saves the body
// as dirPath/fileName with OkHttp, making the folder if missing. Listeners hear on the main thread.
package com.downloader.request;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void start(OnDownloadListener listener) {
        AndroidNetworking.download(url, dirPath, fileName).build()
                .setDownloadProgressListener((done, total) -> {
                    if (progressListener != null) progressListener.onProgress(new Progress(done, total));
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        listener.onDownloadComplete();
                    }

                    @Override
                    public void onError(ANError error) {
                        listener.onError(new Error());
                    }
                });
    }
}
