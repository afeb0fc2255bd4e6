/*
 * Binds the listitem_about_screen layout. inflate creates the view, optionally adds it to a
 * parent, and passes it to bind. bind finds the image, the rounded image and the Lottie animation
 * children by id and stores them with the root in one instance with final fields. If any of the
 * three children is absent, bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView img;
    /**
     * Not looked up by id: bind passes the root view here as well, so container and root are the
     * same object.
     */
    public final ConstraintLayout container;
    public final RoundedImageView imgEnd;
    public final LottieAnimationView cardAnimation;

    public LottieCardBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, RoundedImageView roundedImageView, LottieAnimationView lottieAnimationView) {
        this.root = constraintLayout;
        this.img = imageView;
        this.container = constraintLayout2;
        this.imgEnd = roundedImageView;
        this.cardAnimation = lottieAnimationView;
    }

    /**
     * The root cast runs right after the first lookup succeeds, so a root of another type fails
     * with ClassCastException before imgEnd and cardAnimation are searched.
     */
    public static LottieCardBinding bind(View view) {
        int i = ResIds.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ResIds.imgEnd;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            if (roundedImageView != null) {
                i = ResIds.cardAnimation;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottieAnimationView != null) {
                    return new LottieCardBinding(constraintLayout, imageView, constraintLayout, roundedImageView, lottieAnimationView);
                }
            }
        }
        // i holds the id of the lookup that returned null, for example ResIds.cardAnimation when
        // only the animation view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup supplies layout params without attaching; addView runs only when z is true, and
     * viewGroup must then be non-null.
     */
    public static LottieCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.listitem_about_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
