/*
 * Binds the activity_persistent_login layout: a ViewPager with a DotsIndicator, previous, next and
 * skip text views, a title and two divider views. inflate creates the view, optionally attaches
 * it, and hands it to bind. bind resolves all eight children in a fixed order, and then the
 * constructor stores them with the root. Any missing child makes bind throw, so a binding returned
 * by bind has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Filled from the ResIds.titleText lookup.
     */
    public final TextView title;
    public final View topDivider;
    public final DotsIndicator pageIndicator;
    public final TextView navPrevious;
    public final TextView navNext;
    /**
     * Filled from the ResIds.navSkip lookup.
     */
    public final TextView skipText;
    public final View bottomDivider;
    public final ViewPager viewPager;

    /**
     * Six of the nine parameters are TextView or View, so position alone decides which field each
     * fills; keep this order in step with bind.
     */
    public OnboardingPagerBinding(ConstraintLayout constraintLayout, TextView textView, View view, DotsIndicator dotsIndicator, TextView textView2, TextView textView3, TextView textView4, View view2, ViewPager viewPager) {
        this.root = constraintLayout;
        this.title = textView;
        this.topDivider = view;
        this.pageIndicator = dotsIndicator;
        this.navPrevious = textView2;
        this.navNext = textView3;
        this.skipText = textView4;
        this.bottomDivider = view2;
        this.viewPager = viewPager;
    }

    /**
     * Each lookup runs only if the previous one found a view. i is updated before every lookup, so
     * the throw reports the first missing id. For example, it reports ResIds.navNext when the
     * title, top divider, indicator and previous views exist but the next view does not.
     */
    public static OnboardingPagerBinding bind(View view) {
        int i = ResIds.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResIds.topDivider;
            View viewA = ViewBindings.findChildViewById(view, i);
            if (viewA != null) {
                i = ResIds.pageIndicator;
                DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, i);
                if (dotsIndicator != null) {
                    i = ResIds.navPrevious;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ResIds.navNext;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ResIds.navSkip;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = ResIds.bottomDivider;
                                View viewA2 = ViewBindings.findChildViewById(view, i);
                                if (viewA2 != null) {
                                    i = ResIds.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                                    if (viewPager != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children are found.
                                        return new OnboardingPagerBinding((ConstraintLayout) view, textView, viewA, dotsIndicator, textView2, textView3, textView4, viewA2, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failed id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so nothing is attached and no parent layout params are applied.
     */
    public static OnboardingPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attaching is done by addView only when z is true, which needs a non-null viewGroup;
     * otherwise viewGroup only guides layout params.
     */
    public static OnboardingPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.activity_persistent_login, viewGroup, false);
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
