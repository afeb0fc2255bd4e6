package app.res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the story list. */
public final class StringIds {
    public static final int downloadStarted = R.string.downloadStarted;
}
