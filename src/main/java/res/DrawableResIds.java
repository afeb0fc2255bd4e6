/*
 * Drawable ids in pairs, each equal to its R.drawable id: selected and unselected tab backgrounds,
 * and paused and playing icons for the player's state.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Drawables of the WhatsApp tabs and video player. */
public final class DrawableResIds {
    public static final int tabSelectedBackground = R.drawable.tab_selected_background;
    public static final int tabUnselectedBackground = R.drawable.tab_unselected_background;
    public static final int pausedIcon = R.drawable.paused_icon;
    public static final int playingIcon = R.drawable.playing_icon;
}
