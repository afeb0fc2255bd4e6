package ads;

import dagger.internal.Provider;
import request.AdRequest;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger provider of the
 * initialization ad request.
 */
public interface AdRequestSupplier extends Provider<AdRequest> {
}
