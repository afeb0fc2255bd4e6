/*
 * Binds the site-picker screen: bind casts the root to LinearLayout, and the private constructor
 * looks up the back button plus each site's tile and icon by id. Every view is required, so
 * callers get either a fully filled binding or an exception. The inflate overloads build the
 * layout unattached, add it to the parent only when asked, and then bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** View binding of layout activity_web_browser: the back button and the 22 site tiles with their icons. */
public final class ActivityWebBrowserBinding implements ViewBinding {
    /**
     * The same object that getRoot returns. Every view below is found inside it.
     */
    private final LinearLayout rootView;
    /**
     * The back button is a TextView here, not an ImageView.
     */
    public final TextView backButton;
    /**
     * From here on, each site contributes a pair of fields: a LinearLayout tile and the ImageView
     * icon inside it.
     */
    public final LinearLayout bitchuteItem;
    public final ImageView bitchuteIcon;
    public final LinearLayout bittubeItem;
    public final ImageView bittubeIcon;
    public final LinearLayout dailymotionItem;
    public final ImageView dailymotionIcon;
    public final LinearLayout facebookItem;
    public final ImageView facebookIcon;
    public final LinearLayout fansubsItem;
    public final ImageView fansubsIcon;
    public final LinearLayout flickrItem;
    public final ImageView flickrIcon;
    public final LinearLayout ifunnyItem;
    public final ImageView ifunnyIcon;
    public final LinearLayout imdbItem;
    public final ImageView imdbIcon;
    public final LinearLayout imgurItem;
    public final ImageView imgurIcon;
    public final LinearLayout instagramItem;
    public final ImageView instagramIcon;
    public final LinearLayout izleseneItem;
    public final ImageView izleseneIcon;
    public final LinearLayout linkedinItem;
    public final ImageView linkedinIcon;
    public final LinearLayout metacafeItem;
    public final ImageView metacafeIcon;
    public final LinearLayout onetvItem;
    public final ImageView onetvIcon;
    public final LinearLayout pinterestItem;
    public final ImageView pinterestIcon;
    public final LinearLayout redditItem;
    public final ImageView redditIcon;
    public final LinearLayout rumbleItem;
    public final ImageView rumbleIcon;
    public final LinearLayout sharechatItem;
    public final ImageView sharechatIcon;
    public final LinearLayout tumblrItem;
    public final ImageView tumblrIcon;
    public final LinearLayout twitchItem;
    public final ImageView twitchIcon;
    public final LinearLayout twitterItem;
    public final ImageView twitterIcon;
    public final LinearLayout vlipsyItem;
    public final ImageView vlipsyIcon;

    /**
     * The fields are filled in declaration order. The first id that is missing throws, and no
     * binding is returned.
     */
    private ActivityWebBrowserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = find(rootView, R.id.backButton);
        bitchuteItem = find(rootView, R.id.bitchuteItem);
        bitchuteIcon = find(rootView, R.id.bitchuteIcon);
        bittubeItem = find(rootView, R.id.bittubeItem);
        bittubeIcon = find(rootView, R.id.bittubeIcon);
        dailymotionItem = find(rootView, R.id.dailymotionItem);
        dailymotionIcon = find(rootView, R.id.dailymotionIcon);
        facebookItem = find(rootView, R.id.facebookItem);
        facebookIcon = find(rootView, R.id.facebookIcon);
        fansubsItem = find(rootView, R.id.fansubsItem);
        fansubsIcon = find(rootView, R.id.fansubsIcon);
        flickrItem = find(rootView, R.id.flickrItem);
        flickrIcon = find(rootView, R.id.flickrIcon);
        ifunnyItem = find(rootView, R.id.ifunnyItem);
        ifunnyIcon = find(rootView, R.id.ifunnyIcon);
        imdbItem = find(rootView, R.id.imdbItem);
        imdbIcon = find(rootView, R.id.imdbIcon);
        imgurItem = find(rootView, R.id.imgurItem);
        imgurIcon = find(rootView, R.id.imgurIcon);
        instagramItem = find(rootView, R.id.instagramItem);
        instagramIcon = find(rootView, R.id.instagramIcon);
        izleseneItem = find(rootView, R.id.izleseneItem);
        izleseneIcon = find(rootView, R.id.izleseneIcon);
        linkedinItem = find(rootView, R.id.linkedinItem);
        linkedinIcon = find(rootView, R.id.linkedinIcon);
        metacafeItem = find(rootView, R.id.metacafeItem);
        metacafeIcon = find(rootView, R.id.metacafeIcon);
        onetvItem = find(rootView, R.id.onetvItem);
        onetvIcon = find(rootView, R.id.onetvIcon);
        pinterestItem = find(rootView, R.id.pinterestItem);
        pinterestIcon = find(rootView, R.id.pinterestIcon);
        redditItem = find(rootView, R.id.redditItem);
        redditIcon = find(rootView, R.id.redditIcon);
        rumbleItem = find(rootView, R.id.rumbleItem);
        rumbleIcon = find(rootView, R.id.rumbleIcon);
        sharechatItem = find(rootView, R.id.sharechatItem);
        sharechatIcon = find(rootView, R.id.sharechatIcon);
        tumblrItem = find(rootView, R.id.tumblrItem);
        tumblrIcon = find(rootView, R.id.tumblrIcon);
        twitchItem = find(rootView, R.id.twitchItem);
        twitchIcon = find(rootView, R.id.twitchIcon);
        twitterItem = find(rootView, R.id.twitterItem);
        twitterIcon = find(rootView, R.id.twitterIcon);
        vlipsyItem = find(rootView, R.id.vlipsyItem);
        vlipsyIcon = find(rootView, R.id.vlipsyIcon);
    }

    /**
     * The generic result lets each field assignment infer its own view type. If the view at an id
     * has another class, a ClassCastException is raised at that assignment instead of here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the message points at the
            // exact id that is missing from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * With no parent, the root gets no layout params from a container.
     */
    public static ActivityWebBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching the root itself, while a non-null parent still
        // supplies layout params. addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_web_browser, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebBrowserBinding bind(View rootView) {
        // A layout whose root is not a LinearLayout throws ClassCastException here.
        return new ActivityWebBrowserBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
