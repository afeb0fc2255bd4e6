package request;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the request the SDK
 * initialization uses.
 */
public class AdRequest {
}
