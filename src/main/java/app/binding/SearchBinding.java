/*
 * Binds the search layout. inflateWithParent inflates the tree, and bind looks up twelve child ids
 * in a fixed order, stopping at the first missing one and throwing with its resource name. When
 * every id is found, the root is cast to ConstraintLayout and passed with the children to the
 * constructor, which only stores them. Two fields read ids whose names differ from their own, so
 * edits must follow the id, not the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutRes;
import resources.ResIds;

public final class SearchBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Filled from ResIds.inputBar, the same id that SettingsBinding reads as formLayout in its own
     * layout.
     */
    public final LinearLayout searchBar;

    public final EditText searchInput;

    public final ConstraintLayout resultsLayout;

    public final TextView hintText;

    public final ImageView searchIcon;

    public final ImageView clearIcon;

    public final ImageView filterIcon;

    /**
     * Filled from ResIds.headerText; SettingsBinding binds that id as headerText.
     */
    public final TextView recentText;

    public final TextView suggestionText;

    public final TextView categoryText;

    public final TextView countText;

    public final TextView statusText;

    /**
     * Each argument is kept as given; bind is what ensures none is null.
     */
    public SearchBinding(
            ConstraintLayout rootLayout,
            LinearLayout searchBar,
            EditText searchInput,
            ConstraintLayout resultsLayout,
            TextView hintText,
            ImageView searchIcon,
            ImageView clearIcon,
            ImageView filterIcon,
            TextView recentText,
            TextView suggestionText,
            TextView categoryText,
            TextView countText,
            TextView statusText) {
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.resultsLayout = resultsLayout;
        this.hintText = hintText;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.filterIcon = filterIcon;
        this.recentText = recentText;
        this.suggestionText = suggestionText;
        this.categoryText = categoryText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Every step writes id, then looks it up, then breaks on null, so after the one-pass
     * do-while(false) id is the first id not found. Example: with inputBar and searchInput present
     * and resultsLayout absent, the message names resultsLayout and hintText onward is skipped.
     */
    public static SearchBinding bind(View rootView) {
        int id;

        do {
            id = ResIds.inputBar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break;
            }

            id = ResIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break;
            }

            id = ResIds.resultsLayout;
            ConstraintLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break;
            }

            id = ResIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break;
            }

            id = ResIds.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break;
            }

            id = ResIds.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break;
            }

            id = ResIds.filterIcon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break;
            }

            // The local is recentText, but the id is headerText; the constructor puts it in the
            // recentText field.
            id = ResIds.headerText;
            TextView recentText = ViewBindings.findChildViewById(rootView, id);
            if (recentText == null) {
                break;
            }

            id = ResIds.suggestionText;
            TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
            if (suggestionText == null) {
                break;
            }

            id = ResIds.categoryText;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break;
            }

            id = ResIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break;
            }

            id = ResIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new SearchBinding((ConstraintLayout) rootView, searchBar,
              searchInput, resultsLayout, hintText, searchIcon,
              clearIcon, filterIcon, recentText, suggestionText,
              categoryText, countText, statusText);
        } while (false);

        // getResourceName expands id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching; a given parent only supplies layout params. attachToParent true
     * needs a non-null parent for addView, and the root is added before bind checks its ids.
     */
    public static SearchBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
