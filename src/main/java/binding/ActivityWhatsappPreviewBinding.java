/*
 * Wraps the activity_whatsapp_preview layout for one status: a back button, the preview image with
 * its progress bar, and play, share, download and WhatsApp-share buttons. inflate builds the tree
 * and calls bind. bind checks the seven views one by one and keeps them in final fields with the
 * root. The screen uses those fields, and a missing id stops creation with an exception naming it.
 * Only previewImage and progressBar have typed fields; the buttons are plain Views, so any view
 * type works for them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** One status in the preview screen and its actions. */
public final class ActivityWhatsappPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View backButton;
    public final ImageView previewImage;
    public final ProgressBar progressBar;
    public final View playButton;
    public final View shareButton;
    public final View downloadButton;
    public final View whatsappShareButton;

    private ActivityWhatsappPreviewBinding(ConstraintLayout rootView, View backButton, ImageView previewImage, ProgressBar progressBar, View playButton, View shareButton, View downloadButton, View whatsappShareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.whatsappShareButton = whatsappShareButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWhatsappPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent false with a parent sizes the root by the parent's params without adding it.
     * attachToParent true with a null parent fails at addView.
     */
    public static ActivityWhatsappPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_whatsapp_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWhatsappPreviewBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and each one that finds nothing breaks here with id naming
        // that view. A layout lacking both playButton and shareButton reports only playButton.
        missingId: {
            id = R.id.backButton;
            // findChildViewById looks only at views below the root, so the root's own id never
            // matches.
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.previewImage;
            // The view found must really be an ImageView; the generic lookup casts to the assigned
            // type.
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // The progress bar is looked up like the others and must exist even while hidden.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.playButton;
            View playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            View shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            View downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.whatsappShareButton;
            View whatsappShareButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShareButton == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the root must be a ConstraintLayout, or
            // the cast throws.
            return new ActivityWhatsappPreviewBinding((ConstraintLayout) rootView, backButton, previewImage, progressBar, playButton, shareButton, downloadButton, whatsappShareButton);
        }
        // Runs only after a break, with id set by the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
