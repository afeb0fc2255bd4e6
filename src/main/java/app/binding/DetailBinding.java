/*
 * Gives typed access to the views of the detail layout, so callers do not repeat id lookups.
 * inflate builds the view tree and passes its root to bind. bind looks up twenty-two child ids in
 * a fixed order and hands them, with the root cast to ConstraintLayout, to the constructor. If a
 * lookup returns null, bind stops at that id and throws with the id's resource name, so an
 * instance returned by bind holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutRes;
import resources.ResIds;

public final class DetailBinding implements ViewBinding {

    /**
     * This is the inflated root itself, not a child of it. bind casts rootView into it, so the
     * layout's top element must be a ConstraintLayout or the cast throws ClassCastException after
     * every lookup has succeeded.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout mediaLayout;

    public final ConstraintLayout actionLayout;

    /**
     * Filled from ResIds.panelLayout, an id that does not match the field name. SettingsBinding
     * reads its privacyLayout from the same id in its own layout.
     */
    public final ConstraintLayout bottomLayout;

    public final ImageView posterImage;

    public final ImageView shareIcon;

    public final ImageView favoriteIcon;

    public final ImageView downloadIcon;

    public final ImageView playIcon;

    public final ImageView prevIcon;

    public final ImageView nextIcon;

    public final ImageView castIcon;

    public final ImageView closeIcon;

    public final View dividerView;

    public final AppCompatImageView backIcon;

    /**
     * titleText and subtitleText come from ResIds.detailTitleText and ResIds.detailSubtitleText,
     * not the titleText and subtitleText ids that HomeBinding reads.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Filled from ResIds.labelText; the field name and the id differ.
     */
    public final TextView durationText;

    public final TextView ratingText;

    public final TextView descriptionText;

    public final View footerView;

    /**
     * Stores each argument as given, with no checks. Only bind guarantees that none is null, so
     * code that calls this directly must keep that rule itself.
     */
    public DetailBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout infoLayout,
            ConstraintLayout mediaLayout,
            ConstraintLayout actionLayout,
            ConstraintLayout bottomLayout,
            ImageView posterImage,
            ImageView shareIcon,
            ImageView favoriteIcon,
            ImageView downloadIcon,
            ImageView playIcon,
            ImageView prevIcon,
            ImageView nextIcon,
            ImageView castIcon,
            ImageView closeIcon,
            View dividerView,
            AppCompatImageView backIcon,
            TextView titleText,
            TextView subtitleText,
            TextView durationText,
            TextView ratingText,
            TextView descriptionText,
            View footerView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.mediaLayout = mediaLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.posterImage = posterImage;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.downloadIcon = downloadIcon;
        this.playIcon = playIcon;
        this.prevIcon = prevIcon;
        this.nextIcon = nextIcon;
        this.castIcon = castIcon;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a binding over a tree that is already inflated and rooted at rootView. Each step
     * writes id before its lookup, so when a lookup fails and break leaves the block, id still
     * names the missing view. Example: if headerLayout through shareIcon are found but
     * favoriteIcon is null, the block exits with id equal to ResIds.favoriteIcon, and downloadIcon
     * onward is never looked up.
     */
    public static DetailBinding bind(View rootView) {
        int id;

        // The body runs exactly once. The do-while(false) exists only so that any break jumps
        // straight to the error path below, without nested ifs.
        do {
            id = ResIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break;
            }

            id = ResIds.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break;
            }

            id = ResIds.mediaLayout;
            ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaLayout == null) {
                break;
            }

            id = ResIds.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break;
            }

            id = ResIds.panelLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break;
            }

            id = ResIds.posterImage;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break;
            }

            id = ResIds.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break;
            }

            id = ResIds.favoriteIcon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break;
            }

            id = ResIds.downloadIcon;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break;
            }

            id = ResIds.playIcon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break;
            }

            id = ResIds.prevIcon;
            ImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
            if (prevIcon == null) {
                break;
            }

            id = ResIds.nextIcon;
            ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break;
            }

            id = ResIds.castIcon;
            ImageView castIcon = ViewBindings.findChildViewById(rootView, id);
            if (castIcon == null) {
                break;
            }

            id = ResIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break;
            }

            id = ResIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break;
            }

            id = ResIds.backIcon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break;
            }

            id = ResIds.detailTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break;
            }

            id = ResIds.detailSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break;
            }

            id = ResIds.labelText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break;
            }

            id = ResIds.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break;
            }

            id = ResIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break;
            }

            id = ResIds.detailFooterView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break;
            }

            // Reached only when all twenty-two lookups return a view. The cast can still fail if
            // rootView is not a ConstraintLayout.
            return new DetailBinding((ConstraintLayout) rootView, headerLayout,
              infoLayout, mediaLayout, actionLayout, bottomLayout,
              posterImage, shareIcon, favoriteIcon, downloadIcon,
              playIcon, prevIcon, nextIcon, castIcon,
              closeIcon, dividerView, backIcon, titleText,
              subtitleText, durationText, ratingText,
              descriptionText, footerView);
        } while (false);

        // getResourceName expands the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if rootView's resources have no name for the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name, not the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent. LayoutInflater then gives the root no layout params from its
        // layout_ attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. The parent only lets the
        // inflater build matching layout params; the explicit addView below does the attaching.
        View root = inflater.inflate(LayoutRes.detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            // The view is added before bind runs, so a failing bind leaves the root already
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
