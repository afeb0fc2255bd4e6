package app.ranges;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

/**
 * Stand-in for the Kotlin runtime's internal platform implementations (not public API): the
 * base choice of the default random source, one backed by java.util.Random.
 */
public abstract class Platform {
    public Random createPlatform() {
        return PlatformRandomKt.asKotlinRandom(new java.util.Random());
    }
}
