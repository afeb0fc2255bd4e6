/*
 * Colour resource ids for these screens, each field equal to the R.color id of the same name. The
 * values are ids to resolve through a Context, not colour values.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Colours of the call-end, permission and WhatsApp screens. */
public final class ColorResIds {
    public static final int callEndStatusBar = R.color.callEndStatusBar;
    public static final int callEndNavigationBar = R.color.callEndNavigationBar;
    public static final int overlaySystemBars = R.color.overlaySystemBars;
    public static final int barColor = R.color.barColor;
    public static final int linkColor = R.color.linkColor;
    public static final int tabSelectedText = R.color.tabSelectedText;
    public static final int tabUnselectedText = R.color.tabUnselectedText;
}
