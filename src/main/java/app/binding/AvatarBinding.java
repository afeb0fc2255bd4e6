/*
 * Binds the avatar layout. inflate builds the view tree from LayoutRes.avatar, and bind looks up
 * the Lottie animation, the circular image and the title text beneath the root. If any of those
 * three is missing, bind throws at once; otherwise the binding hands the views out as final
 * fields. rootLayout and containerView both hold the inflated root, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LottieAnimationView loadingAnimation;

    /**
     * Holds the same root ConstraintLayout as rootLayout, because bind passes the root into both
     * constructor slots.
     */
    public final ConstraintLayout containerView;

    public final CircleImageView circleImageView;

    public final TextView titleTextView;

    public AvatarBinding(ConstraintLayout constraintLayout,
            LottieAnimationView lottieAnimationView,
            ConstraintLayout constraintLayout2,
            CircleImageView circleImageView,
            TextView textView) {
        this.rootLayout = constraintLayout;
        this.loadingAnimation = lottieAnimationView;
        this.containerView = constraintLayout2;
        this.circleImageView = circleImageView;
        this.titleTextView = textView;
    }

    public static AvatarBinding bind(View view) {
        // i always holds the ID of the latest lookup, so the throw below names the view that came
        // back null. For example, if loading_animation is found but avatar_image_view is not, the
        // message names avatar_image_view.
        int i = ResIds.loading_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            // The root is cast only after the first child is found, so a missing loading_animation
            // is reported before any ClassCastException from a root that is not a
            // ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ResIds.avatar_image_view;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = ResIds.title_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new AvatarBinding(constraintLayout, lottieAnimationView, constraintLayout, circleImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AvatarBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent is always false, so the parent only supplies layout params and inflate
        // returns the new root that bind needs. When z is true the view is added by hand, which
        // requires viewGroup to be non-null.
        View viewInflate = layoutInflater.inflate(LayoutRes.avatar, viewGroup, false);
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
