package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the options of an
 * InitConfig.
 */
public final class InitOptions extends EmptyMessage {
    private static final InitOptions DEFAULT_INSTANCE = registerDefault(new InitOptions());

    public static InitOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
