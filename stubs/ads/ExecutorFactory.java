package ads;

import com.google.common.util.concurrent.MoreExecutors;
import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger factory of the
 * executor that runs tasks at once, on the calling thread.
 */
public final class ExecutorFactory implements Provider {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return MoreExecutors.directExecutor();
    }
}
