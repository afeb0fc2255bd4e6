package com.tonyodev.fetch2;

import download.cache.FileServerDownloader;

/**
 * Stand-in for the Fetch2 download library's default file-server downloader (the library is not
 * served). The constructor has the Kotlin default-arguments form (mask, then marker).
 */
public class FetchFileServerDownloader implements FileServerDownloader {
    public FetchFileServerDownloader(Object downloaderType, int defaultsMask, Object marker) {
    }
}
