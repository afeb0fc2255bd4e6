package cg;

import download.cache.j_2;

/**
 * Stand-in for the Fetch2 download library's default file-server downloader (the library is not
 * served). The constructor has the Kotlin default-arguments form (mask, then marker).
 */
public class g_2 implements j_2 {
    public g_2(Object downloaderType, int defaultsMask, Object marker) {
    }
}
