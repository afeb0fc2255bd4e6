package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the holder of the single
 * ModuleIdsProvider.
 */
public final class ModuleIdsProviderHolder {
    private static final ModuleIdsProvider INSTANCE = new ModuleIdsProvider();

    public static ModuleIdsProvider instance() {
        return INSTANCE;
    }
}
