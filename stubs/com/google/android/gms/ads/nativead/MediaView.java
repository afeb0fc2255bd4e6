// Stand-in for AdMob's com.google.android.gms.ads.nativead.MediaView (play-services-ads): the
// native ad's media slot in a layout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
