package ads;

import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger app component,
 * and the providers it shares with its subcomponents.
 */
public class AppComponent {
    private final Provider backgroundExecutor;
    private final Provider clock;
    private final Provider context;
    private final Provider uiExecutor;
    private final Provider versionInfo;
    private final Provider scheduledExecutor;

    public AppComponent(Provider backgroundExecutor, Provider clock, Provider context, Provider uiExecutor,
            Provider versionInfo, Provider scheduledExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.clock = clock;
        this.context = context;
        this.uiExecutor = uiExecutor;
        this.versionInfo = versionInfo;
        this.scheduledExecutor = scheduledExecutor;
    }

    public static Provider backgroundExecutorProvider(AppComponent component) {
        return component.backgroundExecutor;
    }

    public static Provider clockProvider(AppComponent component) {
        return component.clock;
    }

    public static Provider contextProvider(AppComponent component) {
        return component.context;
    }

    public static Provider uiExecutorProvider(AppComponent component) {
        return component.uiExecutor;
    }

    public static Provider versionInfoProvider(AppComponent component) {
        return component.versionInfo;
    }

    public static Provider scheduledExecutorProvider(AppComponent component) {
        return component.scheduledExecutor;
    }
}
