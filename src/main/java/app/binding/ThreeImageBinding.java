/*
 * Binds the listitem_poster_three_column layout, a ConstraintLayout root holding three ImageViews.
 * bind resolves the three images by id and stores them with the root, and inflate creates the view
 * and optionally attaches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView posterFour_one;
    public final ImageView posterFour_three;
    public final ImageView posterFour_two;

    /**
     * The second parameter fills posterFour_three and the third fills posterFour_two, matching the
     * order bind looks them up rather than the order the names suggest.
     */
    public ThreeImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.root = constraintLayout;
        this.posterFour_one = imageView;
        this.posterFour_three = imageView2;
        this.posterFour_two = imageView3;
    }

    /**
     * If an image is missing, i holds its id for the exception, for example ResIds.posterFour_two
     * when only the third lookup fails. The root is cast only after all three images are found.
     */
    public static ThreeImageBinding bind(View view) {
        int i = ResIds.posterFour_one;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResIds.posterFour_three;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ResIds.posterFour_two;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    return new ThreeImageBinding((ConstraintLayout) view, imageView, imageView2, imageView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup supplies layout params without attaching; addView runs only when z is true, which
     * requires a non-null viewGroup.
     */
    public static ThreeImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.listitem_poster_three_column, viewGroup, false);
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
