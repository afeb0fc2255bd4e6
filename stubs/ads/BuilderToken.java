package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the marker argument of a
 * builder's token constructor.
 */
public final class BuilderToken {
}
