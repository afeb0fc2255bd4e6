package appres;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The splash colours (R.color) as SplashActivity names them. */
public final class ColorResIds {
    public static final int navigationBar = R.color.navigationBar;

    private ColorResIds() {
    }
}
