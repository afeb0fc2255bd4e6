/*
 * Wraps the dialog_open_whatsapp layout. inflate creates the views and calls bind. bind finds the
 * message text and the open and cancel buttons by id and keeps them in final fields for the dialog
 * code. A missing id makes bind throw a NullPointerException with the view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The "open WhatsApp" dialog's views. */
public final class OpenWhatsappDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final View openButton;
    public final View cancelButton;

    private OpenWhatsappDialogBinding(LinearLayout rootView, TextView messageText, View openButton, View cancelButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.openButton = openButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container, which fits content later
     * passed to a dialog.
     */
    public static OpenWhatsappDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OpenWhatsappDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_open_whatsapp, parent, false);
        // Adding to the parent is done here rather than by the inflater; a null parent with
        // attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpenWhatsappDialogBinding bind(View rootView) {
        int id;
        // Each lookup that comes back null leaves the block with id still naming that view, so one
        // throw covers all three cases.
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.openButton;
            View openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            View cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The dialog layout's root must be a LinearLayout for this cast to succeed.
            return new OpenWhatsappDialogBinding((LinearLayout) rootView, messageText, openButton, cancelButton);
        }
        // getResourceName gives the readable package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
