package ads;

import android.content.Context;

public final class LoaderComponent implements LoaderSubcomponent {
    public final AppComponent appComponent;
    public final InjectProvider context;
    public final InjectProvider cacheSource;
    public final InjectProvider loaderFactory;
    public final InjectProvider extractorFactory;
    public final InjectProvider name;
    public final InjectProvider loaderProvider;

    public LoaderComponent(AppComponent appComponent, Context context, String name, LoaderComponentToken token) {
        this.appComponent = appComponent;
        this.context = InstanceFactory.create(context);
        this.name = InstanceFactory.create(name);
        InjectProvider backgroundExecutor = AppComponent.backgroundExecutorProvider(appComponent);
        InjectProvider clock = AppComponent.clockProvider(appComponent);
        this.cacheSource = new CacheSource(this.context, backgroundExecutor, clock);
        InjectProvider loaderExecutor = AppComponent.backgroundExecutorProvider(appComponent);
        this.loaderFactory = CachedProvider.of(new LoaderFactoryProvider(loaderExecutor));
        this.extractorFactory = CachedProvider.of(new ExtractorFactoryProvider(this.context, AppComponent.contextProvider(appComponent), AppComponent.uiExecutorProvider(appComponent), this.cacheSource, this.loaderFactory, ExecutorFactory.getInstance(), AppComponent.versionInfoProvider(appComponent)));
        this.loaderProvider = CachedProvider.of(new AdLoaderProvider(AppComponent.uiExecutorProvider(appComponent), this.context, this.name, this.extractorFactory, this.loaderFactory, AppComponent.versionInfoProvider(appComponent), AppComponent.scheduledExecutorProvider(appComponent)));
    }

    @Override
    public final AdLoader getLoader() {
        return (AdLoader) this.loaderProvider.get();
    }
}
