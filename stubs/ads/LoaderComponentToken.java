package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the marker argument of a
 * Dagger component constructor.
 */
public final class LoaderComponentToken {
}
