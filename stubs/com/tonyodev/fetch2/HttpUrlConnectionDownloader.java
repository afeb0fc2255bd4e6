package com.tonyodev.fetch2;

import download.cache.Cache;

/**
 * Stand-in for the Fetch2 download library's default HTTP downloader (the library is not served).
 * The constructor has the Kotlin default-arguments form: each set bit of the mask makes that
 * option take its default, and the last argument is the compiler's marker.
 */
public class HttpUrlConnectionDownloader implements Cache {
    public HttpUrlConnectionDownloader(Object connectionOptions, Object downloaderType, int defaultsMask, Object marker) {
    }
}
