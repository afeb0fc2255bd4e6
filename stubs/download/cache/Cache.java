package download.cache;

/**
 * Stand-in for the Fetch2 download library's downloader type (the library is not served): what
 * fetches a file. Editor is the request for one file that DiskCache derives its keys from.
 */
public interface Cache {

    interface Editor {
    }
}
