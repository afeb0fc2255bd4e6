package loader;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the loader the SDK
 * initialization uses.
 */
public class AdLoader {
}
