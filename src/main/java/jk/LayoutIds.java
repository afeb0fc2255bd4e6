package jk;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The native-ad layouts (R.layout) as AdManager names them. */
public final class LayoutIds {
    public static final int layoutNative = R.layout.native_ad;
    public static final int layoutNativeLarge = R.layout.native_ad;
    public static final int layoutNativeMedium = R.layout.native_ad_medium;

    private LayoutIds() {
    }
}
