/*
 * Binds the fragment_downloads layout to a list, an empty-state text and a button, all under a
 * LinearLayout root. inflate passes the new tree to bind, and the constructor fills each field
 * through find, stopping at the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Views of the call-end saved-videos tab (layout fragment_downloads). */
public final class FragmentDownloadsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final Button openDownloadsButton;

    private FragmentDownloadsBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // Lookups run in field order, so if recyclerView and emptyView are both absent, the
        // exception names recyclerView.
        recyclerView = find(rootView, R.id.recyclerView);
        emptyView = find(rootView, R.id.emptyView);
        openDownloadsButton = find(rootView, R.id.openDownloadsButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDownloadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps root as the layout's own top view; inflating
        // with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the bound ids. */
    public static FragmentDownloadsBinding bind(View rootView) {
        return new FragmentDownloadsBinding(rootView);
    }

    private static <V extends View> V find(View rootView, int id) {
        // findChildViewById gives null for an absent id, and that null becomes an exception
        // carrying the resource name rather than a bare number.
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
