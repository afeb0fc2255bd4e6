/*
 * Gives callers direct references to the nineteen views of the view_profile_edit_list_item layout,
 * so they need no repeated lookups. inflate creates the view from that resource and can attach it
 * to a parent. It then hands the root to bind, which finds each required child by id and builds
 * the instance through the constructor. Every field is final and set once. A layout that lacks any
 * required child never yields a binding from bind, because bind throws instead.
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

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormItemBinding implements ViewBinding {
    /**
     * The inflated top-level view itself, not a looked-up child; bind fills it by casting the view
     * it receives to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final TextView actionLink;
    public final LinearLayout optionsLayout;
    public final EditText fieldValue;
    public final ConstraintLayout inputLayout;
    public final ConstraintLayout container;
    public final TextView label;
    public final ImageView footer;
    /**
     * Filled from the ResIds.inputIcon lookup in bind, so the field name and the id name differ.
     */
    public final ImageView actionIcon;
    public final ImageView menuIcon;
    public final ImageView caretIcon;
    public final View topDivider;
    public final TextView captionText;
    public final TextView counterText;
    /**
     * Filled from the ResIds.detailsText lookup, not from an id named hintText.
     */
    public final TextView hintText;
    public final TextView errorText;
    public final TextView summaryText;
    public final TextView supportingText;
    public final View bottomDivider;

    /**
     * Arguments are stored by position, so this order must match the order in which bind passes
     * them. Eight TextView, four ImageView and three ConstraintLayout parameters share types, so a
     * swapped argument still compiles and fills the wrong field.
     */
    public FormItemBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, EditText editText, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, View view, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2) {
        this.root = constraintLayout;
        this.actionLink = textView;
        this.optionsLayout = linearLayout;
        this.fieldValue = editText;
        this.inputLayout = constraintLayout2;
        this.container = constraintLayout3;
        this.label = textView2;
        this.footer = imageView;
        this.actionIcon = imageView2;
        this.menuIcon = imageView3;
        this.caretIcon = imageView4;
        this.topDivider = view;
        this.captionText = textView3;
        this.counterText = textView4;
        this.hintText = textView5;
        this.errorText = textView6;
        this.summaryText = textView7;
        this.supportingText = textView8;
        this.bottomDivider = view2;
    }

    /**
     * Looks up each child below view with ViewBindings.findChildViewById, in field order. Each
     * next lookup sits inside the previous non-null check, so the first missing id stops the
     * chain. i is reassigned before every lookup and still holds the failed id when the chain
     * breaks. For example, if every view up to topDivider is found but captionText is absent, i
     * equals ResIds.captionText and the exception names that resource.
     */
    public static FormItemBinding bind(View view) {
        TextView textView;
        LinearLayout linearLayout;
        EditText editText;
        ConstraintLayout constraintLayout;
        ConstraintLayout constraintLayout2;
        TextView textView2;
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        View view2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        View view3;
        // i is declared outside the nested checks because the throw after them needs the id of the
        // last attempted lookup.
        int i = ResIds.actionLink;
        textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResIds.optionsLayout;
            linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ResIds.fieldValue;
                editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = ResIds.inputLayout;
                    constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = ResIds.container;
                        constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout2 != null) {
                            i = ResIds.label;
                            textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = ResIds.footer;
                                imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = ResIds.inputIcon;
                                    imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = ResIds.menuIcon;
                                        imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = ResIds.caretIcon;
                                            imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView4 != null) {
                                                i = ResIds.topDivider;
                                                view2 = ViewBindings.findChildViewById(view, i);
                                                if (view2 != null) {
                                                    i = ResIds.captionText;
                                                    textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = ResIds.counterText;
                                                        textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = ResIds.detailsText;
                                                            textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = ResIds.errorText;
                                                                textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = ResIds.summaryText;
                                                                    textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView7 != null) {
                                                                        i = ResIds.supportingText;
                                                                        textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView8 != null) {
                                                                            i = ResIds.bottomDivider;
                                                                            view3 = ViewBindings.findChildViewById(view, i);
                                                                            if (view3 != null) {
                                                                                // The root is cast only here, after all eighteen
                                                                                // children are found; a root of another type raises
                                                                                // ClassCastException rather than the missing-view
                                                                                // error.
                                                                                return new FormItemBinding((ConstraintLayout) view, textView, linearLayout, editText, constraintLayout, constraintLayout2, textView2, imageView, imageView2, imageView3, imageView4, view2, textView3, textView4, textView5, textView6, textView7, textView8, view3);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id held
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no parent-derived layout
     * params.
     */
    public static FormItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflater is told never to attach; the view is added with addView only when z is true,
     * and viewGroup must then be non-null. viewGroup is still passed so the inflater can build
     * layout params suited to that parent.
     */
    public static FormItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.view_profile_edit_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the stored root, the same object bind received, typed as ConstraintLayout rather
     * than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
