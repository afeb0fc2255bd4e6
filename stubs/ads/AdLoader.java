package ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): loads ads, keeps the
 * current one and posts its tasks to an executor.
 */
public class AdLoader {
    public AdHandle currentAd;
    /** Told when a loaded ad is shown; set by whoever uses the loader. */
    public Runnable listener;
    private final Executor executor;

    public AdLoader(Executor executor) {
        this.executor = executor;
    }

    public static Executor executorOf(AdLoader loader) {
        return loader.executor;
    }

    public static Runnable listenerOf(AdLoader loader) {
        return loader.listener;
    }
}
