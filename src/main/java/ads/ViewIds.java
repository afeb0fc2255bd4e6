package ads;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The list-row ad card (R.id) as NativeAdAdapter names it. */
public final class ViewIds {
    public static final int adCard = R.id.adCard;

    private ViewIds() {
    }
}
