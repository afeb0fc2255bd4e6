/*
 * Binds the scrolling page layout. inflate builds it from LayoutRes.scroll_page, and bind resolves
 * fourteen children beneath the ConstraintLayout root: layouts, a NestedScrollView, TextViews, two
 * Lottie animations and a rounded cover image. The constructor stores each one in a final field.
 * Lookups run in a fixed sequence, and the first null ends it with a NullPointerException naming
 * that ID. Some fields take views from IDs named differently from the field, so the mapping in
 * bind decides what each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout actionLayout;

    /**
     * Holds the NestedScrollView found under navigation_view.
     */
    public final NestedScrollView navigationView;

    public final ConstraintLayout actionRowLayout;

    public final TextView headerText;

    public final TextView captionText;

    public final LottieAnimationView headerAnimation;

    public final LottieAnimationView footerAnimation;

    public final TextView countText;

    public final TextView badgeText;

    /**
     * Holds the ConstraintLayout found under bottom_layout.
     */
    public final ConstraintLayout bodyLayout;

    /**
     * Holds the ConstraintLayout found under navigation_layout, which is a different ID from
     * navigation_view.
     */
    public final ConstraintLayout formLayout;

    public final RoundedImageView coverImageView;

    public final TextView descriptionText;

    public final TextView statusText;

    /**
     * Stores the arguments by position without checks, so the call in bind must keep the same
     * order. The root comes first, and the bottom_layout and navigation_layout views fill the
     * eleventh and twelfth slots.
     */
    public ScrollPageBinding(ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            NestedScrollView nestedScrollView,
            ConstraintLayout constraintLayout3,
            TextView textView, TextView textView2,
            LottieAnimationView lottieAnimationView,
            LottieAnimationView lottieAnimationView2,
            TextView textView3, TextView textView4,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            RoundedImageView roundedImageView,
            TextView textView5, TextView textView6) {
        this.rootLayout = constraintLayout;
        this.actionLayout = constraintLayout2;
        this.navigationView = nestedScrollView;
        this.actionRowLayout = constraintLayout3;
        this.headerText = textView;
        this.captionText = textView2;
        this.headerAnimation = lottieAnimationView;
        this.footerAnimation = lottieAnimationView2;
        this.countText = textView3;
        this.badgeText = textView4;
        this.bodyLayout = constraintLayout4;
        this.formLayout = constraintLayout5;
        this.coverImageView = roundedImageView;
        this.descriptionText = textView5;
        this.statusText = textView6;
    }

    public static ScrollPageBinding bind(View view) {
        // i is reassigned before each of the fourteen lookups, so when the chain breaks it still
        // holds the failing ID. For example, if header_text and caption_text are found but
        // header_animation is missing, the message names header_animation.
        int i = ResIds.action_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = ResIds.navigation_view;
            // A view under navigation_view of any other class raises ClassCastException here, not
            // the missing-view error.
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
            if (nestedScrollView != null) {
                i = ResIds.action_row_layout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ResIds.header_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ResIds.caption_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ResIds.header_animation;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                            if (lottieAnimationView != null) {
                                i = ResIds.footer_animation;
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                if (lottieAnimationView2 != null) {
                                    i = ResIds.count_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = ResIds.badge_text;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            // bottom_layout is the source of bodyLayout.
                                            i = ResIds.bottom_layout;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout3 != null) {
                                                // navigation_layout is the source of formLayout.
                                                i = ResIds.navigation_layout;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout4 != null) {
                                                    i = ResIds.cover_image_view;
                                                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                                                    if (roundedImageView != null) {
                                                        i = ResIds.description_text;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = ResIds.status_text;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView6 != null) {
                                                                // The root is cast only after all fourteen children
                                                                // are found, so any missing child is reported first.
                                                                return new ScrollPageBinding((ConstraintLayout) view, constraintLayout, nestedScrollView, constraintLayout2, textView, textView2, lottieAnimationView, lottieAnimationView2, textView3, textView4, constraintLayout3, constraintLayout4, roundedImageView, textView5, textView6);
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
        // getResourceName converts i into the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ScrollPageBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ScrollPageBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent is false so that inflate returns the new root, which bind needs. When z
        // is true, viewGroup must be non-null and receives the view before bind runs, so a failed
        // bind leaves the view attached.
        View viewInflate = layoutInflater.inflate(LayoutRes.scroll_page, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

}
