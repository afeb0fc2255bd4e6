/*
 * Binds the dialog_private_post layout to a message text and two text buttons. bind checks
 * messageText, openAppButton and cancelButton in that order inside a labeled block, and only then
 * calls the private constructor, so a returned binding holds all three views.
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

/** View binding of dialog_private_post, the "open the Facebook app" help: messageText, openAppButton, cancelButton. */
public final class PrivatePostDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final TextView openAppButton;
    public final TextView cancelButton;

    private PrivatePostDialogBinding(LinearLayout rootView, TextView messageText, TextView openAppButton, TextView cancelButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.openAppButton = openAppButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivatePostDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivatePostDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then added by hand when asked, so bind
        // receives the dialog's LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.dialog_private_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivatePostDialogBinding bind(View rootView) {
        // id is set before each lookup. For example, with messageText present and openAppButton
        // absent, id is R.id.openAppButton when the break happens, and cancelButton is never
        // searched.
        int id;
        missingId:
        {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;
            id = R.id.openAppButton;
            TextView openAppButton = ViewBindings.findChildViewById(rootView, id);
            if (openAppButton == null) break missingId;
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            // The cast to LinearLayout runs only after all three views are found, so a missing
            // view is reported before a wrong root type.
            return new PrivatePostDialogBinding((LinearLayout) rootView, messageText, openAppButton, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
