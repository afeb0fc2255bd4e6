/*
 * Binds the settings_list layout to a back button and seven text rows under a ConstraintLayout
 * root. bind looks up all eight ids from one array and fails on the first that is absent. It then
 * copies entries 1 to 7 into a rows array, which the constructor unpacks by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Holds the views of the settings_list layout (the settings screen: a back button and seven rows). */
public final class SettingsListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView languageOption;
    public final TextView howToUseOption;
    public final TextView feedbackOption;
    public final TextView shareOption;
    public final TextView rateOption;
    public final TextView privacyOption;
    public final TextView callEndOption;

    /**
     * rows needs at least seven entries, in the order of ids after backButton: rows[0] is
     * languageOption and rows[6] is callEndOption.
     */
    private SettingsListBinding(ConstraintLayout root, ImageView backButton, TextView[] rows) {
        this.root = root;
        this.backButton = backButton;
        this.languageOption = rows[0];
        this.howToUseOption = rows[1];
        this.feedbackOption = rows[2];
        this.shareOption = rows[3];
        this.rateOption = rows[4];
        this.privacyOption = rows[5];
        this.callEndOption = rows[6];
    }

    public static SettingsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SettingsListBinding bind(View root) {
        // This order decides which field each view lands in. Reordering or inserting an id means
        // changing the constructor's indexes to match.
        int[] ids = {R.id.backButton, R.id.languageOption, R.id.howToUseOption, R.id.feedbackOption, R.id.shareOption,
                R.id.rateOption, R.id.privacyOption, R.id.callEndOption};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // ids.length - 1 is 7 because index 0 is the back button; for example, views[3],
        // feedbackOption's view, goes to rows[2].
        TextView[] rows = new TextView[ids.length - 1];
        // The TextView casts run only after every id was found, so a view of the wrong type
        // surfaces as a ClassCastException, not as the missing-view message.
        for (int i = 1; i < ids.length; i++) rows[i - 1] = (TextView) views[i];
        return new SettingsListBinding((ConstraintLayout) root, (ImageView) views[0], rows);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
