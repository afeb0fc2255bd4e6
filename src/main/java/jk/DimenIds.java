package jk;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The app's ad dimensions (R.dimen) as AdManager names them. */
public final class DimenIds {
    public static final int bannerHeight = R.dimen.bannerHeight;
    public static final int nativeHeight = R.dimen.nativeHeight;
    public static final int nativeLargeHeight = R.dimen.nativeLargeHeight;
    public static final int nativeMediumHeight = R.dimen.nativeMediumHeight;

    private DimenIds() {
    }
}
