package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): something that amends the
 * ad request a RequestHolder holds.
 */
public interface RequestConfigurer {
    void apply(RequestHolder requestHolder);
}
