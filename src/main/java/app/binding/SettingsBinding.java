/*
 * Binds the settings layout. inflate builds the view tree, and bind looks up twenty-two child ids
 * in a fixed order, throwing with the name of the first id it cannot find. When all are present,
 * it casts the root to ConstraintLayout and hands everything to the constructor, which only stores
 * the references. Several fields are read from ids named differently from the field, and some of
 * those ids are also read by other bindings here. So the field-to-id pairing in bind is the one to
 * check when the layout changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutRes;
import resources.ResIds;

public final class SettingsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final ImageView profileImage;

    public final EditText nameInput;

    public final TextView nameLabel;

    /**
     * Filled from ResIds.inputBar, the id that SearchBinding reads as searchBar.
     */
    public final LinearLayout formLayout;

    public final ConstraintLayout notifyLayout;

    /**
     * Filled from ResIds.panelLayout, the id that DetailBinding reads as bottomLayout.
     */
    public final ConstraintLayout privacyLayout;

    /**
     * Filled from ResIds.hintText, the id that SearchBinding reads as hintText.
     */
    public final TextView versionText;

    public final ImageView arrowIcon;

    public final ProgressBar syncProgress;

    public final ConstraintLayout accountLayout;

    public final SwitchCompat darkModeSwitch;

    /**
     * Filled from ResIds.dividerView, the id that DetailBinding reads as dividerView and
     * HomeBinding as overlayView.
     */
    public final View separatorView;

    /**
     * A child looked up by id, not the root; the root is rootLayout.
     */
    public final NestedScrollView scrollView;

    public final TextView headerText;

    public final TextView sectionText;

    public final TextView footerText;

    /**
     * Filled from ResIds.labelText, the id that DetailBinding reads as durationText.
     */
    public final TextView linkText;

    public final View topDivider;

    public final View bottomDivider;

    public final LinearLayout buttonBar;

    /**
     * Stores every argument unchecked; an instance from bind has all twenty-three fields non-null.
     */
    public SettingsBinding(
            ConstraintLayout rootLayout,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            ImageView profileImage,
            EditText nameInput,
            TextView nameLabel,
            LinearLayout formLayout,
            ConstraintLayout notifyLayout,
            ConstraintLayout privacyLayout,
            TextView versionText,
            ImageView arrowIcon,
            ProgressBar syncProgress,
            ConstraintLayout accountLayout,
            SwitchCompat darkModeSwitch,
            View separatorView,
            NestedScrollView scrollView,
            TextView headerText,
            TextView sectionText,
            TextView footerText,
            TextView linkText,
            View topDivider,
            View bottomDivider,
            LinearLayout buttonBar) {
        this.rootLayout = rootLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.profileImage = profileImage;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.formLayout = formLayout;
        this.notifyLayout = notifyLayout;
        this.privacyLayout = privacyLayout;
        this.versionText = versionText;
        this.arrowIcon = arrowIcon;
        this.syncProgress = syncProgress;
        this.accountLayout = accountLayout;
        this.darkModeSwitch = darkModeSwitch;
        this.separatorView = separatorView;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.sectionText = sectionText;
        this.footerText = footerText;
        this.linkText = linkText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.buttonBar = buttonBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the twenty-two ids one at a time inside a single-pass do-while(false), writing id
     * before each lookup. A null result breaks out with id left at the failed id, and no later id
     * is tried. Example: if primaryList through nameLabel are found but ResIds.inputBar is not,
     * the message names inputBar and notifyLayout onward is skipped.
     */
    public static SettingsBinding bind(View rootView) {
        int id;

        do {
            id = ResIds.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break;
            }

            id = ResIds.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break;
            }

            id = ResIds.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break;
            }

            id = ResIds.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break;
            }

            id = ResIds.nameLabel;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break;
            }

            // From here, several locals take ids named differently from themselves: formLayout
            // from inputBar, privacyLayout from panelLayout, versionText from hintText,
            // separatorView from dividerView, and later linkText from labelText.
            id = ResIds.inputBar;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break;
            }

            id = ResIds.notifyLayout;
            ConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break;
            }

            id = ResIds.panelLayout;
            ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break;
            }

            id = ResIds.hintText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break;
            }

            id = ResIds.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break;
            }

            id = ResIds.syncProgress;
            ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
            if (syncProgress == null) {
                break;
            }

            id = ResIds.accountLayout;
            ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break;
            }

            id = ResIds.darkModeSwitch;
            SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSwitch == null) {
                break;
            }

            id = ResIds.dividerView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break;
            }

            id = ResIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break;
            }

            id = ResIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break;
            }

            id = ResIds.sectionText;
            TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break;
            }

            id = ResIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break;
            }

            id = ResIds.labelText;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break;
            }

            id = ResIds.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break;
            }

            id = ResIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break;
            }

            id = ResIds.buttonBar;
            LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break;
            }

            // Reached only after every lookup succeeds. The cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new SettingsBinding((ConstraintLayout) rootView, primaryList,
              secondaryList, profileImage, nameInput, nameLabel,
              formLayout, notifyLayout, privacyLayout,
              versionText, arrowIcon, syncProgress, accountLayout,
              darkModeSwitch, separatorView, scrollView,
              headerText, sectionText, footerText, linkText,
              topDivider, bottomDivider, buttonBar);
        } while (false);

        // getResourceName expands the failed id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false yields a detached root that has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater never attaches. The parent, if given, only
        // shapes the root's layout params.
        View root = inflater.inflate(LayoutRes.settings, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The root is added before bind runs,
            // so a missing id leaves it attached when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
