/*
 * Dagger subcomponent that builds the provider graph for one ad loader from a context, a name and
 * the app-level providers. The constructor has to create providers in dependency order: cache
 * source, loader factory, extractor factory, and then the loader provider that uses them.
 * DoubleCheck memoizes the last three, so repeated getLoader calls on one component return the
 * same AdLoader.
 */
package ads;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LoaderComponent implements LoaderSubcomponent {
    public final AppComponent appComponent;
    public final Provider context;
    public final Provider cacheSource;
    public final Provider loaderFactory;
    public final Provider extractorFactory;
    public final Provider name;
    public final Provider loaderProvider;

    public LoaderComponent(AppComponent appComponent, Context context, String name, LoaderComponentToken token) {
        this.appComponent = appComponent;
        // InstanceFactory wraps the constructor arguments as providers so they can be passed into
        // the factories below.
        this.context = InstanceFactory.create(context);
        this.name = InstanceFactory.create(name);
        Provider backgroundExecutor = AppComponent.backgroundExecutorProvider(appComponent);
        Provider clock = AppComponent.clockProvider(appComponent);
        // The cache source is not wrapped in DoubleCheck, so this component does not memoize what
        // it yields.
        this.cacheSource = new CacheSource(this.context, backgroundExecutor, clock);
        Provider loaderExecutor = AppComponent.backgroundExecutorProvider(appComponent);
        this.loaderFactory = DoubleCheck.provider(new LoaderFactoryProvider(loaderExecutor));
        this.extractorFactory = DoubleCheck.provider(new ExtractorFactoryProvider(this.context, AppComponent.contextProvider(appComponent), AppComponent.uiExecutorProvider(appComponent), this.cacheSource, this.loaderFactory, ExecutorFactory.getInstance(), AppComponent.versionInfoProvider(appComponent)));
        // The loader provider consumes the memoized extractor and loader factories, so it shares
        // their single instances.
        this.loaderProvider = DoubleCheck.provider(new AdLoaderProvider(AppComponent.uiExecutorProvider(appComponent), this.context, this.name, this.extractorFactory, this.loaderFactory, AppComponent.versionInfoProvider(appComponent), AppComponent.scheduledExecutorProvider(appComponent)));
    }

    @Override
    public final AdLoader getLoader() {
        // The cast relies on the loader provider yielding an AdLoader.
        return (AdLoader) this.loaderProvider.get();
    }
}
