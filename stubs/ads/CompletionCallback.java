package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the outcome of an ad load.
 */
public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure();
}
