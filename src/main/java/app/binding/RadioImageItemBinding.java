/*
 * Binds the item_country layout, a ConstraintLayout root that holds a RoundedImageView and a
 * RadioButton. inflate creates the view, and bind resolves both children and throws when either is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutRes;
import res.ResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundedImageView cardImage;
    /**
     * Set to the root view by bind, so it is the same object as root.
     */
    public final ConstraintLayout container;
    public final RadioButton optionRadio;

    public RadioImageItemBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, ConstraintLayout constraintLayout2, RadioButton radioButton) {
        this.root = constraintLayout;
        this.cardImage = roundedImageView;
        this.container = constraintLayout2;
        this.optionRadio = radioButton;
    }

    /**
     * cardImage is searched first. If it is missing, the root is never cast and the exception
     * names ResIds.cardImage; if only the radio button is missing, i is left at
     * ResIds.optionRadio.
     */
    public static RadioImageItemBinding bind(View view) {
        int i = ResIds.cardImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
        if (roundedImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ResIds.optionRadio;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
            if (radioButton != null) {
                return new RadioImageItemBinding(constraintLayout, roundedImageView, constraintLayout, radioButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes viewGroup for layout params but never lets the inflater attach. Attaching happens
     * through addView only when z is true, and viewGroup must then be non-null.
     */
    public static RadioImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        view = layoutInflater.inflate(LayoutRes.item_country, viewGroup, false);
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
