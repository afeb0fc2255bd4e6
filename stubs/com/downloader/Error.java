// Stand-in for PRDownloader's Error (see com.downloader.PRDownloader): what a failed download
// reports; its callers read nothing from it.
package com.downloader;

public class Error {
}
