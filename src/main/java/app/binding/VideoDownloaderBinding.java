/*
 * Binds the activity_video_downloader layout to four text tiles and an image back button under a
 * LinearLayout root. bind searches btnFacebook, btnBack, btnInstagram, btnWhatsapp and btnTwitter
 * in that order inside a labeled block. The first absent id breaks to the throw, and the private
 * constructor runs only when all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** View binding of activity_video_downloader, the downloader hub: four tiles and a back button. */
public final class VideoDownloaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnFacebook;
    public final ImageView btnBack;
    public final TextView btnInstagram;
    public final TextView btnWhatsapp;
    public final TextView btnTwitter;

    /**
     * Parameters follow field order, with the ImageView second. Putting btnBack in a text tile's
     * place would not compile, but swapping two text tiles would compile and bind each to the
     * wrong field.
     */
    private VideoDownloaderBinding(LinearLayout rootView, TextView btnFacebook, ImageView btnBack, TextView btnInstagram, TextView btnWhatsapp, TextView btnTwitter) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnBack = btnBack;
        this.btnInstagram = btnInstagram;
        this.btnWhatsapp = btnWhatsapp;
        this.btnTwitter = btnTwitter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoDownloaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoDownloaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added only after inflation, so bind gets the LinearLayout rather than
        // parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_downloader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoDownloaderBinding bind(View rootView) {
        // id tracks the current lookup. If btnInstagram is absent, id is R.id.btnInstagram at the
        // break, and btnWhatsapp and btnTwitter are never searched.
        int id;
        missingId:
        {
            id = R.id.btnFacebook;
            TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) break missingId;
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnInstagram;
            TextView btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) break missingId;
            id = R.id.btnWhatsapp;
            TextView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) break missingId;
            id = R.id.btnTwitter;
            TextView btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) break missingId;
            // The root is cast only here, after all five views are found, so a missing view is
            // reported before a wrong root class.
            return new VideoDownloaderBinding((LinearLayout) rootView, btnFacebook, btnBack, btnInstagram, btnWhatsapp, btnTwitter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
