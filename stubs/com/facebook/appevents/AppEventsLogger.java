// Stand-in for Facebook's com.facebook.appevents.AppEventsLogger (facebook-core). The real SDK is
// served but can't run here: newLogger throws until the SDK is initialised with a Facebook app id
// and client token, and initialising it sends requests to Facebook's servers. The stand-in writes
// each event to the log instead.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private final String packageName;

    private AppEventsLogger(Context context) {
        packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", packageName + ": " + eventName);
    }
}
