package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the marker argument of
 * ProbeConfigHolder.
 */
public final class ProbeConfigToken {
}
