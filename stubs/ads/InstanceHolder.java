package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the holder of the single
 * InstanceProvider.
 */
public final class InstanceHolder {
    private static final InstanceProvider INSTANCE = new InstanceProvider();

    public static InstanceProvider instance() {
        return INSTANCE;
    }
}
