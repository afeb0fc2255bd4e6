package ads;

import dagger.internal.Provider;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger factory of the
 * ad loader, which posts to the UI executor.
 */
public final class AdLoaderProvider implements Provider {
    private final Provider uiExecutor;

    public AdLoaderProvider(Provider uiExecutor, Provider context, Provider name, Provider extractorFactory,
            Provider loaderFactory, Provider versionInfo, Provider scheduledExecutor) {
        this.uiExecutor = uiExecutor;
    }

    @Override
    public Object get() {
        return new AdLoader((Executor) uiExecutor.get());
    }
}
