/*
 * Binds the list layout's root and five child views. inflate builds the tree, bind looks up each
 * id in turn and throws naming the first one absent, and the constructor stores the results. All
 * five views are required, so the layout must declare every one of these ids or binding fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutRes;
import resources.ResIds;

public final class ListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout emptyLayout;

    public final ProgressBar loadingBar;

    public final ImageView emptyImage;

    public final RecyclerView itemList;

    public final TextView emptyText;

    /**
     * Stores the arguments without checks; an instance built by bind has every field non-null.
     */
    public ListBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout emptyLayout,
            ProgressBar loadingBar,
            ImageView emptyImage,
            RecyclerView itemList,
            TextView emptyText) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.loadingBar = loadingBar;
        this.emptyImage = emptyImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up emptyLayout, loadingBar, emptyImage, itemList and emptyText in that order. Example:
     * if itemList is missing, the first three succeed, id is left at ResIds.itemList, and
     * emptyText is never looked up.
     */
    public static ListBinding bind(View rootView) {
        int id;

        do {
            id = ResIds.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break;
            }

            id = ResIds.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break;
            }

            id = ResIds.emptyImage;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break;
            }

            id = ResIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break;
            }

            id = ResIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break;
            }

            // The cast makes the root the rootLayout field. It throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ListBinding((ConstraintLayout) rootView, emptyLayout,
              loadingBar, emptyImage, itemList, emptyText);
        } while (false);

        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached root with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if any, only supplies layout params.
        View root = inflater.inflate(LayoutRes.list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The root is added before bind
            // checks its ids.
            parent.addView(root);
        }
        return bind(root);
    }
}
