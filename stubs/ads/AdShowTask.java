package ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): tells the loader's
 * listener that an ad is shown, if it is still the current one.
 */
public final class AdShowTask implements Runnable {
    private final LoadedAd ad;
    private final AdLoader loader;
    private final Runnable listener;

    public AdShowTask(LoadedAd ad, AdLoader loader, Executor executor, Runnable listener) {
        this.ad = ad;
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null && loader.currentAd == ad) {
            listener.run();
        }
    }
}
