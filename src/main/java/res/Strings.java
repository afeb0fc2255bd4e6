/*
 * Step texts HOW_TO_1 to HOW_TO_4, numbered like the ICON fields of res.Drawables, plus the
 * storage-access message, each equal to its R.string id.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the how-to-download and video downloader screens. */
public final class Strings {
    public static final int HOW_TO_1 = R.string.how_to_1;
    public static final int HOW_TO_2 = R.string.how_to_2;
    public static final int HOW_TO_3 = R.string.how_to_3;
    public static final int HOW_TO_4 = R.string.how_to_4;
    public static final int STORAGE_ACCESS_MESSAGE = R.string.storage_access_message;
}
