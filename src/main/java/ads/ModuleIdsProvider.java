/*
 * Dagger provider that returns a new ModuleIds built from 1001, 1002 and 1003 on each get.
 */
package ads;

import dagger.internal.Provider;

public final class ModuleIdsProvider implements Provider {
    public static ModuleIdsProvider getInstance() {
        return ModuleIdsProviderHolder.instance();
    }

    @Override
    public final Object get() {
        return new ModuleIds(1001, 1002, 1003);
    }
}
