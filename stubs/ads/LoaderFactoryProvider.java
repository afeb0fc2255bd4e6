package ads;

import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a Dagger factory that the
 * ad loader is built from.
 */
public final class LoaderFactoryProvider implements Provider {
    public LoaderFactoryProvider(Provider executor) {
    }

    @Override
    public Object get() {
        // What the SDK builds here is not part of this stand-in.
        throw new UnsupportedOperationException();
    }
}
