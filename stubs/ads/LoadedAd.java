package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a loaded ad, attached to
 * its loader and shown.
 */
public interface LoadedAd extends AdHandle {
    void attach(AdLoader loader);

    void show();
}
