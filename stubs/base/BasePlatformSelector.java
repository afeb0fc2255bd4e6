package base;

/**
 * Stand-in for the Kotlin runtime's internal JDK 7 platform implementations (not public API);
 * it keeps the base choice of the default random source.
 */
public abstract class BasePlatformSelector extends app.ranges.Platform {
}
