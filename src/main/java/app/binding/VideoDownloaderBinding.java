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

/**
 * View binding of activity_video_downloader, the downloader hub: label is the Facebook tile, panel
 * Instagram, input WhatsApp, subtitle Twitter (ids btnFacebook ... btnTwitter), closeIcon the back
 * button (btnBack).
 */
public final class VideoDownloaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;
    public final ImageView closeIcon;
    public final TextView panel;
    public final TextView input;
    public final TextView subtitle;

    private VideoDownloaderBinding(LinearLayout rootView, TextView label, ImageView closeIcon, TextView panel, TextView input, TextView subtitle) {
        this.rootView = rootView;
        this.label = label;
        this.closeIcon = closeIcon;
        this.panel = panel;
        this.input = input;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoDownloaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoDownloaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_downloader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoDownloaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnFacebook;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            id = R.id.btnBack;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) break missingId;
            id = R.id.btnInstagram;
            TextView panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) break missingId;
            id = R.id.btnWhatsapp;
            TextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) break missingId;
            id = R.id.btnTwitter;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            return new VideoDownloaderBinding((LinearLayout) rootView, label, closeIcon, panel, input, subtitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
