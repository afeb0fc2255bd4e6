/*
 * Gives typed access to the views of the home layout. inflate builds the tree and passes its root
 * to bind. bind looks up twelve child ids in order, uses the root itself for contentLayout, and
 * throws naming the first id it cannot find. getRoot returns the object bind passed first, the
 * cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import resources.LayoutRes;
import resources.ResIds;

public final class HomeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final View headerDivider;

    public final ShapeableImageView avatarImage;

    public final ImageView coverImage;

    public final ImageView menuIcon;

    public final ConstraintLayout contentLayout;

    /**
     * Filled from ResIds.dividerView, the id that DetailBinding binds as dividerView and
     * SettingsBinding as separatorView in their own layouts.
     */
    public final View overlayView;

    public final RelativeLayout toolbarLayout;

    public final TabLayout tabLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager2 viewPager;

    public final View footerView;

    /**
     * Arguments are stored unchecked; bind is the path that guarantees none is null.
     */
    public HomeBinding(
            ConstraintLayout rootLayout,
            View headerDivider,
            ShapeableImageView avatarImage,
            ImageView coverImage,
            ImageView menuIcon,
            ConstraintLayout contentLayout,
            View overlayView,
            RelativeLayout toolbarLayout,
            TabLayout tabLayout,
            ConstraintLayout bottomLayout,
            TextView titleText,
            TextView subtitleText,
            ViewPager2 viewPager,
            View footerView) {
        this.rootLayout = rootLayout;
        this.headerDivider = headerDivider;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.menuIcon = menuIcon;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Walks twelve ids in order inside a single-pass do-while(false). Each id is written to id
     * before its lookup, so a break leaves the missing one there for the message. Example: with
     * headerDivider present and avatarImage absent, id holds ResIds.avatarImage and coverImage
     * onward is never looked up.
     */
    public static HomeBinding bind(View rootView) {
        int id;

        do {
            id = ResIds.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break;
            }

            id = ResIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break;
            }

            id = ResIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break;
            }

            id = ResIds.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break;
            }

            // The root view is held both as rootLayout and as contentLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The local is overlayView, but the id is dividerView; keep this pairing when changing
            // the layout.
            id = ResIds.dividerView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break;
            }

            id = ResIds.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break;
            }

            id = ResIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break;
            }

            id = ResIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break;
            }

            id = ResIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break;
            }

            id = ResIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break;
            }

            id = ResIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break;
            }

            id = ResIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break;
            }

            // contentLayout fills the rootLayout slot, so getRoot returns the same cast root.
            return new HomeBinding(contentLayout,
              headerDivider, avatarImage, coverImage, menuIcon,
              contentLayout, overlayView, toolbarLayout, tabLayout,
              bottomLayout, titleText, subtitleText, viewPager,
              footerView);
        } while (false);

        // id still holds the id of the failed lookup; getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching. A given parent only shapes the
        // root's layout params.
        View root = inflater.inflate(LayoutRes.home, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here on addView. The one-argument
            // inflate always passes false.
            parent.addView(root);
        }
        return bind(root);
    }
}
