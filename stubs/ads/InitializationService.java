package ads;

import android.content.Context;
import loader.AdLoader;
import request.AdRequest;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the service that
 * initializes the SDK, with what it works with.
 */
public final class InitializationService {
    public final Context context;
    public final Clock clock;
    public final AdLoader adLoader;
    public final AdRequest adRequest;
    public final VersionInfo versionInfo;
    public final Scheduler scheduler;

    public InitializationService(Context context, Clock clock, AdLoader adLoader, AdRequest adRequest,
            VersionInfo versionInfo, Scheduler scheduler) {
        this.context = context;
        this.clock = clock;
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.versionInfo = versionInfo;
        this.scheduler = scheduler;
    }
}
