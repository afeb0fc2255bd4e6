package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): an ad that can be
 * destroyed.
 */
public interface AdHandle {
    void destroy();
}
