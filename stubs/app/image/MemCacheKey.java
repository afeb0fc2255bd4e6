package app.image;

/**
 * Stand-in for xUtils' image memory-cache key, which the served xUtils keeps package-private.
 */
public final class MemCacheKey {
}
