/*
 * Binds the details layout. inflate builds the view tree from LayoutRes.details, bind resolves
 * twenty-seven child views beneath the ConstraintLayout root in a fixed order, and the constructor
 * stores them in public final fields. The first lookup that returns null ends the chain with a
 * NullPointerException naming that ID. Several fields are filled from IDs whose names differ from
 * the field names, so the mapping in bind, not the field name, shows which view a field holds.
 * rootLayout and containerLayout both hold the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pg.LayoutRes;
import pg.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding implements ViewBinding {
    /**
     * Holds the inflated root; the same object is also stored in containerLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view found under divider_view. It is typed as a plain View, so bind applies no
     * cast and any view class is accepted.
     */
    public final View dividerView;

    /**
     * Holds the ConstraintLayout found under header_layout.
     */
    public final ConstraintLayout permissionsLayout;

    public final ConstraintLayout brandLayout;

    /**
     * Holds the ConstraintLayout found under price_layout.
     */
    public final ConstraintLayout notificationLayout;

    /**
     * Holds the ConstraintLayout found under rating_layout.
     */
    public final ConstraintLayout autoStartLayout;

    /**
     * Holds the ConstraintLayout found under review_layout.
     */
    public final ConstraintLayout phoneLayout;

    public final ConstraintLayout descriptionLayout;

    public final ConstraintLayout shippingLayout;

    public final ConstraintLayout stockLayout;

    public final ConstraintLayout deliveryLayout;

    public final ConstraintLayout warrantyLayout;

    /**
     * Holds the ConstraintLayout found under footer_layout.
     */
    public final ConstraintLayout overlayLayout;

    public final ImageView leadingIconView;

    public final ImageView centerIconView;

    public final ImageView trailingIconView;

    /**
     * Holds the same root object as rootLayout; bind passes the cast root into both the first and
     * the seventeenth constructor slot.
     */
    public final ConstraintLayout containerLayout;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView brandText;

    /**
     * Holds the TextView found under summary_text.
     */
    public final TextView descriptionText;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView ratingText;

    public final TextView reviewCountText;

    public final TextView shippingText;

    public final TextView stockText;

    public final TextView deliveryText;

    public final TextView warrantyText;

    /**
     * Stores each argument in its field without checks, so the call in bind must keep exactly this
     * positional order. Calling the constructor directly with nulls gives a binding whose fields
     * are null.
     */
    public DetailsBinding(ConstraintLayout constraintLayout,
            View view,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            ConstraintLayout constraintLayout7,
            ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9,
            ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11,
            ConstraintLayout constraintLayout12,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ConstraintLayout constraintLayout13,
            Button button,
            Button button2,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.permissionsLayout = constraintLayout2;
        this.brandLayout = constraintLayout3;
        this.notificationLayout = constraintLayout4;
        this.autoStartLayout = constraintLayout5;
        this.phoneLayout = constraintLayout6;
        this.descriptionLayout = constraintLayout7;
        this.shippingLayout = constraintLayout8;
        this.stockLayout = constraintLayout9;
        this.deliveryLayout = constraintLayout10;
        this.warrantyLayout = constraintLayout11;
        this.overlayLayout = constraintLayout12;
        this.leadingIconView = imageView;
        this.centerIconView = imageView2;
        this.trailingIconView = imageView3;
        this.containerLayout = constraintLayout13;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.brandText = textView;
        this.descriptionText = textView2;
        this.titleText = textView3;
        this.priceText = textView4;
        this.ratingText = textView5;
        this.reviewCountText = textView6;
        this.shippingText = textView7;
        this.stockText = textView8;
        this.deliveryText = textView9;
        this.warrantyText = textView10;
    }

    public static DetailsBinding bind(View view) {
        // i is reassigned before every lookup, so the throw at the end reports the view that was
        // not found. For example, if brand_layout is found but price_layout is absent, the chain
        // stops there and the message names price_layout.
        int i = ResIds.divider_view;
        // findChildViewById searches beneath view and returns null when no child there carries the
        // ID; that null is what breaks the chain.
        View viewFindViewById = ViewBindings.findChildViewById(view, i);
        if (viewFindViewById != null) {
            i = ResIds.header_layout;
            // This lookup fills permissionsLayout, the third constructor slot.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = ResIds.brand_layout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ResIds.price_layout;
                    // When several IDs are absent, the one earliest in this chain is the one
                    // reported.
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout3 != null) {
                        i = ResIds.rating_layout;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout4 != null) {
                            i = ResIds.review_layout;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout5 != null) {
                                i = ResIds.description_layout;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout6 != null) {
                                    i = ResIds.shipping_layout;
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout7 != null) {
                                        i = ResIds.stock_layout;
                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout8 != null) {
                                            i = ResIds.delivery_layout;
                                            ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout9 != null) {
                                                i = ResIds.warranty_layout;
                                                ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout10 != null) {
                                                    i = ResIds.footer_layout;
                                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout11 != null) {
                                                        i = ResIds.leading_icon_view;
                                                        // The three icon lookups fill leadingIconView,
                                                        // centerIconView and trailingIconView in that order.
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView != null) {
                                                            i = ResIds.center_icon_view;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView2 != null) {
                                                                i = ResIds.trailing_icon_view;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView3 != null) {
                                                                    // The root is cast only after the three icons are
                                                                    // found, so a missing earlier child is reported
                                                                    // first. From this point on, a root that is not a
                                                                    // ConstraintLayout raises ClassCastException.
                                                                    ConstraintLayout constraintLayout12 = (ConstraintLayout) view;
                                                                    i = ResIds.primary_button;
                                                                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                                    if (button != null) {
                                                                        i = ResIds.secondary_button;
                                                                        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                                                        if (button2 != null) {
                                                                            i = ResIds.brand_text;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView != null) {
                                                                                i = ResIds.summary_text;
                                                                                // summary_text is the source of descriptionText.
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView2 != null) {
                                                                                    i = ResIds.title_text;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView3 != null) {
                                                                                        i = ResIds.price_text;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView4 != null) {
                                                                                            i = ResIds.rating_text;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView5 != null) {
                                                                                                i = ResIds.review_count_text;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView6 != null) {
                                                                                                    i = ResIds.shipping_text;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView7 != null) {
                                                                                                        i = ResIds.stock_text;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView8 != null) {
                                                                                                            i = ResIds.delivery_text;
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView9 != null) {
                                                                                                                i = ResIds.warranty_text;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView10 != null) {
                                                                                                                    // The argument order mirrors the constructor.
                                                                                                                    // constraintLayout12, the root, appears first as
                                                                                                                    // rootLayout and again as containerLayout. The
                                                                                                                    // header through footer layouts fill
                                                                                                                    // permissionsLayout through overlayLayout in order.
                                                                                                                    return new DetailsBinding(constraintLayout12, viewFindViewById, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, imageView, imageView2, imageView3, constraintLayout12, button, button2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the resource's
        // full name for the message, and the exception propagates to whoever called bind or
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DetailsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DetailsBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToParent is fixed at false, so inflate returns the new root rather than the
        // parent, and bind always receives the layout's own root.
        View viewInflate = layoutInflater.inflate(LayoutRes.details, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null; the one-argument overload always passes
            // false.
            viewGroup.addView(viewInflate);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown with the
        // view already added to viewGroup.
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

}
