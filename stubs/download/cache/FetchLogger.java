package download.cache;

import android.util.Log;

/**
 * Stand-in for the Fetch2 download library's logcat logger (the library is not served): while
 * enabled, it logs each message under its tag.
 */
public class FetchLogger implements Logger {
    private boolean enabled;
    private final String tag;

    public FetchLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void logInfo(String message) {
        if (enabled) Log.d(tag, message);
    }

    @Override
    public void logWarning(String message, Throwable throwable) {
        if (enabled) Log.w(tag, message, throwable);
    }

    @Override
    public void logError(String message, Throwable throwable) {
        if (enabled) Log.e(tag, message, throwable);
    }
}
