/*
 * Completion callback that swaps a newly loaded ad into its owning AdLoader while holding the
 * owner's monitor.
 */
package ads;

public final class PreparedCallback implements CompletionCallback {
    public final AdLoader owner;

    public PreparedCallback(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoadedAd loadedAd = (LoadedAd) obj;
        // Locking the owner orders this swap against onFailure. The previous ad is destroyed
        // before the new one is attached, its show task is queued on the loader's executor, and it
        // is shown.
        synchronized (this.owner) {
            AdHandle previous = this.owner.currentAd;
            if (previous != null) {
                previous.destroy();
            }
            AdLoader loader = this.owner;
            loader.currentAd = loadedAd;
            loadedAd.attach(loader);
            AdLoader target = this.owner;
            AdLoader.executorOf(target).execute(new AdShowTask(loadedAd, target, AdLoader.executorOf(target), AdLoader.listenerOf(target)));
            loadedAd.show();
        }
    }

    @Override
    public final void onFailure() {
        // A failure only clears the current reference and does not destroy anything.
        synchronized (this.owner) {
            this.owner.currentAd = null;
        }
    }
}
