/*
 * Gives the social share fragment three R.drawable ids under the same names, so it refers to them
 * through this class instead of R.
 */
package app.ids;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Drawables of the social share fragment. */
public final class DrawableIds {
    public static final int cursor_drawable = R.drawable.cursor_drawable;
    public static final int ic_selected = R.drawable.ic_selected;
    public static final int ic_unselected = R.drawable.ic_unselected;
}
