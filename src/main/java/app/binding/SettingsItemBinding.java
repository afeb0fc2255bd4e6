/*
 * Binds the listitem_profile layout: a ConstraintLayout row with a label, several texts, an edit
 * field, an options list, a switch inside its own layout, icons and dividers. inflate creates the
 * view, optionally attaches it to a parent, and passes it to bind. bind resolves seventeen
 * children by id in a fixed order and feeds them, with the root, to the constructor. A missing
 * child makes bind throw, so bind builds no binding from a partial layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView statusText;
    public final ImageView actionIcon;
    /**
     * Filled from the ResIds.editValue lookup.
     */
    public final EditText input;
    public final LinearLayout optionsLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout container;
    public final TextView label;
    public final ImageView footer;
    public final ConstraintLayout switchLayout;
    public final SwitchCompat optionSwitch;
    /**
     * Not looked up: bind passes the root view both here and as root, so row and root refer to the
     * same ConstraintLayout.
     */
    public final ConstraintLayout row;
    public final View topDivider;
    public final TextView captionText;
    public final TextView summary;
    public final TextView hintText;
    public final TextView supportingText;
    public final View dividerStart;
    public final View dividerEnd;

    /**
     * Parameter position decides the field, and bind gives the root as both the first and the
     * twelfth argument. Among the parameters are five ConstraintLayouts, six TextViews, three
     * Views and two ImageViews, so a reordered argument still compiles.
     */
    public SettingsItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, EditText editText, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView2, ConstraintLayout constraintLayout4, SwitchCompat switchCompat, ConstraintLayout constraintLayout5, View view, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view2, View view3) {
        this.root = constraintLayout;
        this.statusText = textView;
        this.actionIcon = imageView;
        this.input = editText;
        this.optionsLayout = linearLayout;
        this.contentLayout = constraintLayout2;
        this.container = constraintLayout3;
        this.label = textView2;
        this.footer = imageView2;
        this.switchLayout = constraintLayout4;
        this.optionSwitch = switchCompat;
        this.row = constraintLayout5;
        this.topDivider = view;
        this.captionText = textView3;
        this.summary = textView4;
        this.hintText = textView5;
        this.supportingText = textView6;
        this.dividerStart = view2;
        this.dividerEnd = view3;
    }

    /**
     * Walks the seventeen ids from statusText to dividerEnd, entering each next lookup only when
     * the previous view was found. i holds the id last tried, so the exception after the chain
     * names the first missing one. For example, it names ResIds.switchLayout when every view
     * before it exists.
     */
    public static SettingsItemBinding bind(View view) {
        TextView textView;
        ImageView imageView;
        EditText editText;
        LinearLayout linearLayout;
        ConstraintLayout constraintLayout;
        ConstraintLayout constraintLayout2;
        TextView textView2;
        ImageView imageView2;
        ConstraintLayout constraintLayout3;
        SwitchCompat switchCompat;
        View view2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        View view3;
        View view4;
        int i = ResIds.statusText;
        textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResIds.actionIcon;
            imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResIds.editValue;
                editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = ResIds.optionsLayout;
                    linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = ResIds.contentLayout;
                        constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = ResIds.container;
                            constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = ResIds.label;
                                textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = ResIds.footer;
                                    imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = ResIds.switchLayout;
                                        constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout3 != null) {
                                            i = ResIds.optionSwitch;
                                            switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                                            if (switchCompat != null) {
                                                // This cast comes after the optionSwitch lookup, so
                                                // a root of another type fails only once the first
                                                // ten children are found; the result fills both root
                                                // and row.
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) view;
                                                i = ResIds.topDivider;
                                                view2 = ViewBindings.findChildViewById(view, i);
                                                if (view2 != null) {
                                                    i = ResIds.captionText;
                                                    textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = ResIds.summary;
                                                        textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = ResIds.hintText;
                                                            textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = ResIds.supportingText;
                                                                textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = ResIds.dividerStart;
                                                                    view3 = ViewBindings.findChildViewById(view, i);
                                                                    if (view3 != null) {
                                                                        i = ResIds.dividerEnd;
                                                                        view4 = ViewBindings.findChildViewById(view, i);
                                                                        if (view4 != null) {
                                                                            // The local numbering differs from the
                                                                            // constructor's. The local constraintLayout
                                                                            // (contentLayout lookup) becomes constraintLayout2,
                                                                            // constraintLayout2 (container) becomes
                                                                            // constraintLayout3, and constraintLayout3
                                                                            // (switchLayout) becomes constraintLayout4.
                                                                            return new SettingsItemBinding(constraintLayout4, textView, imageView, editText, linearLayout, constraintLayout, constraintLayout2, textView2, imageView2, constraintLayout3, switchCompat, constraintLayout4, view2, textView3, textView4, textView5, textView6, view3, view4);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the view stays detached and has no parent-derived layout
     * params.
     */
    public static SettingsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflater never attaches; addView runs only when z is true, which requires a non-null
     * viewGroup.
     */
    public static SettingsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.listitem_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same root object that bind received and that also fills row.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
