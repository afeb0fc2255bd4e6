/*
 * Builds an InitializationService from six injected providers, reading context, clock, ad loader,
 * request, version info and scheduler anew on each get call and passing them to the constructor in
 * that order.
 */
package ads;

import android.content.Context;
import dagger.internal.Provider;
import loader.AdLoader;
import request.AdRequest;

public final class ResultProvider
implements Provider {
    public final Provider contextProvider;
    public final Provider clockProvider;
    public final Provider adProvider;
    public final Provider requestProvider;
    public final Provider versionProvider;
    public final Provider schedulerProvider;

    /**
     * Arguments are stored by position, so the first provider must supply the context and the
     * sixth the scheduler; swapping two changes which field each one fills.
     */
    public ResultProvider(Provider supplier, Provider supplier2, Provider supplier3, Provider supplier4, Provider supplier5, Provider supplier6) {
        this.contextProvider = supplier;
        this.clockProvider = supplier2;
        this.adProvider = supplier3;
        this.requestProvider = supplier4;
        this.versionProvider = supplier5;
        this.schedulerProvider = supplier6;
    }

    @Override
    public final Object get() {
        // The first four providers are cast to specific supplier types and read through their own
        // getters, so any other Provider type throws ClassCastException here; the last two are
        // read through the plain get.
        Context context = ((ContextSupplier)this.contextProvider).getContext();
        Clock clock = ((ClockSupplier)this.clockProvider).getClock();
        AdLoader adLoader = ((AdLoaderSupplier)this.adProvider).getAdLoader();
        AdRequest adRequest = ((AdRequestSupplier)this.requestProvider).get();
        VersionInfo versionInfo = (VersionInfo)this.versionProvider.get();
        Scheduler scheduler = (Scheduler)this.schedulerProvider.get();
        return new InitializationService(context, clock, adLoader, adRequest, versionInfo, scheduler);
    }
}
