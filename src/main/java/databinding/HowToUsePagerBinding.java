/*
 * Binds the how-to-use tutorial: a back button, tabs, a ViewPager with a dots indicator, and skip
 * and next buttons. bind looks up each view in turn and builds the binding only when all six are
 * present. Otherwise it throws with the name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Holds the views of the how_to_use_pager layout (the how-to-use tutorial). */
public final class HowToUsePagerBinding implements ViewBinding {
    /**
     * The root is a public field here, and getRoot returns the same ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final DotsIndicator dotsIndicator;
    public final TextView skipButton;
    public final TextView nextButton;

    private HowToUsePagerBinding(ConstraintLayout root, ImageView backButton, TabLayout tabLayout, ViewPager viewPager, DotsIndicator dotsIndicator, TextView skipButton, TextView nextButton) {
        this.root = root;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
    }

    public static HowToUsePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HowToUsePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.how_to_use_pager, parent, false);
        // inflate ran with attachToParent false, so the root is added here only when asked. parent
        // must be non-null in that case.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * id is updated before each lookup, so the exception below names the first view that was not
     * found. For example, if tabLayout is missing, the message names tabLayout even though the
     * later views were never checked.
     */
    public static HowToUsePagerBinding bind(View root) {
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(root, id);
                if (viewPager != null) {
                    id = R.id.dotsIndicator;
                    DotsIndicator dotsIndicator = ViewBindings.findChildViewById(root, id);
                    if (dotsIndicator != null) {
                        id = R.id.skipButton;
                        TextView skipButton = ViewBindings.findChildViewById(root, id);
                        if (skipButton != null) {
                            id = R.id.nextButton;
                            TextView nextButton = ViewBindings.findChildViewById(root, id);
                            if (nextButton != null) {
                                // A root that is not a ConstraintLayout throws ClassCastException
                                // here.
                                return new HowToUsePagerBinding((ConstraintLayout) root, backButton, tabLayout, viewPager, dotsIndicator, skipButton, nextButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
