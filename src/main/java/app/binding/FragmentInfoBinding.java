/*
 * Binds the fragment_info layout to two text views for a call's type and time under a LinearLayout
 * root. bind checks both ids through find before the object exists, so a partly filled binding is
 * never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Views of the call-end call-info tab (layout fragment_info). */
public final class FragmentInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView callTypeText;
    public final TextView callTimeText;

    private FragmentInfoBinding(View rootView) {
        // The cast runs first, so a root of another class fails before either id is looked up.
        this.rootView = (LinearLayout) rootView;
        callTypeText = find(rootView, R.id.callTypeText);
        callTimeText = find(rootView, R.id.callTimeText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller must add getRoot() to a container itself.
     */
    public static FragmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        // attachToParent true requires a non-null parent; the view is added only after inflation,
        // so root stays the layout's own top view.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the bound ids. */
    public static FragmentInfoBinding bind(View rootView) {
        return new FragmentInfoBinding(rootView);
    }

    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
