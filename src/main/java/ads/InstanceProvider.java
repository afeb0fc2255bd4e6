/*
 * Gives a new AdapterInitializer on every get call; getInstance obtains the provider from
 * InstanceHolder.
 */
package ads;

import dagger.internal.Provider;

public final class InstanceProvider
implements Provider {
    public static InstanceProvider getInstance() {
        return InstanceHolder.instance();
    }

    @Override
    public final Object get() {
        return new AdapterInitializer();
    }
}
