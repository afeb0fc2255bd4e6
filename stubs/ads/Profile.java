package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a message with no fields
 * that the first commit names.
 */
public final class Profile extends EmptyMessage {
    private static final Profile DEFAULT_INSTANCE = registerDefault(new Profile());

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
