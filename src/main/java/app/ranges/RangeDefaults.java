/*
 * Creates one PlatformImplementations instance, a PlatformSelector, when the class loads and
 * shares it through a constant.
 */
package app.ranges;

import kotlin.internal.PlatformImplementations;

public abstract class RangeDefaults {
   public static final PlatformImplementations IMPLEMENTATIONS = new platform.compat.PlatformSelector();
}
