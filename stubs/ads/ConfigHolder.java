package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a holder of configuration.
 */
public interface ConfigHolder {
}
