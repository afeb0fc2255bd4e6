/*
 * Each field holds the R.string id of the same name, so the Facebook downloader screen reads its
 * labels and errors through this class.
 */
package app.res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the Facebook downloader screen. */
public final class Strings {
    public static final int sdLabel = R.string.sdLabel;
    public static final int hdLabel = R.string.hdLabel;
    public static final int sizePrefix = R.string.sizePrefix;
    public static final int privatePostMessageStart = R.string.privatePostMessageStart;
    public static final int privatePostMessageEnd = R.string.privatePostMessageEnd;
    public static final int facebookAppMissing = R.string.facebookAppMissing;
    public static final int emptyLinkError = R.string.emptyLinkError;
    public static final int invalidLinkError = R.string.invalidLinkError;
    public static final int unsupportedLinkError = R.string.unsupportedLinkError;
    /**
     * Unlike the other fields, this one points at error_retrieving_data, so editing that string
     * changes the stories error text as well.
     */
    public static final int storiesError = R.string.error_retrieving_data;
}
