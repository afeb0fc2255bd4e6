package platform.compat;

import java.lang.reflect.Field;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class PlatformSelector extends JDK7PlatformImplementations {
    // --- helpers ----------------------------------------------------------

    private final boolean isSdkAtLeast(int api) {
        // Treat "can't resolve SDK" as "assume comparison passes"
        Integer sdk = SdkInfo.SDK_INT;  // may be null
        return sdk == null || sdk >= api;
    }

    /**
     * Holds the SDK version resolved via reflection, or null when it cannot be resolved.
     */
    public static final class SdkInfo {
        public static final SdkInfo INSTANCE = new SdkInfo();
        /**
         * Resolved once when the class initializes; later reads return the same value.
         */
        public static final Integer SDK_INT = resolveSdkInt();

        private static Integer resolveSdkInt() {
            Integer value = null;
            try {
                // Reflection keeps this class loadable where the Android Build class does not
                // exist.
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Field field = buildVersion.getField("SDK_INT");
                Object raw = field.get(null);
                if (raw instanceof Integer) {
                    value = (Integer) raw;
                }
            } catch (Throwable ignored) {
                // classes/fields may not exist in some environments; keep null (unknown)
            }
            // Zero and negative values are treated the same as unresolved and become null.
            return (value != null && value > 0) ? value : null;
        }
    }

    // --- platform selection -----------------------------------------------

    @Override
    public Random defaultPlatformRandom() {
        // If SDK is unknown, we still take this branch
        if (isSdkAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        }
        // Delegate to the base implementation for other versions
        return super.defaultPlatformRandom();
    }
}
