/*
 * Binds a layout whose root is the WebView itself, so rootView and webView hold the same object.
 * The inflate overloads build the view, add it to the parent only when asked, and then bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** View binding of layout activity_webview: the WebView is the root. */
public final class ActivityWebviewBinding implements ViewBinding {
    private final WebView rootView;
    public final WebView webView;

    private ActivityWebviewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebviewBinding bind(View rootView) {
        // The explicit check gives a clear message for a null root. The cast below throws
        // ClassCastException for a root that is not a WebView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        WebView webView = (WebView) rootView;
        return new ActivityWebviewBinding(webView, webView);
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }
}
