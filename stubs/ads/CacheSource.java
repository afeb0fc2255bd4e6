package ads;

import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a Dagger factory that the
 * ad loader is built from.
 */
public final class CacheSource implements Provider {
    public CacheSource(Provider context, Provider backgroundExecutor, Provider clock) {
    }

    @Override
    public Object get() {
        // What the SDK builds here is not part of this stand-in.
        throw new UnsupportedOperationException();
    }
}
