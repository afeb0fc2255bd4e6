/*
 * Binds the fragment_share layout, a ScrollView that holds four platform rows and a text input, to
 * typed fields. Each row contributes four views in the same order: its container, a check image, a
 * marquee text and a links text. bind hands the root to the constructor, which fills all eighteen
 * fields through find and throws on the first id it cannot locate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Views of the call-end share tab (layout fragment_share). */
public final class FragmentShareBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots of the other bindings here, this root is a ScrollView, so
     * getRoot returns that type and the constructor's cast requires it.
     */
    private final ScrollView rootView;
    public final LinearLayout firstPlatform;
    public final ImageView firstCheck;
    public final TextView marqueeOne;
    public final TextView firstLinks;
    public final LinearLayout secondPlatform;
    public final ImageView secondCheck;
    public final TextView marqueeTwo;
    public final TextView secondLinks;
    public final LinearLayout thirdPlatform;
    public final ImageView thirdCheck;
    public final TextView marqueeThree;
    public final TextView thirdLinks;
    public final LinearLayout fourthPlatform;
    public final ImageView fourthCheck;
    public final TextView marqueeFour;
    public final TextView fourthLinks;
    public final EditText inputField;
    public final TextView currentTextLayout;

    private FragmentShareBinding(View rootView) {
        this.rootView = (ScrollView) rootView;
        // Lookups go row by row, so if firstCheck and inputField are both missing, the message
        // names firstCheck because it is searched earlier.
        firstPlatform = find(rootView, R.id.firstPlatform);
        firstCheck = find(rootView, R.id.firstCheck);
        marqueeOne = find(rootView, R.id.marqueeOne);
        firstLinks = find(rootView, R.id.firstLinks);
        secondPlatform = find(rootView, R.id.secondPlatform);
        secondCheck = find(rootView, R.id.secondCheck);
        marqueeTwo = find(rootView, R.id.marqueeTwo);
        secondLinks = find(rootView, R.id.secondLinks);
        thirdPlatform = find(rootView, R.id.thirdPlatform);
        thirdCheck = find(rootView, R.id.thirdCheck);
        marqueeThree = find(rootView, R.id.marqueeThree);
        thirdLinks = find(rootView, R.id.thirdLinks);
        fourthPlatform = find(rootView, R.id.fourthPlatform);
        fourthCheck = find(rootView, R.id.fourthCheck);
        marqueeFour = find(rootView, R.id.marqueeFour);
        fourthLinks = find(rootView, R.id.fourthLinks);
        // The input and the text after it are looked up last, after all sixteen row views.
        inputField = find(rootView, R.id.inputField);
        currentTextLayout = find(rootView, R.id.currentTextLayout);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout params, then added by hand when asked, so bind
        // always receives the ScrollView itself.
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the bound ids. */
    public static FragmentShareBinding bind(View rootView) {
        return new FragmentShareBinding(rootView);
    }

    /**
     * Returns the view typed for the receiving field; an absent id becomes an exception naming
     * that id's resource.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
