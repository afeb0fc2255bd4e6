/*
 * Layout ids for the res-family bindings, each equal to the R.layout id it copies. Most fields
 * keep the layout's snake_case name, but permissionDialog and overlayDialog are camel-case names
 * for the permission_dialog and overlay_dialog layouts. Three classes are named LayoutRes, told
 * apart only by package.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Layouts of the res-family view bindings in app.binding. */
public final class LayoutRes {
    public static final int view_profile_edit_list_item = R.layout.view_profile_edit_list_item;
    public static final int listitem_about_screen = R.layout.listitem_about_screen;
    public static final int activity_persistent_login = R.layout.activity_persistent_login;
    public static final int item_country = R.layout.item_country;
    public static final int listitem_profile = R.layout.listitem_profile;
    public static final int activity_extra_preferences = R.layout.activity_extra_preferences;
    public static final int listitem_poster_three_column = R.layout.listitem_poster_three_column;
    public static final int permissionDialog = R.layout.permission_dialog;
    public static final int overlayDialog = R.layout.overlay_dialog;
}
