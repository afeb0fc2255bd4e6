package ads;

import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger provider of the
 * clock.
 */
public interface ClockSupplier extends Provider {
    Clock getClock();
}
