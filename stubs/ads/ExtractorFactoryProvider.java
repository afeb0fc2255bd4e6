package ads;

import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a Dagger factory that the
 * ad loader is built from.
 */
public final class ExtractorFactoryProvider implements Provider {
    public ExtractorFactoryProvider(Provider context, Provider appContext, Provider uiExecutor, Provider cacheSource,
            Provider loaderFactory, Provider executor, Provider versionInfo) {
    }

    @Override
    public Object get() {
        // What the SDK builds here is not part of this stand-in.
        throw new UnsupportedOperationException();
    }
}
