package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the phases of an ad load.
 */
public enum LoadPhase {
    PRELOADED_LOADER, RENDERER
}
