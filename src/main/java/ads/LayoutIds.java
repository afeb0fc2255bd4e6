package ads;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The list-row ad layouts (R.layout) as NativeAdAdapter names them. */
public final class LayoutIds {
    public static final int nativeAd = R.layout.native_ad_row;
    public static final int nativeAdSmall = R.layout.native_ad_row;

    private LayoutIds() {
    }
}
