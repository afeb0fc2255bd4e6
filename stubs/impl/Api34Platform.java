package impl;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

/**
 * Stand-in for the Kotlin runtime's internal random source over ThreadLocalRandom (not public
 * API).
 */
public class Api34Platform extends Random {
    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of a random int; none for a count of 0.
        return ThreadLocalRandom.current().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}
