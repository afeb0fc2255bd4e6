package ui;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops taps coming within the window (ms) after the last one it let through. */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long windowMillis;
    private long lastClick = -1;

    public DebouncedClickListener(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < windowMillis) return;
        lastClick = now;
        onDebouncedClick(view);
    }
}
