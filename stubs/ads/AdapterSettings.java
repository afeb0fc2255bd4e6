package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a mediation adapter's
 * settings, carried by ClientInfo and by an ad request.
 */
public final class AdapterSettings extends EmptyMessage {
    private static final AdapterSettings DEFAULT_INSTANCE = registerDefault(new AdapterSettings());

    public static AdapterSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
