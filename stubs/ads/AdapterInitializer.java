package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): what initializes the
 * mediation adapters.
 */
public final class AdapterInitializer {
}
