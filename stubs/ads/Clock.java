package ads;

/** Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the SDK clock. */
public interface Clock {
}
