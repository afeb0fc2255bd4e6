package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Themes of the overlay permission dialogs. */
public final class StyleRes {
    public static final int dialogTheme = R.style.dialogTheme;
}
