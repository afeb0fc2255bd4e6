package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the overlay permission dialogs. */
public final class StringRes {
    public static final int permissionHint = R.string.permissionHint;
}
