/*
 * Dagger provider whose get builds a new LoadTiming for "t_load_as" with the PRELOADED_LOADER and
 * RENDERER phases on every call.
 */
package ads;

import dagger.internal.Provider;

public final class LoadTimingProvider implements Provider {
    public static LoadTimingProvider getInstance() {
        return LoadTimingProviderHolder.instance();
    }

    @Override
    public final Object get() {
        return new LoadTiming("t_load_as", LoadPhase.PRELOADED_LOADER, LoadPhase.RENDERER);
    }
}
