/*
 * Wraps the activity_whatsapp layout: the back and how-to buttons, two tab labels, their ViewPager
 * and the open-WhatsApp button. inflate creates the tree and passes it to bind. bind finds the six
 * views by id in a fixed order and stores them in final fields. The screen then reaches its views
 * through these fields, and a layout missing any of them fails at bind time instead of later.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The WhatsApp status screen: header buttons, the two tabs and their pager. */
public final class ActivityWhatsappBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View backButton;
    public final View howToButton;
    public final TextView firstTab;
    public final TextView secondTab;
    public final ViewPager viewPager;
    public final View openWhatsappButton;

    private ActivityWhatsappBinding(LinearLayout rootView, View backButton, View howToButton, TextView firstTab, TextView secondTab, ViewPager viewPager, View openWhatsappButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.howToButton = howToButton;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.viewPager = viewPager;
        this.openWhatsappButton = openWhatsappButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWhatsappBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params. Attaching, when requested, is done
     * separately, so a null parent needs attachToParent false.
     */
    public static ActivityWhatsappBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_whatsapp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWhatsappBinding bind(View rootView) {
        int id;
        // The labeled block is left early on the first missing view, with id still set to that
        // view's id. Only that one is named in the exception, even if later ones are missing too.
        missingId: {
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.howToButton;
            View howToButton = ViewBindings.findChildViewById(rootView, id);
            if (howToButton == null) {
                break missingId;
            }
            id = R.id.firstTab;
            // The two tabs must be TextViews in the layout; a view of another type with this id
            // would fail the assignment with ClassCastException.
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.secondTab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.viewPager;
            // The pager is required too; a layout that swaps it for another pager type breaks this
            // lookup.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.openWhatsappButton;
            View openWhatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (openWhatsappButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top element must be one.
            return new ActivityWhatsappBinding((LinearLayout) rootView, backButton, howToButton, firstTab, secondTab, viewPager, openWhatsappButton);
        }
        // The resource name, not the bare number, ends up in the exception, so a crash log shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
