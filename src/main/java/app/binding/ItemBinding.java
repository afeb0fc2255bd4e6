/*
 * Binds the item layout. inflateWithParent inflates it, and bind looks up three child ids in
 * order, throws naming the first one missing, and wraps the root and the three views in a new
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutRes;
import resources.ResIds;

public final class ItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView thumbImage;

    public final TextView nameText;

    public final TextView detailText;

    /**
     * Stores the views unchecked; only bind guarantees that they are non-null and that rootLayout
     * is the root of the tree they belong to.
     */
    public ItemBinding(
            ConstraintLayout rootLayout,
            ImageView thumbImage,
            TextView nameText,
            TextView detailText) {
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * id is set before each lookup, so a break out of the one-pass do-while(false) leaves the
     * failed id for the message. The root must be a ConstraintLayout for the cast below to
     * succeed.
     */
    public static ItemBinding bind(View rootView) {
        int id;

        do {
            id = ResIds.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break;
            }

            id = ResIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break;
            }

            id = ResIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break;
            }

            return new ItemBinding((ConstraintLayout) rootView, thumbImage,
              nameText, detailText);
        } while (false);

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only inflate entry point here, so a parent argument is always passed, possibly null.
     * attachToParent true calls addView on it, which needs it non-null. false leaves attaching to
     * the caller.
     */
    public static ItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
