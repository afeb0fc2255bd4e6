package ads;

import dagger.internal.Provider;
import loader.AdLoader;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger provider of the
 * initialization ad loader.
 */
public interface AdLoaderSupplier extends Provider {
    AdLoader getAdLoader();
}
