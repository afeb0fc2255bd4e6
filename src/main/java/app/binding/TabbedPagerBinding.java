/*
 * Binds the activity_extra_preferences layout, whose root holds a container, a header layout, a
 * footer image, a TabLayout, a ViewPager2 and a supporting text view. inflate creates and
 * optionally attaches the view, then bind resolves the six children in order. The constructor
 * stores them with the root, and bind throws rather than return a binding with a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout headerLayout;
    public final ImageView footer;
    public final TabLayout tabLayout;
    /**
     * Filled from the ResIds.tabPager lookup.
     */
    public final ViewPager2 viewPager;
    public final TextView supportingText;

    /**
     * The first three parameters are all ConstraintLayout and fill root, container and
     * headerLayout in that order, so their position must match bind.
     */
    public TabbedPagerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager2, TextView textView) {
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.headerLayout = constraintLayout3;
        this.footer = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.supportingText = textView;
    }

    /**
     * Starts with container and ends with supportingText. i tracks the id being tried, so the
     * exception names the missing one, for example ResIds.tabPager when the pager is absent but
     * the tab layout exists.
     */
    public static TabbedPagerBinding bind(View view) {
        int i = ResIds.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = ResIds.headerLayout;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = ResIds.footer;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ResIds.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = ResIds.tabPager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                        if (viewPager2 != null) {
                            i = ResIds.supportingText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found.
                                return new TabbedPagerBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, imageView, tabLayout, viewPager2, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static TabbedPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup shapes layout params only; the view is added with addView when z is true, which
     * needs a non-null viewGroup.
     */
    public static TabbedPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.activity_extra_preferences, viewGroup, false);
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
