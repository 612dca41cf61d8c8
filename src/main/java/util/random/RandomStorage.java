/*
 * Each thread that calls get receives its own Random, created on first use and not shared.
 */
package util.random;

import java.util.Random;

/** One Random per thread, made on first use. */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
