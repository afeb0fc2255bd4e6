/*
 * Binds the profile item layout, whose root is a RelativeLayout. inflate builds it from
 * LayoutRes.profile_item, bind finds three TextViews, an ImageView and a CircleImageView beneath
 * the root, and the constructor keeps them as final fields. Any lookup that returns null stops the
 * chain with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView textView;

    public final TextView descriptionTextView;

    /**
     * Holds the TextView found under date_text_view.
     */
    public final TextView dateText;

    public final ImageView imageView;

    public final CircleImageView circleImageView;

    public ProfileItemBinding(RelativeLayout relativeLayout,
            TextView textView,
            TextView textView2,
            TextView textView3,
            ImageView imageView, CircleImageView circleImageView) {
        this.rootLayout = relativeLayout;
        this.textView = textView;
        this.descriptionTextView = textView2;
        this.dateText = textView3;
        this.imageView = imageView;
        this.circleImageView = circleImageView;
    }

    public static ProfileItemBinding bind(View view) {
        // Lookups run in the order text_view, description_text_view, date_text_view, image_view,
        // circle_image_view. Because i keeps the current ID, a missing image_view after the three
        // text views were found yields a message naming image_view.
        int i = ResIds.text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResIds.description_text_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ResIds.date_text_view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ResIds.image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ResIds.circle_image_view;
                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
                        if (circleImageView != null) {
                            // The root is cast to RelativeLayout only after all five children are
                            // found.
                            return new ProfileItemBinding((RelativeLayout) view, textView, textView2, textView3, imageView, circleImageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProfileItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ProfileItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent is false so that inflate returns the new root. When z is true, viewGroup
        // must be non-null, and the view is added before bind.
        View viewInflate = layoutInflater.inflate(LayoutRes.profile_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

}
