package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a message with no fields
 * that the first commit names.
 */
public final class Settings extends EmptyMessage {
    private static final Settings DEFAULT_INSTANCE = registerDefault(new Settings());

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
