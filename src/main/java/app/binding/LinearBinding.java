/*
 * Binds the linear layout. inflate builds it from LayoutRes.linear, and bind finds the content
 * LinearLayout and the Lottie progress view beneath the LinearLayout root. The constructor keeps
 * those views, with the root stored in both rootLayout and containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Holds the LinearLayout found under content_layout.
     */
    public final LinearLayout clPermission;

    public final LinearLayout containerLayout;

    public final LottieAnimationView progressBarView;

    public LinearBinding(LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LottieAnimationView lottieAnimationView) {
        this.rootLayout = linearLayout;
        this.clPermission = linearLayout2;
        this.containerLayout = linearLayout3;
        this.progressBarView = lottieAnimationView;
    }

    public static LinearBinding bind(View view) {
        // i holds the ID of the latest lookup. For example, if content_layout is found but
        // progress_bar_view is not, the message names progress_bar_view.
        int i = ResIds.content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) view;
            i = ResIds.progress_bar_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (lottieAnimationView != null) {
                // The argument order is root, content layout, root again, then the progress view.
                return new LinearBinding(linearLayout2, linearLayout, linearLayout2, lottieAnimationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LinearBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LinearBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent is false so that inflate returns the new root. When z is true, viewGroup
        // must be non-null.
        View viewInflate = layoutInflater.inflate(LayoutRes.linear, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

}
