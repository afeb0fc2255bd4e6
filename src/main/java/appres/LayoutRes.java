package appres;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The splash layout (R.layout) as SplashActivity names it. */
public final class LayoutRes {
    public static final int splash = R.layout.splash;

    private LayoutRes() {
    }
}
