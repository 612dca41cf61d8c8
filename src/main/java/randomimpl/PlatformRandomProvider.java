/*
 * Returns ThreadLocalRandom.current() on each call; that instance belongs to the calling thread
 * and must not be handed to other threads.
 */
package randomimpl;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomProvider;

/** Draws from the platform's per-thread random (the same source as random.ThreadLocalRandomProvider). */
public final class PlatformRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
