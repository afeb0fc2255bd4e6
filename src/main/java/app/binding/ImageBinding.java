/*
 * Binds the image layout. inflate builds the view tree from LayoutRes.image, and bind resolves
 * five children beneath the ConstraintLayout root: three ImageViews, a RoundedImageView and a
 * Lottie animation. bind throws a NullPointerException naming the first ID that is not found. The
 * root is stored twice, as rootLayout and containerLayout, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView primaryImage;

    /**
     * Holds the same object as rootLayout, since bind passes the root into both slots.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView secondaryImageView;

    public final RoundedImageView roundedImageView;

    public final LottieAnimationView loadingAnimation;

    public final ImageView tertiaryImageView;

    public ImageBinding(ConstraintLayout constraintLayout,
            ImageView imageView,
            ConstraintLayout constraintLayout2,
            ImageView imageView2,
            RoundedImageView roundedImageView,
            LottieAnimationView lottieAnimationView,
            ImageView imageView3) {
        this.rootLayout = constraintLayout;
        this.primaryImage = imageView;
        this.containerLayout = constraintLayout2;
        this.secondaryImageView = imageView2;
        this.roundedImageView = roundedImageView;
        this.loadingAnimation = lottieAnimationView;
        this.tertiaryImageView = imageView3;
    }

    public static ImageBinding bind(View view) {
        // i tracks the current lookup, so the throw below names the missing view. For example, if
        // primary_image_view is present and secondary_image_view is absent, the message names
        // secondary_image_view.
        int i = ResIds.primary_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root is cast only after primary_image_view is found, so a missing first child is
            // reported before any ClassCastException from a root that is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ResIds.secondary_image_view;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ResIds.rounded_image_view;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                if (roundedImageView != null) {
                    // Uses the same loading_animation ID constant that AvatarBinding looks up.
                    i = ResIds.loading_animation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                    if (lottieAnimationView != null) {
                        i = ResIds.tertiary_image_view;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            // The root fills both the first and the third constructor slot.
                            return new ImageBinding(constraintLayout, imageView, constraintLayout, imageView2, roundedImageView, lottieAnimationView, imageView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Inflated with attachToParent false so that bind gets the layout's own root. When z is
        // true, viewGroup must be non-null, and the view is added before bind runs.
        View viewInflate = layoutInflater.inflate(LayoutRes.image, viewGroup, false);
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
