/*
 * Wraps the activity_video_player layout for the status video player. inflate builds the view tree
 * and hands it to bind. bind looks up the video view, the play/pause image and the back button by
 * id, and keeps them in final fields next to the root. A layout missing any of the three ids makes
 * bind throw.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The status video player. */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final VideoView videoView;
    public final ImageView playPauseImage;
    public final View backButton;

    private ActivityVideoPlayerBinding(ConstraintLayout rootView, VideoView videoView, ImageView playPauseImage, View backButton) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.playPauseImage = playPauseImage;
        this.backButton = backButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached, so layout params come from the parent; the
        // view is added by hand only when asked.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoPlayerBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the missing
        // view's id, so the single throw below can name it. The first missing view in lookup order
        // is the one reported.
        missingId: {
            id = R.id.videoView;
            // findChildViewById searches below the root, not the root itself.
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.playPauseImage;
            ImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
            if (playPauseImage == null) {
                break missingId;
            }
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // throws ClassCastException.
            return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, videoView, playPauseImage, backButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
