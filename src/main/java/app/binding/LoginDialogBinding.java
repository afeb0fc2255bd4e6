/*
 * Binds the dialog_login layout to its two text buttons, logoutButton and cancelButton. bind finds
 * both before building the object, so the private constructor only ever receives non-null views.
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

/** View binding of dialog_login, the Facebook logout question: logoutButton and cancelButton. */
public final class LoginDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView logoutButton;
    public final TextView cancelButton;

    private LoginDialogBinding(LinearLayout rootView, TextView logoutButton, TextView cancelButton) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginDialogBinding bind(View rootView) {
        // id always holds the id most recently looked up, so the throw after the block names
        // exactly the view that was not found.
        int id;
        // A break out of this labeled block skips the return and lands on the throw. Control
        // cannot reach the end of the block any other way, because the block ends in return.
        missingId:
        {
            id = R.id.logoutButton;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) break missingId;
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            // The root is cast only after both views are found, so a missing view is reported
            // before a wrong root type.
            return new LoginDialogBinding((LinearLayout) rootView, logoutButton, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
