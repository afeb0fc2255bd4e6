package download.cache;

/**
 * Stand-in for the Fetch2 download library's file-server downloader type (the library is not
 * served).
 */
public interface FileServerDownloader extends Cache {
}
