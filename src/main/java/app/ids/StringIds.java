/*
 * Gives the social share fragment four R.string ids under their own names; each field holds the
 * matching R.string id.
 */
package app.ids;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Share texts of the social share fragment. */
public final class StringIds {
    public static final int firstLink = R.string.firstLink;
    public static final int secondLink = R.string.secondLink;
    public static final int thirdLink = R.string.thirdLink;
    public static final int fourthLink = R.string.fourthLink;
}
