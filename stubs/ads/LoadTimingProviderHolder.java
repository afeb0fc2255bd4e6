package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the holder of the single
 * LoadTimingProvider.
 */
public final class LoadTimingProviderHolder {
    private static final LoadTimingProvider INSTANCE = new LoadTimingProvider();

    public static LoadTimingProvider instance() {
        return INSTANCE;
    }
}
