package jk;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The app's strings (R.string) as AdManager names them. */
public final class StringIds {
    public static final int appName = R.string.app_name;

    private StringIds() {
    }
}
