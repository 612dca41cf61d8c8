/*
 * Supplies ThreadLocalRandom.current() as the Random, so each calling thread gets its own
 * generator instead of sharing one.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomProvider;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
