/*
 * Binds the select_languages layout to a back button, a done text, the language RecyclerView and a
 * ProgressBar loader, under a ConstraintLayout root. bind tests the four ids with nested checks
 * and calls the private constructor from the innermost one, so the object exists only when all
 * four are found. The root is kept in a public field and is also returned by getRoot.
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

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Holds the views of the select_languages layout (the language screen). */
public final class SelectLanguagesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView doneButton;
    public final RecyclerView languageRecyclerView;
    public final ProgressBar loader;

    private SelectLanguagesBinding(ConstraintLayout root, ImageView backButton, TextView doneButton, RecyclerView languageRecyclerView, ProgressBar loader) {
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.languageRecyclerView = languageRecyclerView;
        this.loader = loader;
    }

    public static SelectLanguagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand after inflation means bind gets the ConstraintLayout itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.select_languages, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectLanguagesBinding bind(View root) {
        // id is updated before each lookup. When a check fails, control falls out of the nesting
        // to the throw, which therefore names the failed id; later ids are never searched.
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(root, id);
            if (doneButton != null) {
                id = R.id.languageRecyclerView;
                RecyclerView languageRecyclerView = ViewBindings.findChildViewById(root, id);
                if (languageRecyclerView != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(root, id);
                    if (loader != null) {
                        // The cast to ConstraintLayout runs last, after all four views are found.
                        return new SelectLanguagesBinding((ConstraintLayout) root, backButton, doneButton, languageRecyclerView, loader);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
