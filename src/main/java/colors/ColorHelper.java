package colors;

import androidx.core.graphics.ColorUtils;

/** Colour checks for the system bars. */
public final class ColorHelper {
    /** True when the colour is light enough to need dark icons on top of it. */
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
