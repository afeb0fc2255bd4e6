/*
 * Binds the media layout. inflate builds it from LayoutRes.media, and bind walks seven children in
 * turn: two ImageViews, an overlay View, an inner ConstraintLayout, an ExoPlayer StyledPlayerView,
 * a PhotoView and a TextView. The constructor stores them alongside the root. A null from any
 * lookup ends the chain with a NullPointerException naming that ID. Here containerView is a
 * separate child found under container_view, not the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView startImageView;

    /**
     * Holds the view found under overlay_view. It is typed as a plain View, so any view class is
     * accepted without a cast.
     */
    public final View overlayView;

    public final ConstraintLayout containerView;

    public final StyledPlayerView playerView;

    public final ImageView endImageView;

    public final PhotoView photoView;

    public final TextView descriptionTextView;

    public MediaBinding(ConstraintLayout constraintLayout,
            ImageView imageView,
            View view,
            ConstraintLayout constraintLayout2,
            StyledPlayerView styledPlayerView,
            ImageView imageView2,
            PhotoView photoView,
            TextView textView) {
        this.rootLayout = constraintLayout;
        this.startImageView = imageView;
        this.overlayView = view;
        this.containerView = constraintLayout2;
        this.playerView = styledPlayerView;
        this.endImageView = imageView2;
        this.photoView = photoView;
        this.descriptionTextView = textView;
    }

    public static MediaBinding bind(View view) {
        // i is updated before each lookup, so the final throw names the first ID that returned
        // null. For example, when player_view is absent, the message names player_view and
        // photo_view is never searched.
        int i = ResIds.start_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResIds.overlay_view;
            View viewFindViewById = ViewBindings.findChildViewById(view, i);
            if (viewFindViewById != null) {
                i = ResIds.container_view;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = ResIds.player_view;
                    StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(view, i);
                    if (styledPlayerView != null) {
                        i = ResIds.end_image_view;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = ResIds.photo_view;
                            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, i);
                            if (photoView != null) {
                                i = ResIds.description_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // The root is cast only here, after every child was found. A
                                    // root that is not a ConstraintLayout therefore raises
                                    // ClassCastException rather than the missing-view error.
                                    return new MediaBinding((ConstraintLayout) view, imageView, viewFindViewById, constraintLayout, styledPlayerView, imageView2, photoView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MediaBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the result is not attached and has no parent layout
        // params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static MediaBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent stays false so that bind gets the inflated root itself. When z is true
        // the view is first added to viewGroup, which must then be non-null.
        View viewInflate = layoutInflater.inflate(LayoutRes.media, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

}
