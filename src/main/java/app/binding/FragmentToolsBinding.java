/*
 * Binds the fragment_tools layout to a reminder text input, date, time and save buttons, and a
 * ListView of reminders, under a LinearLayout root. inflate hands the new tree to bind, whose
 * constructor resolves each id through find in field order and fails on the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Views of the call-end reminders tab (layout fragment_tools). */
public final class FragmentToolsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText reminderInput;
    public final Button dateButton;
    public final Button timeButton;
    public final Button saveButton;
    public final ListView reminderList;

    private FragmentToolsBinding(View rootView) {
        // The cast precedes all lookups, so a root of another class fails before any missing id
        // can be reported.
        this.rootView = (LinearLayout) rootView;
        reminderInput = find(rootView, R.id.reminderInput);
        dateButton = find(rootView, R.id.dateButton);
        timeButton = find(rootView, R.id.timeButton);
        saveButton = find(rootView, R.id.saveButton);
        reminderList = find(rootView, R.id.reminderList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, so the LinearLayout and not the parent
        // reaches bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the bound ids. */
    public static FragmentToolsBinding bind(View rootView) {
        return new FragmentToolsBinding(rootView);
    }

    private static <V extends View> V find(View rootView, int id) {
        // A null from the lookup means the id is absent below rootView; the exception names it by
        // resource name.
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
