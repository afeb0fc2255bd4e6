/*
 * Binds the "open the app" dialog: the message text plus open and cancel buttons inside a
 * LinearLayout root. bind checks each view in turn and throws with the name of the first missing
 * id. inflate builds the layout unattached and adds it to the parent only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Binds the open_twitter_dialog layout: the "open the app" dialog of the Twitter and Instagram screens. */
public final class OpenTwitterDialogBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView openButton;
    public final TextView cancelButton;

    /**
     * This constructor is public, so a caller that already holds the views can build a binding
     * without any lookup or checks.
     */
    public OpenTwitterDialogBinding(LinearLayout rootLayout, TextView messageText, TextView openButton, TextView cancelButton) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.openButton = openButton;
        this.cancelButton = cancelButton;
    }

    public static OpenTwitterDialogBinding bind(View view) {
        // id always holds the id currently being looked up, so the exception at the end names the
        // view that was missing.
        int id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = R.id.openButton;
            TextView openButton = ViewBindings.findChildViewById(view, id);
            if (openButton != null) {
                id = R.id.cancelButton;
                TextView cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    // A root that is not a LinearLayout throws ClassCastException here.
                    return new OpenTwitterDialogBinding((LinearLayout) view, messageText, openButton, cancelButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OpenTwitterDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OpenTwitterDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // false defers attaching to addView below. parent must be non-null when attachToParent is
        // true.
        View view = layoutInflater.inflate(R.layout.open_twitter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received.
        return rootLayout;
    }
}
