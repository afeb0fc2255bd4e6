package ads;

import android.content.Context;
import loader.AdLoader;
import request.AdRequest;

public final class ResultProvider
implements Provider {
    public final Supplier contextProvider;
    public final Supplier clockProvider;
    public final Supplier adProvider;
    public final Supplier requestProvider;
    public final Supplier versionProvider;
    public final Supplier schedulerProvider;

    public ResultProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6) {
        this.contextProvider = supplier;
        this.clockProvider = supplier2;
        this.adProvider = supplier3;
        this.requestProvider = supplier4;
        this.versionProvider = supplier5;
        this.schedulerProvider = supplier6;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSupplier)this.contextProvider).getContext();
        Clock clock = ((ClockSupplier)this.clockProvider).getClock();
        AdLoader adLoader = ((AdLoaderSupplier)this.adProvider).getAdLoader();
        AdRequest adRequest = ((AdRequestSupplier)this.requestProvider).get();
        VersionInfo versionInfo = (VersionInfo)this.versionProvider.get();
        Scheduler scheduler = (Scheduler)this.schedulerProvider.get();
        return new InitializationService(context, clock, adLoader, adRequest, versionInfo, scheduler);
    }
}
