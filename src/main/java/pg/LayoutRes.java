/*
 * Gives the pg-family bindings their layout ids. Each field equals the R.layout id of the same
 * name, so LayoutRes.media inflates exactly the layout that R.layout.media does.
 */
package pg;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Layouts of the pg-family view bindings in app.binding. */
public final class LayoutRes {
    public static final int avatar = R.layout.avatar;
    public static final int details = R.layout.details;
    public static final int image = R.layout.image;
    public static final int linear = R.layout.linear;
    public static final int media = R.layout.media;
    public static final int profile_item = R.layout.profile_item;
    public static final int scroll_page = R.layout.scroll_page;
}
