/*
 * Binds the after_call_feature layout to typed fields: a back button, plus three rows and three
 * switches for missed, incoming and outgoing calls. inflate builds the view tree and hands it to
 * bind, whose private constructor resolves each id through find in field order. The first absent
 * id is the one reported, and later ids are not searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Views of the after-call settings screen (layout after_call_feature). */
public final class AfterCallFeatureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final LinearLayout missedRow;
    public final LinearLayout incomingRow;
    public final LinearLayout outgoingRow;
    public final SwitchCompat swcMissedCallSwitch;
    public final SwitchCompat swcIncomingCallSwitch;
    public final SwitchCompat swcOutgoingCallSwitch;

    private AfterCallFeatureBinding(View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any id is checked.
        this.rootView = (LinearLayout) rootView;
        backButton = find(rootView, R.id.backButton);
        missedRow = find(rootView, R.id.missedRow);
        incomingRow = find(rootView, R.id.incomingRow);
        outgoingRow = find(rootView, R.id.outgoingRow);
        swcMissedCallSwitch = find(rootView, R.id.swcMissedCallSwitch);
        swcIncomingCallSwitch = find(rootView, R.id.swcIncomingCallSwitch);
        swcOutgoingCallSwitch = find(rootView, R.id.swcOutgoingCallSwitch);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AfterCallFeatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AfterCallFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so that the inflater can build layout params for it.
        // attachToParent true needs a non-null parent, which then receives the view through
        // addView.
        View root = inflater.inflate(R.layout.after_call_feature, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the bound ids. */
    public static AfterCallFeatureBinding bind(View rootView) {
        return new AfterCallFeatureBinding(rootView);
    }

    /**
     * Looks the id up among rootView's descendants and returns it as the type the field expects.
     * Because the type is generic, a view of the wrong class shows up as a ClassCastException at
     * the assignment in the constructor.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
