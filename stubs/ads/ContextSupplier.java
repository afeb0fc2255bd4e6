package ads;

import android.content.Context;
import dagger.internal.Provider;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger provider of the
 * app context.
 */
public interface ContextSupplier extends Provider {
    Context getContext();
}
