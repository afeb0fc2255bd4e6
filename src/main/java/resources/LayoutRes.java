/*
 * Layout ids for the resources-family bindings, each equal to the R.layout id of the same name;
 * this is one of three LayoutRes classes, told apart by package.
 */
package resources;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Layouts of the resources-family view bindings in app.binding. */
public final class LayoutRes {
    public static final int detail = R.layout.detail;
    public static final int home = R.layout.home;
    public static final int item = R.layout.item;
    public static final int list = R.layout.list;
    public static final int search = R.layout.search;
    public static final int settings = R.layout.settings;
}
